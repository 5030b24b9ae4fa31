/*
 * Lists lottery draws fetched from Parse, for all ticket types or one, and opens the details
 * screen for a tapped draw. onCreate reads the type from the intent, shows a connection notice,
 * and starts TaskPrepareDrawResultList, whose onPostExecute calls prepareDrawsList on the UI
 * thread. prepareDrawsList shows a progress dialog and builds a query for all draws or for one
 * type, and its callback either fills the list through initListView or reports the error. The
 * filter buttons in myClickHandler2 change the shared ticketType field and run the same query
 * again. Ads are requested only when LotoMotoManager.isLite returns true.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;
import com.mobclix.android.sdk.MobclixIABRectangleMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ActivityDisplayLotteryDrawsNew extends Activity implements MobclixAdViewListener, MobclixFullScreenAdViewListener{
    /**
     * -1 stands for all ticket types; prepareDialogMessage and prepareDrawsList read it, and the
     * filter buttons change it.
     */
    private int ticketType = -1;
    private String ticketDate= ""; 
    
    /**
     * One DrawManager builds the queries and converts their results into LotteryDraw objects.
     */
    private DrawManager drawManager = new DrawManager();
    private TaskPrepareDrawResultList prepareTask;
    
    //mobclix
	MobclixIABRectangleMAdView adview;
	MobclixMMABannerXLAdView adview_banner;
	 /**
    * Mobclix variables
    */
   private static String TAG = "MobclixAdvertisingView";
   MobclixFullScreenAdView fsAdView;
	    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.displaylotterydrawsnew);
        
        Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A launch without extras leaves -1, so all draws are listed; if extras exist but lack
			// the key, Bundle.getInt gives 0 rather than -1.
			if(ticketType == -1) ticketType = extras.getInt("ticketType");
			if(ticketDate == null) ticketDate = extras.getString("ticketDate");
		}
		
		Toast.makeText(getBaseContext(), getString(R.string.internetConnectionNeededDraws), Toast.LENGTH_LONG).show();
    	// doInBackground does nothing, and onPostExecute runs on the UI thread. So the progress
    	// dialog and query start only after onCreate has returned, and not at all once onDestroy
    	// has cancelled the task.
    	prepareTask = new TaskPrepareDrawResultList(this);
    	// The task reference is kept so onDestroy can cancel it.
    	prepareTask.execute((Void[])null);
    	
    	LotoMotoManager manager = new LotoMotoManager();
    	
    	// The ad view fields are assigned only in this branch and stay null otherwise.
    	if(manager.isLite(this)){
    		adview = (MobclixIABRectangleMAdView)findViewById(R.id.advertising_rectangle_view);
    		adview.addMobclixAdViewListener(this);
    		adview_banner = (MobclixMMABannerXLAdView)findViewById(R.id.advertising_banner_view);
    		adview_banner.addMobclixAdViewListener(this);
    		adview.getAd(); 
    		adview_banner.getAd();

       }
	}
    
    @Override
    protected void onDestroy() {
    	// false requests no thread interrupt; doInBackground has no work to interrupt anyway.
    	prepareTask.cancel(false);
    	super.onDestroy();
    }
    
    /**
     * The first line names the selected ticket type, or the "all" text for -1 and any value
     * outside 1–4; the second line is the same in every case.
     */
    private String prepareDialogMessage(){
    	String message = getString(R.string.all) + '\n' + getString(R.string.drawsGettingPrepared);
    	
    	if(ticketType == 1) message = getString(R.string.addTicketSayisal) + '\n' + getString(R.string.drawsGettingPrepared);
		else if(ticketType == 2) message = getString(R.string.addTicketSansTopu) + '\n' + getString(R.string.drawsGettingPrepared);
		else if(ticketType == 3) message = getString(R.string.addTicketOnNumara) + '\n' + getString(R.string.drawsGettingPrepared);
		else if(ticketType == 4) message = getString(R.string.addTicketSuperLoto) + '\n' + getString(R.string.drawsGettingPrepared);
    	
    	return message;
    }
    
    private List<ParseObject> prepareDrawsList(Context context){
    	
		// Indeterminate dialog on the activity; both branches of the callback dismiss it.
		final ProgressDialog dialog = ProgressDialog.show(this, "",
				prepareDialogMessage(), true);
    	
    	ParseQuery query = null;
    	// -1 queries the "Draw" class with no filters; any other value goes through the typed
    	// query builder, whose ParseException is printed.
    	if(ticketType == -1) query = drawManager.prepareParseQuery(context, "Draw", null, null);
    	else try {
			query = drawManager.prepareParseQuery(this, ticketType);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

    	List<ParseObject> drawList = null;
    	// findInBackground runs the query off the UI thread and calls done afterwards; the draws
    	// reach the screen only through this callback, since the method returns before it runs.
    	query.findInBackground(new FindCallback() {
            @Override
            public void done(List<ParseObject> drawList, ParseException e) {
              if (e == null) {
                ActivityDisplayLotteryDrawsNew.this.initListView(drawList);
                dialog.dismiss();
              } else {
                dialog.dismiss();
                ActivityDisplayLotteryDrawsNew.this.objectRetrievalFailed(e);
              }
            }
          });

		return drawList;

    }
    
    /**
     * Sets a fresh adapter on each call, so after a filter change the list shows only the new
     * results.
     */
    private void initListView(List<ParseObject> drawList){
    	ListView list = prepareListView(R.id.listViewLotteryDraws);

    	List<String> textList = new ArrayList<String>();
    	
        ArrayList<LotteryDraw> lotteryDraws = drawManager.convertParseObjectListToLotteryDrawList(drawList);
        CustomAdapterDraw mListAdapter = new CustomAdapterDraw(this, lotteryDraws) {};
        list.setAdapter(mListAdapter);
    }
    
    /**
     * Appends the exception's message to the localized error text in a long toast.
     */
    protected void objectRetrievalFailed(ParseException e) {
        Toast.makeText(getBaseContext(), getString(R.string.errorWhileGettingDraws) + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * mContext is the activity itself, handed to prepareDrawsList as the query context.
     */
    private class TaskPrepareDrawResultList extends AsyncTask<Void, Integer, Void>{

        private Context mContext;

        public TaskPrepareDrawResultList(Context context){
    		mContext = context;
    	}

        @Override
        protected void onPreExecute() {
			super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... dummies) {
        	return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

		@Override
		protected void onPostExecute(Void dummy) {
			super.onPostExecute(dummy);

			prepareDrawsList(mContext);
		}
    	
    }
    
    /**
     * Handle touch events of listView items
     * @param listViewID
     * @return targetListView
     */
    public ListView prepareListView(int listViewID){
        ListView list = (ListView) findViewById(listViewID);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View listItemView,
					int position, long itemId) {
				
				// The draw is looked up by the row id cast to int, not by position.
				LotteryDraw lotteryDraw = (LotteryDraw) parent.getItemAtPosition((int) itemId);
				
				Intent myIntent = new Intent(getApplicationContext(), ActivityDisplayLotteryDrawsDetails.class);

				// These extras match the keys the details screen reads; the type string is parsed
				// to int here, so a non-numeric type throws NumberFormatException.
				myIntent.putExtra("objectId", lotteryDraw.getID());
				myIntent.putExtra("ticketType", Integer.parseInt(lotteryDraw.getTicketType()));
				startActivity(myIntent);
			}

        });
        
        return list;
    }
    
    
    /**
     * Navigation buttons start their screens with request code 0; an unmatched id launches
     * nothing.
     */
    public void myClickHandler(View view){
    	
        Intent myIntent = new Intent();
        
    	int id = view.getId();
    	if (id == R.id.buttonLinkToHome) {
    			myIntent = new Intent(view.getContext(), ActivityLotoMoto.class);
    			startActivityForResult(myIntent,0);
    	} else if (id == R.id.buttonLinkToPreviousTickets) {
    	    	myIntent = new Intent(view.getContext(), ActivityPreviousTicketsNew.class);
    			startActivityForResult(myIntent,0);
    	} else if (id == R.id.buttonLinkToAddTicket) {
    	    	myIntent = new Intent(view.getContext(), ActivitySelectTicketType.class);
    			startActivityForResult(myIntent,0);
    	}
    }
    
    /**
     * Filter buttons set the type and reload the list; an id outside the five buttons keeps the
     * current type but still runs the query again.
     */
    public void myClickHandler2(View view) throws JSONException {
    	int id = view.getId();
    	if (id == R.id.buttonDrawsAll) {
    			ticketType = -1;
    	} else if (id == R.id.buttonDrawsSayisal) {
    			ticketType = 1;
    	} else if (id == R.id.buttonDrawsSansTopu) {
    			ticketType = 2;
    	} else if (id == R.id.buttonDrawsOnNumara) {
    			ticketType = 3;
    	} else if (id == R.id.buttonDrawsSuperLoto) {
    			ticketType = 4;
    	}
    	// Each call shows a new progress dialog and replaces the list when the query returns.
    	prepareDrawsList(ActivityDisplayLotteryDrawsNew.this);
    }
    
    /**
     * Required methods for Mobclix ads.
     */
	 @Override
	 public void onCustomAdTouchThrough(MobclixAdView arg0, String arg1) {
	   Log.v(TAG, "The custom ad responded with '"+arg1+"' when touched!");
	 }
	
	 @Override
	 public void onDismissAd(MobclixFullScreenAdView arg0) {
	   Log.v(TAG,  "MobclixFullScreenAdView dismissed.");
	 }
	 @Override
	 public void onFailedLoad(MobclixFullScreenAdView arg0, int arg1) {
	   Log.v(TAG,  "MobclixFullScreenAdView failed to load with error code: "+arg1);
	 }
	 @Override
	 public void onFinishLoad(MobclixFullScreenAdView adView) {
	   Log.v(TAG,  "MobclixFullScreenAdView loaded.");
	   Toast.makeText(this, "Full Screen Ad loaded.", Toast.LENGTH_LONG).show();
	 }
	 @Override
	 public void onPresentAd(MobclixFullScreenAdView arg0) {
	   Log.v(TAG,  "MobclixFullScreenAdView presented.");
	 }
	
	 @Override
	 public void onAdClick(MobclixAdView arg0) {
	   Log.v(TAG, "Ad clicked!");
	 }
	
	 @Override
	 public void onFailedLoad(MobclixAdView arg0, int arg1) {
	   Log.v(TAG,  "The ad request failed with error code: "+arg1);
	   // A failed ad view is set to GONE so it takes no space.
	   arg0.setVisibility(View.GONE);
	 }
	
		@Override
		public boolean onOpenAllocationLoad(MobclixAdView arg0, int arg1) {
			Log.v(TAG, "The ad request returned open allocation code: "+arg1);
			return false;
		}
	
		@Override
		public void onSuccessfulLoad(MobclixAdView arg0) {
			 Log.v(TAG, "The ad request was successful!");
			 arg0.setVisibility(View.VISIBLE);
		}
	
		@Override
		public String keywords() {
			return null;
		}
	
		@Override
		public String query() {
			return "query";
		}
    
}
