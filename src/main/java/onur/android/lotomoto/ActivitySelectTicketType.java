/*
 * Screen for picking a lottery type. Each of four image buttons opens the custom-ticket screen
 * with its own ticketType extra, from 1 to 4, and a fifth button only shows a not-ready toast.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public class ActivitySelectTicketType extends Activity {
	 /** Called when the activity is first created. */
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     
	     setContentView(R.layout.selecttickettype);
	 }
	 
	 public void myClickHandler(View target) {
			
			Intent myIntent = new Intent();	 
			// This intent is built once and shared by the four ticket cases, which differ only in
			// the ticketType extra they set. It goes unused for the fifth button or an unknown id.
			Intent myIntentAddCustomTicket = new Intent(getApplicationContext(), ActivityAddCustomTicketNew.class);
			
			switch (target.getId())
			{
				case R.id.imageButton_Sayisal:
					
					myIntentAddCustomTicket.putExtra("ticketType", 1);
					startActivity(myIntentAddCustomTicket);

				break;
				
				case R.id.imageButton_SansTopu:
					
					myIntentAddCustomTicket.putExtra("ticketType", 2);
					startActivity(myIntentAddCustomTicket);

				break;
				
				case R.id.imageButton_OnNumara:
					
					myIntentAddCustomTicket.putExtra("ticketType", 3);
					startActivity(myIntentAddCustomTicket);

				break;
				
				case R.id.imageButton_SuperLoto:
					
					myIntentAddCustomTicket.putExtra("ticketType", 4);
					startActivity(myIntentAddCustomTicket);

				break;
				
				case R.id.imageButton_MilliPiyango:

					Toast.makeText(getBaseContext(), getString(R.string.milliPiyangoNotReady), Toast.LENGTH_LONG).show();

				break;
			
			}
	}
}
