/*
 * Shows the results of one lottery draw: the drawn numbers as ball views, the draw date and draw
 * number, and a grid of prize groups with their winner counts and amounts. onCreate reads the
 * draw's object id and ticket type from the launching intent. It then starts
 * TaskPrepareDrawResultDetail, which loads the draw off the UI thread and passes it to
 * populatePageByObject when it finishes. That method picks the ball layout by ticket type, fills
 * the grid through populateGridView and prepareDrawResults, and sets the date and draw number, all
 * of them reading the shared ticketType field. The activity also listens to its two ad views,
 * hiding one that fails to load and showing one that loads.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;
import com.mobclix.android.sdk.MobclixIABRectangleMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ActivityDisplayLotteryDrawsDetails extends Activity implements MobclixAdViewListener, MobclixFullScreenAdViewListener{
	GridView gridView;
	
    /**
     * Header cells written first into the grid list; their order (prize group, number of winners,
     * prize amount) matches each data row that prepareDrawResults adds.
     */
    static final String[] headers = new String[] {"İkramiye Grubu", "Kazanan Sayısı", "İkramiye Tutarı" };
    
    /**
     * Starts at a sentinel so onCreate fills it from the intent only once; without extras the task
     * is started with an empty id.
     */
    private String objectId = "";
    /**
     * -1 until onCreate reads the extra; it then selects the logo, the ball layout and the winner
     * types.
     */
    private int ticketType = -1; 
    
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
        setContentView(R.layout.displaylotterydrawsdetails);
        
        Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The keys "objectId" and "ticketType" match the extras the draws list screen puts
			// when a row is tapped.
			if(objectId == "") objectId = extras.getString("objectId");
			if(ticketType == -1) ticketType = extras.getInt("ticketType");
		}
		
		TaskPrepareDrawResultDetail drawResultDetailTask = new TaskPrepareDrawResultDetail(getApplicationContext());
		// The type travels as a string because every task parameter is a String; doInBackground
		// passes it on unparsed.
		drawResultDetailTask.execute(new String[] { objectId, Integer.toString(ticketType) });
		
		adview = (MobclixIABRectangleMAdView)findViewById(R.id.advertising_rectangle_view);
		// Listeners are registered before getAd so the load callbacks below can hide or show each
		// view.
		adview.addMobclixAdViewListener(this);
		adview_banner = (MobclixMMABannerXLAdView)findViewById(R.id.advertising_banner_view);
		adview_banner.addMobclixAdViewListener(this);

        adview.getAd(); 
        adview_banner.getAd(); 

	}
    
    /**
     * Called on the UI thread from onPostExecute, and only with a non-null draw.
     */
    public void populatePageByObject(LotteryDraw lotteryDraw){
    	LotoMotoManager manager = new LotoMotoManager();
    	
        setTicketTypeLogo();
        
        // Type 3 spreads its numbers over three table rows; every other type uses the first row
        // only.
        if(ticketType != 3){ //OnNumara non-standard
        	populateBalls(lotteryDraw.getLuckyNumbers());
        }else{
        	populateBallsForOnNumara(lotteryDraw.getLuckyNumbers());
        }
		
		populateGridView(lotteryDraw.getWinnerAwards(), lotteryDraw.getWinnerCounts());
		
		TextView tvTicketDate = (TextView)findViewById(R.id.textViewTicketDateValue);
		// If the stored short date cannot be parsed, the exception is printed and the date field
		// keeps its layout text.
		try {
			tvTicketDate.setText(manager.convertShortDateToLongDate(lotteryDraw.getDate()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		TextView tvDrawNo = (TextView)findViewById(R.id.textViewDrawNoValue);
		tvDrawNo.setText(lotteryDraw.getDrawId());
		
    }
    
    
    /**
     * Only types 1 to 4 set a logo; any other value leaves the image as the layout defines it.
     */
    public void setTicketTypeLogo(){
    	ImageView iv = (ImageView)findViewById(R.id.imageViewTicketTypeLogo);
    	switch(ticketType){
        case 1:
        	iv.setImageResource(R.drawable.sayisal_logo_transparent);
        	break;
        case 2:
        	iv.setImageResource(R.drawable.sanstopu_logo_transparent);
        	break;
        case 3:
        	iv.setImageResource(R.drawable.onnumara_logo_transparent);
        	break;
        case 4:
        	iv.setImageResource(R.drawable.superloto_logo_transparent);
        	break;
    	}
    }
    
    /**
     * One ball per number, appended to the first row in list order; each ball is a centered
     * TextView on the ball drawable, wrapped in its own RelativeLayout.
     */
    public void populateBalls(List<String> luckyNumbers){
		TableRow tr = (TableRow)findViewById(R.id.TableRowBalls1);
		for(int i = 0; i < luckyNumbers.size(); i++) {
            // Create the RelativeLayout
            RelativeLayout rl = new RelativeLayout(getApplicationContext());
            
            RelativeLayout.LayoutParams params2 = prepareParams(i);
  
            TextView tv = new TextView(getApplicationContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(luckyNumbers.get(i));
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundResource(R.drawable.ball_blue_mini);
            tv.setLayoutParams(params2);
            
            rl.addView(tv);
            tr.addView(rl);
            
            // SansTopu: a "+" separates the last ball from the others
            if(ticketType == 2 && i == luckyNumbers.size() - 2){
                RelativeLayout rl1 = new RelativeLayout(getApplicationContext());
                
                TextView tvPlus = new TextView(getApplicationContext());
                params2 = prepareParams(i);
                tvPlus.setGravity(Gravity.CENTER);
                tvPlus.setText(" + ");
                tvPlus.setTextColor(Color.BLACK);
                tvPlus.setLayoutParams(params2);
                
                rl1.addView(tvPlus);
                tr.addView(rl1);
            }
        }
    }
    
    /**
     * Fills the balls into three rows for OnNumara.
     * @param luckyNumbers
     */
    public void populateBallsForOnNumara(List<String> luckyNumbers){
        TableRow tr1 = (TableRow)findViewById(R.id.TableRowBalls1);
        TableRow tr2 = (TableRow)findViewById(R.id.TableRowBalls2);
        TableRow tr3 = (TableRow)findViewById(R.id.TableRowBalls3);
        
        for(int i = 0; i < luckyNumbers.size(); i++) {
            // Create the RelativeLayout
            RelativeLayout rl = new RelativeLayout(getApplicationContext());
  
            RelativeLayout.LayoutParams params2 = prepareParams(i);
  
            TextView tv = new TextView(getApplicationContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(luckyNumbers.get(i));
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundResource(R.drawable.ball_blue_mini);
            tv.setLayoutParams(params2);
            
            rl.addView(tv);
            
            // Indexes 0–7, 8–15 and 16–21 go to rows one, two and three; 22 numbers give 8, 8 and
            // 6 balls, and an index of 22 or more is added to no row.
            if(i > -1 && i < 8 ) tr1.addView(rl);
            if(i > 7 && i < 16) tr2.addView(rl);
            if(i > 15 && i < 22 ) tr3.addView(rl);
        }
        
    }
    
    /**
     * Builds wrap-content params that align all four edges to the sibling whose view id equals the
     * given value; both ball methods pass the loop index as that id.
     */
    public RelativeLayout.LayoutParams prepareParams(int anchorId){
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        params2.addRule(RelativeLayout.ALIGN_LEFT, anchorId);
        params2.addRule(RelativeLayout.ALIGN_TOP, anchorId);
        params2.addRule(RelativeLayout.ALIGN_RIGHT, anchorId);
        params2.addRule(RelativeLayout.ALIGN_BOTTOM, anchorId);
        
        return params2;
    }
    
    /**
     * Maintain the target grid view for draw details.
     * @param winnerAwards
     * @param winnerCounts
     */
    public void populateGridView(List<String> winnerAwards, List<String> winnerCounts){
    	
		// Each call sets a new adapter, replacing whatever the grid showed before.
		gridView = (GridView)findViewById(R.id.gridViewTest);

        // With simple_list_item_1 every string becomes its own cell, so the grid's column count
        // decides how the flat list breaks into rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1 , prepareDrawResults(ticketType, winnerAwards, winnerCounts));
        gridView.setAdapter(adapter); 
        
        // Cell clicks are accepted but do nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View listItemView,
					int position, long itemId) {
			}          	
        });
    }
    
    /**
     * Util method that prepare the list structure to fill the gridview 
     * @param ticketType
     * @param winnerAwards
     * @param winnerCounts
     * @return targetList
     */
    public List<String> prepareDrawResults(int ticketType, List<String> winnerAwards, List<String> winnerCounts){
    	// Builds one flat list: the three headers, then a type, count and award cell for each
    	// winner type.
    	DrawManager managerDraw = new DrawManager();
    	// Winner types come from DrawManager for the ticket type and decide the number of data
    	// rows.
    	List<String> winnerTypes = managerDraw.getDrawArrayWinnerTypes(ticketType);
    	List<String> drawResults = new ArrayList<String> (winnerTypes.size() * 3);
    	
    	drawResults.add(headers[0]);
    	drawResults.add(headers[1]);
    	drawResults.add(headers[2]);
    	
		// winnerCounts and winnerAwards are read at the same index, so each needs at least as many
		// entries as there are winner types, or get throws IndexOutOfBoundsException. Example:
		// four winner types give 3 header cells plus 4 × 3 = 12 data cells, 15 in all.
		for(int i = 0; i < winnerTypes.size(); i++){
			drawResults.add(winnerTypes.get(i));
        	drawResults.add(winnerCounts.get(i));
        	drawResults.add(winnerAwards.get(i));

		}
		
		return drawResults;
    }

    /**
     * Loads one draw in the background and hands it to the activity on the UI thread; it keeps the
     * application context, not the activity, for the load.
     */
    private class TaskPrepareDrawResultDetail extends AsyncTask<String, Integer, LotteryDraw>{

        private Context mContext;
    	
    	public TaskPrepareDrawResultDetail(Context context){
    		mContext = context;
    	}

        @Override
        protected void onPreExecute() {
			super.onPreExecute();
        	
        }

        @Override
        protected LotteryDraw doInBackground(String... params) {
        	String objectId = params[0];
        	String ticketType = params[1];
        	LotteryDraw lotteryDraw = null;
        	DrawManager drawManager = new DrawManager();
        	try {
				// A JSONException is printed and leaves the result null, which onPostExecute
				// treats as nothing to show.
				lotteryDraw = drawManager.getDrawFromParseByObjectId(mContext, objectId, ticketType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
            
            return lotteryDraw;
         }
         
        @Override
         protected void onProgressUpdate(Integer... values) {
             super.onProgressUpdate(values);
         }
         
         @Override
         protected void onPostExecute(LotteryDraw lotteryDraw) {
             super.onPostExecute(lotteryDraw);

             // A null draw leaves the page as inflated, with no balls, grid, date or draw number.
             if(lotteryDraw != null) populatePageByObject(lotteryDraw);
         } 
    }
    
    @Override
    public void onCustomAdTouchThrough(MobclixAdView arg0, String arg1) {
      Log.v(TAG, "The custom ad responded with '"+arg1+"' when touched!");
    }

    /**
     * Required methods for Mobclix ads.
     */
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
      // A failed ad view is set to GONE so it takes no space; onSuccessfulLoad makes a view
      // visible again on a later successful load.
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
		// No keywords and the fixed string "query" are what this listener returns when the ad SDK
		// asks for them.
		return null;
	}

	@Override
	public String query() {
		return "query";
	}

    
}
