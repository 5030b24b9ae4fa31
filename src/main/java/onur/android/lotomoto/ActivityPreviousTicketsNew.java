/*
 * Shows the user's saved tickets, checks the unchecked ones off the UI thread first, and lets the
 * user delete a ticket or tap it to open its detail. onCreate reads optional ticketType and
 * ticketID extras and starts TaskPreparePreviousTickets. It also sets up the two ad views when the
 * lite check passes and shows a toast saying an internet connection is needed. When the task
 * finishes, populateTicketsListView loads all tickets into the shared tickets field. The context
 * menu and its handler look up rows in that field by position, which matches the adapter because
 * the adapter is built from the same list.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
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

import java.util.Date;
import java.util.List;

/**
 * This suppresses deprecation warnings from APIs such as ProgressDialog used below.
 */
@SuppressWarnings("deprecation")
public class ActivityPreviousTicketsNew extends Activity implements MobclixAdViewListener, MobclixFullScreenAdViewListener  {
	
	MobclixIABRectangleMAdView adview;
	MobclixMMABannerXLAdView adview_banner;
	MobclixFullScreenAdView fsAdView;
	
	/**
	 * Assigned from the extras in onCreate only while it still holds -1.
	 */
	private long ticketID = -1;
	private int ticketType = -1;
	/**
	 * Holds the check result from the most recent row tap, which is passed on to the detail
	 * screen.
	 */
	private boolean isDrawDone = false;
	/**
	 * The task is kept in a field so that onDestroy can cancel it.
	 */
	private TaskPreparePreviousTickets myPreviousTicketsTask;
	
