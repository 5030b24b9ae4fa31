/*
 * Settings screen whose buttons open the alarm list, show not-ready or pro-version prompts, or
 * wipe every stored ticket. Each click handler receives the tapped View, and only the delete
 * handler checks its id. Two of the handlers go through showProVersionDialog, which takes a string
 * resource id for the message. That dialog offers to open a store page or to cancel.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

public class ActivitySettings extends Activity {
	
	SettingManager settingManager = new SettingManager();
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.settings);
	}
	
	public void getAndPopulateSettings(){
	}
	
	public void addListenerOnCheckBoxes(CheckBox checkBox) {
	}
	
	
	public void clickHandlerAlarm(View target) {
		startActivity(new Intent(target.getContext(), ActivityNotificationAlarms.class));
	}
	
	public void myClickHandlerEnableCamera(View v) {
		Toast.makeText(getBaseContext(), R.string.cameraNotReady, Toast.LENGTH_SHORT).show();
	}
	
	public void myClickHandlerSaveUnlimitedTickets(View v) {
		
		showProVersionDialog(R.string.proVersionRequiredDescAvoidUnlimitedTicket);
	}
	
	public void myClickHandlerAvoidAdds(View v) {
		
		showProVersionDialog(R.string.proVersionRequiredDescAvoidAd);
	}
	
/**
 * message is a string resource id. Because of setCancelable(false), the back key and outside taps
 * do not close the dialog, so the user has to pick one of its two buttons.
 */
public void showProVersionDialog(int message){
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(R.string.proVersionRequiredTitle);
 
			// set dialog message
		alertDialogBuilder
			.setMessage(message)
			.setCancelable(false)
			.setPositiveButton(R.string.proVersionDownload,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// Opens a market: URI with ACTION_VIEW and then finishes this screen, so
					// leaving the store skips past the settings screen.
					Intent loadMarket = new Intent(Intent.ACTION_VIEW);
					new LotoMotoManager();
					loadMarket.setData(Uri.parse("market://details?id=com.whatsapp"));
					startActivity(loadMarket);
					
					finish();
				}
		  })
		  .setNegativeButton(R.string.textCancel,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					dialog.cancel();
				}
		  });
 
			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
 
			// show it
			alertDialog.show();
		  
	}
	
	/**
	 * Clears every stored ticket detail first, then every ticket, then every stored notification
	 * alarm. Each adapter is opened and closed around its own call, and a toast confirms the
	 * details and the tickets.
	 */
	public void myClickHandlerDeleteTickets(View target) {
		
		switch (target.getId())
		{
			case R.id.buttonDeleteTickets:
				// The delete order follows the single-ticket delete in the saved-tickets screen:
				// details first, then tickets.
				TicketDetailDBAdapter adapterTicketDetail = new TicketDetailDBAdapter(getApplicationContext());
				adapterTicketDetail.open();
				adapterTicketDetail.deleteAllTicketDetails();
				adapterTicketDetail.close();
				
				Toast.makeText(this, "Bilet Detaylar\u0131 Silindi", Toast.LENGTH_SHORT).show();
				
				TicketDBAdapter adapterTicket = new TicketDBAdapter(getApplicationContext());
				adapterTicket.open();
				adapterTicket.deleteAllTickets();
				adapterTicket.close();
				
				Toast.makeText(this, "Biletler Silindi", Toast.LENGTH_SHORT).show();
				
				// Alarms are cleared through the manager rather than through an adapter, and no
				// toast confirms this step.
				new NotificationAlarmManager().removeAllNotificationAlarms(getApplicationContext());
			
			break;

		}
	}
}
