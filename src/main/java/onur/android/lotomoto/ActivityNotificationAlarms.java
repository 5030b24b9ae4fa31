/*
 * Lists the stored notification alarms and lets the user clear all of them. onCreate sets the
 * layout and then calls populateListView, which fetches every alarm through
 * NotificationAlarmManager and binds a new adapter to the list prepared by prepareListView. The
 * remove handler calls the same populate method right after deleting, so the list shows the result
 * at once. The other buttons jump to the home, draws and add-ticket screens.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

public class ActivityNotificationAlarms extends Activity {
	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.notificationalarms);
		
		populateListView();
	}
	
	
	public void populateListView(){
		// This runs again after each removal, so the item click listener is set anew on the same
		// ListView and replaces the earlier one.
		ListView myListView = prepareListView(R.id.listViewAlarms);
		
		NotificationAlarmManager naManager = new NotificationAlarmManager();
		List<NotificationAlarm> alarms = naManager.getAllNotificationAlarms(ActivityNotificationAlarms.this);
	    
		CustomAdapterNotificationAlarm myAdapter = new CustomAdapterNotificationAlarm(ActivityNotificationAlarms.this, alarms)
		{
			
		};
		
		myListView.setAdapter(myAdapter);
	}
	
	public ListView prepareListView(int listID){
		
		ListView myListView;
		
		myListView = (ListView) findViewById(listID);
		
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		    	// A tap only shows the row id that the adapter reports; it does not navigate
		    	// anywhere.
		    	Toast.makeText(getBaseContext(), "You clicked on " + id, Toast.LENGTH_LONG).show();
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
	
	
	public void myClickHandlerRemoveAlarms(View target) {
	
		NotificationAlarmManager naManager = new NotificationAlarmManager();
		
		switch (target.getId())
		{
			case R.id.buttonRemoveAlarms:
				// The delete comes first, then the rebuild, so the list is read back from storage
				// after the alarms are gone.
				naManager.removeAllNotificationAlarms(ActivityNotificationAlarms.this);
				populateListView();
			break;

		}
	}
	
	
}