	private static String TAG = "MobclixAdvertisingView";
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.previousticketsnew);
		Bundle extras = getIntent().getExtras(); 
		
		if(extras != null)
		{
			// The fields are always -1 at this point, so these checks always pass; a missing key
			// gives 0 from getInt and getLong, not -1.
			if(ticketType == -1) ticketType = extras.getInt("ticketType");
			if(ticketID == -1) ticketID = extras.getLong("ticketID"); 	
		}
		
		// Checking runs off the UI thread. The list is built only in onPostExecute, so its rows
		// reflect the results just checked. onDestroy cancels the task, so a screen already left
		// builds no list.
		myPreviousTicketsTask = new TaskPreparePreviousTickets(getApplicationContext()); 
		myPreviousTicketsTask.execute((Void[])null);
		
		LotoMotoManager manager = new LotoMotoManager();
		if(manager.isLite(this)){
			SettingManager settingManager = new SettingManager();
		    boolean isAvoidAd = settingManager.getSettingAvoidAd(ActivityPreviousTicketsNew.this);
		    
			adview = (MobclixIABRectangleMAdView)findViewById(R.id.advertising_rectangle_view);
		    adview.addMobclixAdViewListener(this); 
		    
		    adview_banner = (MobclixMMABannerXLAdView)findViewById(R.id.advertising_banner_view);
		    adview_banner.addMobclixAdViewListener(this); 
		    
		    if(!isAvoidAd){
		    	adview.getAd();
		    	adview_banner.getAd();
		    }
		    else{
		    	// When isAvoidAd is set, the views are paused and emptied instead of requesting
		    	// ads; the later INVISIBLE call overrides GONE, so they keep their layout space.
		    	adview.pause();
		    	adview.removeAllViews();
		    	adview.setVisibility(View.GONE);
		    	adview.setVisibility(View.INVISIBLE);
		    	
		    	
		    	adview_banner.pause();
		    	adview_banner.removeAllViews();
		    	adview_banner.setVisibility(View.GONE);
		    	adview_banner.setVisibility(View.INVISIBLE);

		    }
		    
		}
		
		
		// This toast appears right away, whether or not the background check has finished.
		Toast.makeText(getBaseContext(), getString(R.string.internetConnectionNeededTicketResults), Toast.LENGTH_LONG).show();
		
	}
	
	@Override
	protected void onDestroy() {
		// cancel(false) does not interrupt a check that is already running; the check runs to the
		// end, and only the list build that follows it is skipped.
		myPreviousTicketsTask.cancel(false);
		super.onDestroy();
	}
	
	/**
	 * Backing list for the adapter, replaced on every populate; the context menu code reads rows
	 * from it by position.
	 */
	List<Ticket> tickets;
	
	public void populateTicketsListView(){
		
		// The dialog is shown and dismissed within the same synchronous call on the UI thread,
		// around the load.
		final ProgressDialog progressDialog = ProgressDialog.show(this, "", "Kuponlar\u0131n\u0131z kontrol ediliyor", true);
		
			ListView myListView = prepareListView(R.id.listViewTest);
			
			TicketManager ticketManager = new TicketManager();
			 
			// Tickets are reloaded from storage on each call, so a ticket removed by the delete
			// handler no longer appears.
			tickets = ticketManager.getAllTickets(this);
		    
			CustomAdapterTicket myAdapter = new CustomAdapterTicket(ActivityPreviousTicketsNew.this, tickets)
			{
				
			};
			
			myListView.setAdapter(myAdapter);
			 
			registerForContextMenu(myListView);
		
		progressDialog.dismiss();

	}
	
	
	 @Override
     public void onCreateContextMenu(ContextMenu menu, View v, 
                                     ContextMenu.ContextMenuInfo menuInfo) {
		 
		 // Only the ticket list builds this menu; its item ids are the array indexes, which
		 // onContextItemSelected switches on.
		 switch (v.getId())
		 {
		 	case R.id.listViewTest:
		            
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			
		     menu.setHeaderTitle(tickets.get(info.position).getTicketDate());
		     
		     String[] menuItems = getResources().getStringArray(R.array.listviewmenu);
		     
		     for (int ii = 0; ii<menuItems.length; ii++) {
		        // The arguments are group 0, item id ii and order ii, so the first entry has id 0
		        // and the second id 1.
		        menu.add(0, ii, ii, menuItems[ii]);
		     }
		 }
	 }
	 

	@Override
	public boolean onContextItemSelected(MenuItem item) {
	    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	    int menuItemIndex = item.getItemId();
	   
	    // Id 0 only shows a not-ready toast and id 1 deletes; any other id does nothing but still
	    // returns true, marking the item as handled.
	    switch(menuItemIndex){
	    	
	    	case 0:
	    		Toast.makeText(getBaseContext(), R.string.ticketEditNotReady, Toast.LENGTH_SHORT).show();
	    	break;
	    	
	    	case 1:
	    		// Details are deleted first, then the ticket, then any alarms tied to its id, and
	    		// each adapter is opened and closed around its own call.
	    		TicketDetailDBAdapter ticketDetailDb = new TicketDetailDBAdapter(ActivityPreviousTicketsNew.this);
				ticketDetailDb.open();
				ticketDetailDb.deleteTicketDetailByTicketID(tickets.get(info.position).getTicketID());
				ticketDetailDb.close();
			
				TicketDBAdapter ticketDb = new TicketDBAdapter(ActivityPreviousTicketsNew.this);
				ticketDb.open();
				ticketDb.deleteTicket(tickets.get(info.position).getTicketID());
				ticketDb.close();
				
				NotificationAlarmDBAdapter db = new NotificationAlarmDBAdapter(ActivityPreviousTicketsNew.this);
				db.open();
				db.deleteNotificationAlarmByTicketId(tickets.get(info.position).getTicketID());
				db.close();
				
				// The rebuild waits until all three deletes are done, because it replaces the
				// tickets list that those calls index into.
				populateTicketsListView();
	    	break;
	    }
	    return true;
	} 
	 
	/**
	 * Checks the unchecked tickets in doInBackground and then builds the list on the UI thread in
	 * onPostExecute.
	 */
	private class TaskPreparePreviousTickets extends AsyncTask<Void, Integer, Void> {
		
		private Context mContext;

		/**
		 * Stores the application context passed from onCreate rather than the activity.
		 */
		public TaskPreparePreviousTickets(Context context){
	         super();
	         mContext=context;
		}

		 @Override
		    protected void onPreExecute() { 
		        super.onPreExecute(); 
		    }

		 @Override
		    protected Void doInBackground(Void... params) { 
			 	try {					
			 		Date curDate = new Date();
				
					TicketManager myTicketManager = new TicketManager();
					myTicketManager.checkUnCheckedTicketsByDate(mContext, curDate);    
					
			 	} 
			 	catch (Exception ignore) {

			 	}
			 	return null; 
			 	
			 }

		 protected void onProgressUpdate(Integer... progress) { 
			 super.onProgressUpdate(progress); 
		 }

		 @Override
		    protected void onPostExecute(Void result){ 
		        super.onPostExecute(result); 
		        populateTicketsListView();
		    }
	}
	
	public ListView prepareListView(int listID){
		ListView myListView;
		
		myListView = (ListView) findViewById(listID);
		
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	
			    Intent myIntent;
			    // The adapter's row id is used as the ticket ID, both for this extra and for the
			    // lookup below.
			    myIntent = new Intent(ActivityPreviousTicketsNew.this.getApplicationContext(), ActivityDisplayTicketNew.class);
				myIntent.putExtra("ticketID", id);
				myIntent.putExtra("ticketType", 1);
				
				TicketDBAdapter adapterTicket = new TicketDBAdapter(getApplicationContext());
				adapterTicket.open();
				Ticket ticket = adapterTicket.getTicket(id);
				adapterTicket.close();
				
				if(ticket != null){
					// Only a ticket whose isChecked is "0" is checked on tap, and its result
					// becomes isDrawDone; an already checked ticket is sent with true.
					if(ticket.getIsChecked().equals("0")){
						TicketManager ticketManager = new TicketManager();
						isDrawDone = ticketManager.setTicketDetailResults(getApplicationContext(), (int)id, Integer.parseInt(ticket.getTicketType()));
					
						myIntent.putExtra("isDrawDone", isDrawDone);
					}
					else{
						myIntent.putExtra("isDrawDone", true);
					}
					startActivity(myIntent);
				}
				else{
					// When no ticket matches the id, the user sees a toast and the detail screen
					// does not open.
					Toast.makeText(getBaseContext(), getString(R.string.savedTicketNotFound), Toast.LENGTH_LONG).show();
				}
		    }
		});
		
		return myListView;		
	}
	
	public void myClickHandler(View target) {
		
		Intent myIntent = new Intent();	 
		
		switch (target.getId())
		{
			case R.id.buttonLinkToHome:
				myIntent = new Intent(target.getContext(), ActivityLotoMoto.class);
				startActivityForResult(myIntent, 0);
			break;
			
			case R.id.buttonLinkToDraws:
				myIntent = new Intent(target.getContext(), ActivityDisplayLotteryDrawsNew.class);
				startActivityForResult(myIntent, 0);
			break;
			
			case R.id.buttonLinkToAddTicket:
				myIntent = new Intent(target.getContext(), ActivitySelectTicketType.class);
				startActivityForResult(myIntent, 0);
			break;
		
		}
}
	
	@Override
	public void onDismissAd(MobclixFullScreenAdView fullScreenAdView) {
		Log.v(TAG, "MobclixFullScreenAdView dismissed."); 
	}

	@Override
	public void onFailedLoad(MobclixFullScreenAdView fullScreenAdView, int errorCode) {
		Log.v(TAG, "MobclixFullScreenAdView failed to load with error code: " + errorCode); 
	}

	@Override
	public void onFinishLoad(MobclixFullScreenAdView fullScreenAdView) {
		Log.v(TAG, "MobclixFullScreenAdView loaded."); 
		Toast.makeText(this, "Full Screen Ad loaded.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPresentAd(MobclixFullScreenAdView fullScreenAdView) {
		Log.v(TAG, "MobclixFullScreenAdView presented."); 
	}
	
	

	@Override
	public String keywords() {
		return null;
	}

	@Override
	public void onAdClick(MobclixAdView ad) {
		Log.v(TAG, "Ad clicked!"); 
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView ad, String response) {
		Log.v(TAG, "The custom ad responded with '" + response + "' when touched!");
	}

	@Override
	public void onFailedLoad(MobclixAdView ad, int errorCode) {
		Log.v(TAG, "The ad request failed with error code: " + errorCode);
		
		ad.setVisibility(View.GONE);
	}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView ad, int openAllocationCode) {
		Log.v(TAG, "The ad request returned open allocation code: " + openAllocationCode);
		return false;
	}

	@Override
	public void onSuccessfulLoad(MobclixAdView ad) {
		Log.v(TAG, "The ad request was successful!");
		
		ad.setVisibility(View.VISIBLE);
	}

	@Override
	public String query() {
		return "query";
	}
}
