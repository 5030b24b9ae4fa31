package onur.android.lotomoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Adds a type 5 ticket made of a single typed number and a date chosen on a DatePicker.
 */
public class ActivityAddMilliPiyangoTicket extends Activity{
	/**
	 * Starts at 5, so the -1 check in onCreate never reads the ticketType extra.
	 */
	private int ticketType = 5; //-- Ticket type handled by this activity.
	private String ticketNumber = "";
	private int isChecked = -1; 
	private ArrayList<String> ticketNumberArray = new ArrayList<String>();
	private EditText textboxTicketNumber;
	private DatePicker datePickerDrawDate;
	TicketSaveLimitManager tslm = new TicketSaveLimitManager(); //-- Object to manage Ticket Save Counts
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
               
        setContentView(R.layout.addticketmillipiyango);
                
        //-- Get Extra from the previous activity
        Bundle extras = getIntent().getExtras();

        if (extras!=null){
			if (ticketType == -1)
			{
				ticketType = extras.getInt("ticketType");
			}
			
			// Reference comparison. It holds on a fresh instance because the field was initialized
			// with the literal "".
			if (ticketNumber == "")
			{
				ticketNumber = extras.getString("ticketNumber");
			}
			
			if (isChecked == -1)
			{
				// Any extras bundle without isChecked gives 0 here, which differs from -1 and
				// disables the number box.
				isChecked = extras.getInt("isChecked");
			}
			
			
        }
        
		textboxTicketNumber = (EditText)findViewById(R.id.editTextTicketNumber);
		
		if(isChecked != -1) {			
			textboxTicketNumber.setEnabled(false);
		}
		
		if(ticketNumber != "") {			
			textboxTicketNumber.setText(ticketNumber);
		}
		
		//-- Set the date pickert to, well, pick a date!
		datePickerDrawDate = (DatePicker)findViewById(R.id.datePickerCekilisTarihi);
    }	
	
	  public void myClickHandler(View target) {	    
		  // Only warns. Nothing happens when the ticket is unchecked.
		  if (isChecked != -1) {
			  //-- Warn the user that a checked ticket cannot be edited
			  Toast.makeText(this, R.string.ticketCheckedCannotBeEdited, Toast.LENGTH_SHORT).show();
			  
		  }		  
	  }
	  
	  public void myClickHandler2(View target) {
		  // gets the id of the View that was clicked	
		  int viewId = target.getId();
		  
		  //-- User wants to see the previous draws
		  if (viewId == R.id.buttonDrawsMilliPiyango) {
			  //-- User selects Draws, display draws
  			Intent i = new Intent(getApplicationContext(), ActivityDisplayLotteryDrawsNew.class);
			// -- Pass the ticket Type
			i.putExtra("ticketType", this.ticketType);
  			startActivity(i);			     						           
		  }
		  else if (viewId == R.id.buttonCouponsMilliPiyango) {
			  //-- User selects Coupons, display coupons
  			Intent i = new Intent(getApplicationContext(), ActivityPreviousTicketsNew.class);
			// -- Pass the ticket Type
			i.putExtra("ticketType", this.ticketType);
  			startActivity(i);			     						           				     			  			  

		  }
	  }
	  public void saveCancelClickHandler(View target) {
		  Ticket ticket = null;
    		Intent data = new Intent();
    		Intent i;
    		long ticketID = -1;
    	    int viewId = target.getId();
    	    
    		//-- Save ticket here!
    	    if(viewId == R.id.buttonSaveTicket)
    	    {
    	    	ticket = saveTicket();
    	    }
    	    else if (viewId == R.id.buttonCancelTicket){
    			//-- Close the activity
    			i = new Intent(target.getContext(),ActivityLotoMoto.class);
    			startActivityForResult(i, 0);
    			return;
    	    }
    	    
    	    //-- If  everything went well, get the ticketID, otherwise ticket id stays -1
    	    if(ticket != null) {
    	    	ticketID = ticket.getTicketID();
    	    }
    	    
    	    //-- Now finish the activity and go to the coupons page for further actions
			//-- Close the activity
			i = new Intent(target.getContext(),ActivityPreviousTicketsNew.class);
			
			//-- Pass extras. These are needed when activity is brought up again
			i.putExtra("ticketID", ticketID);
			
			startActivityForResult(i, 0);
			
    	}
	  public Ticket saveTicket() {
		  TicketManager mTicket = new TicketManager();
		  Ticket ticket = null;
		  LotoMotoManager lmm = new LotoMotoManager();
		  // The Date constructor takes the year minus 1900 and a 0-based month, the same month
		  // base DatePicker returns.
		  Date draw = new Date(datePickerDrawDate.getYear()-1900, datePickerDrawDate.getMonth(), datePickerDrawDate.getDayOfMonth());
		  // The '' produces a literal apostrophe before the year. Day and month names follow the
		  // default locale.
		  SimpleDateFormat fmtOut = new SimpleDateFormat ("dd MMMM, EEEE, ''yyyy");
		  String drawDate = fmtOut.format(draw.getTime());
		  ticketNumberArray.add(textboxTicketNumber.getText().toString());
		  try {			
				//-- The date of the drw these numbers belong to
				ticket = mTicket.saveTicketMilliPiyango(getApplicationContext(), Integer.toString(this.ticketType), lmm.convertLongDateToShortDate(drawDate), textboxTicketNumber.getText().toString());
				//-- Increase the save limit of the ticket by 1
				tslm.addTicketSaveLimit(this, Integer.toString(this.ticketType), Integer.toString(datePickerDrawDate.getMonth()), Integer.toString(datePickerDrawDate.getYear()));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			//-- If the ticket is for an upcoming draw, schedule a reminder for it
			if (ticket != null) {
				//-- Check if ticket date is newer than current date.
				Calendar ticketDate = lmm.convertStringDateToCalendar(ticket.getTicketDate());
				Calendar date = Calendar.getInstance();  
				if (ticketDate.compareTo(date) == 1) {	
					//-- Set the notification alarm
					NotificationAlarmManager nam = new NotificationAlarmManager();
					nam.setNotificationAlarm(this, ticket.getTicketType(), ticket.getTicketID(), ticket.getTicketDate());
					//-- Set the notification
					NotificationManagerLotoMoto nml = new NotificationManagerLotoMoto();
					nml.setAlarmNotification(this, ticket.getTicketID(), ticket.getTicketDate());
				}
			}
			else {
				ticket = null;
			}
			return ticket;
	  }
}
