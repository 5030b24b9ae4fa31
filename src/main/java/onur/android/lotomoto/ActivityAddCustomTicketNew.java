package onur.android.lotomoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds a ticket one column at a time. The column list goes out to ActivityCreateTicketWithBox
 * through extras and comes back with the new column appended, so the list survives each round
 * trip.
 */
public class ActivityAddCustomTicketNew extends Activity{
	private Spinner spinner1;
	/**
	 * -1 means "not set yet". onCreate fills it from extras, and the header, column limit and
	 * spinner dates all depend on it.
	 */
	private int ticketType = -1; //-- By default the activity will not have a ticket type. Activity should generate based on ticket type.	
	private int maxNumberOfColumns = 0;
	private ArrayList<String> existingColumns = new ArrayList<String>();
	/**
	 * Index into the date spinner, not a date. -1 keeps the spinner's default selection.
	 */
	private int selectedDatePosition = -1;
	TicketSaveLimitManager tslm = new TicketSaveLimitManager(); //-- Object to manage Ticket Save Counts
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
               
        setContentView(R.layout.addticketcustomnew);
                
        //-- Get Extra from the previous activity
        Bundle extras = getIntent().getExtras();

        if (extras!=null){
        	String value = extras.getString("SELECTED_NUMBERS");
        	
			if (value!=null) {
				// The list is replaced from extras only when SELECTED_NUMBERS is present. An empty
				// SELECTED_NUMBERS means the user came back without adding a column, so nothing is
				// appended.
				existingColumns = extras.getStringArrayList("EXISTING_COLUMNS");
				
				if (!value.equals("")) {					
					existingColumns.add(value);					
				}
			}						
			
			//-- If this Activity was started from passing a ticketType extra, user previously selected this type.
			//-- Remember the selected Type
			if (ticketType == -1)
			{
				// Bundle.getInt returns 0 for a missing key. 0 matches no header case and no limit
				// toast.
				ticketType = extras.getInt("ticketType");
			}
			
			//-- Remember the ticket date position selected before leaving this activity.
			if (selectedDatePosition == -1) {
				selectedDatePosition = extras.getInt("selectedDatePosition");
			}
			addTextViewsWithString(existingColumns);			
        }
        
        //-- Display New Ticket Column Numbers here
        if (existingColumns.size() > 0)
        {
        	//-- Prepare	the customer listview for numbers
        	prepareNumbersListView(existingColumns, String.valueOf(ticketType));
        }
        
		LotoMotoManager lmm = new LotoMotoManager();
		// The third entry is the column limit. If the list is empty, maxNumberOfColumns stays 0,
		// and both add handlers then always take the limit branch.
		List<Integer> numbers = lmm.getNumbersAndColumnCount(ticketType);
		if (numbers.size() > 0) {
			//-- Third entry holds the max number of columns for this ticket type
			this.maxNumberOfColumns = numbers.get(2).intValue();
		}

	 	// Must run after selectedDatePosition is restored from extras so the earlier date is
	 	// reselected. The save handlers read spinner1, so it must be set here.
	 	addItemsOnSpinner1(this.ticketType, this.selectedDatePosition);
	 	
		setPageHeader(ticketType);
    }
	
	public void setPageHeader(int type) {
		//-- Set the page header text depending on the ticket type.
		TextView tv = (TextView) findViewById(R.id.pageHeader);
		// Cleared first so a type outside 1-4 leaves an empty header instead of stale text.
		tv.setText("");
		switch(type) {			
		case 1:
			tv.setText(R.string.addTicketSayisal);
			break;
		case 2:
			tv.setText(R.string.addTicketSansTopu);  
			break;
		case 3:
			tv.setText(R.string.addTicketOnNumara);  
			break;
		case 4:
			tv.setText(R.string.addTicketSuperLoto);  
			break;								
		}		
	}
	
	  public void myClickHandler3(View target) {
		  // gets the id of the View that was clicked	
		  int viewId = target.getId();
		  
		  //-- User wants to see the previous draws
		  if (viewId == R.id.buttonDraws) {
			  //-- User selects Draws, display draws
  			Intent i = new Intent(getApplicationContext(), ActivityDisplayLotteryDrawsNew.class);
			// -- Pass the ticket Type
			i.putExtra("ticketType", this.ticketType);
  			startActivity(i);			     						           
		  }
		  else if (viewId == R.id.buttonCoupons) {
			  //-- User selects Coupons, display coupons
  			Intent i = new Intent(getApplicationContext(), ActivityPreviousTicketsNew.class);
			// -- Pass the ticket Type
			i.putExtra("ticketType", this.ticketType);
  			startActivity(i);			     						           				     			  		  
		  }
	  }
	  public void myClickHandler(View target) {	    
		  //-- Check if the user reached max ticket column numbers for a ticket. If so, warn the user
		  if (existingColumns.size() < this.maxNumberOfColumns)
		  {
			   // Stored and passed along so the same date position comes back in the extras when
			   // this activity is started again.
			   selectedDatePosition = spinner1.getSelectedItemPosition();
			   
	  			Intent i = new Intent(getApplicationContext(), ActivityCreateTicketWithBox.class);
				// -- Pass selected colmns of the user, add them to the next activity from this activity. It is
  				// -- there to Add any other column depeding on the ticket type.
				i.putExtra("EXISTING_COLUMNS", this.existingColumns);
				// -- Ticket type is needed to be passed to open Random Ticket add Activity.
				i.putExtra("ticketType", this.ticketType);
				// -- Selected Ticket Date is needed to be passed to next.
				i.putExtra("selectedDatePosition", this.selectedDatePosition);
	  			startActivity(i);							      
		  }
		  else {
			  // The limit itself comes from LotoMotoManager, but the message is fixed per type.
			  // Types outside 1-4 reach the limit with no message.
			  switch(ticketType) {			
				case 1:
					Toast.makeText(this, R.string.validatorMax8Columns, Toast.LENGTH_SHORT).show(); 
					break;
				case 2:
					Toast.makeText(this, R.string.validatorMax6Columns, Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(this, R.string.validatorMax5Columns, Toast.LENGTH_SHORT).show();
					break;
				case 4:
					Toast.makeText(this, R.string.validatorMax6Columns, Toast.LENGTH_SHORT).show();
					break;								
			  }
		  }			  
	  }    
	  public void myClickHandlerCamera(View target) {
		  Toast.makeText(getBaseContext(),getString(R.string.cameraNotReady), Toast.LENGTH_LONG).show();
	  }		
	  public void myClickHandler2(View target) {
		  // Same limit check as myClickHandler. addRandomNumberColumn checks it again.
		  if (existingColumns.size() < this.maxNumberOfColumns)
		  {
			  addRandomNumberColumn();		  
		  }
		  else {
			  switch(ticketType) {			
				case 1:
					Toast.makeText(this, R.string.validatorMax8Columns, Toast.LENGTH_SHORT).show(); 
					break;
				case 2:
					Toast.makeText(this, R.string.validatorMax6Columns, Toast.LENGTH_SHORT).show();
					break;
				case 3:
					Toast.makeText(this, R.string.validatorMax5Columns, Toast.LENGTH_SHORT).show();
					break;
				case 4:
					Toast.makeText(this, R.string.validatorMax6Columns, Toast.LENGTH_SHORT).show();
					break;								
			  }
			  
		  }
	  }
	  public void saveCancelClickHandler(View target) {
    		Intent data = new Intent();
    		Intent i;
    		LotoMotoManager lmm = new LotoMotoManager();
    		Ticket ticket;
    		long ticketID = -1;
    	    int viewId = target.getId();
    	    
    		//-- Save ticket here!
    	    if(viewId == R.id.buttonSaveTicket)
    	    {
    	    	 //-- User selects ADD 
    		  	if (existingColumns.size() != 0) {	
    		  		// These stay "" if the spinner date fails to parse, and the empty strings are
    		  		// then passed to the limit check and the save.
    		  		String currentMonth = "";
    		  		String currentYear = "";
    		  		try {
    		  			//-- User has selected some numbers, at this point drwdate can never be null, user can not save a ticket without a date.
    		  				String convertedDate;
    		  				convertedDate = lmm.convertLongDateToShortDate(spinner1.getSelectedItem().toString());
    		  				currentMonth = lmm.getMonthFromStringDate(convertedDate); 
    		  				currentYear = lmm.getYearFromStringDate(convertedDate);
    		  			
    		  		} catch (ParseException e1) {
    					e1.printStackTrace();
    				}    		  		
    		  		// Both branches save and count the ticket the same way. Only the lite branch
    		  		// checks the save count for the draw's month and year first.
    		  		if (lmm.isLite(this)) {
    		  			if (tslm.isSaveTicketValid(this, currentMonth, currentYear)) {
	    		  			ticket = saveTicketColums(currentMonth, currentYear);
	      		  			if (ticket != null) {
	    		  				ticketID = ticket.getTicketID();
	    		  			}
		    				//-- Close the activity
		    				i = new Intent(target.getContext(),ActivityPreviousTicketsNew.class);
		    				// ticketID stays -1 when saveTicketColums returned null.
		    				i.putExtra("ticketID", ticketID);
		    				startActivityForResult(i, 0);
    		  			}
    		  			else {
    		  				//-- Warn the user about the Unlimited version
    		  				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);  
    		  				alertDialogBuilder.setTitle(R.string.proVersionRequiredTitle);
    		  	 
    		  				// set dialog message
    		  				alertDialogBuilder
    		  					.setMessage(R.string.proVersionRequiredDescAvoidUnlimitedTicketLong)
    		  					.setCancelable(false)
    		  					.setPositiveButton(R.string.proVersionDownload,new DialogInterface.OnClickListener() {
    		  						public void onClick(DialogInterface dialog,int id) {
    		  							// The download button only shows a toast. The dialog is
    		  							// not cancelable, so one of the two buttons must be
    		  							// pressed.
    		  							Toast.makeText(ActivityAddCustomTicketNew.this, R.string.proVersionNotReady, Toast.LENGTH_SHORT).show();	    		  				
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
    		  			
    		  		}
    		  		//-- User uses a paid version, no problem saving even unlimited tickets.
    		  		else {
    		  			ticket = saveTicketColums(currentMonth, currentYear);
      		  			if (ticket != null) {
    		  				ticketID = ticket.getTicketID();
    		  			}    		  			
	    				//-- Close the activity
	    				i = new Intent(target.getContext(),ActivityPreviousTicketsNew.class);
	    				i.putExtra("ticketID", ticketID);
	    				startActivityForResult(i, 0);
    		  		}    					  				
			  	}
			  	else
			  	{
			  		Toast.makeText(this, R.string.validatorNoColumnAdded, Toast.LENGTH_SHORT).show();	    		  			
			  	}
    	    }
    	    else if (viewId == R.id.buttonCancelTicket){
    			//-- Close the activity
    			i = new Intent(target.getContext(),ActivityLotoMoto.class);
    			startActivityForResult(i, 0);
    	    }
    	}
	  /**
	   * Re-reads the spinner date rather than using drwMonth/drwYear. The save count is raised
	   * only when saveTickets returns without a ParseException. Returns null if the date cannot be
	   * parsed.
	   */
	  public Ticket saveTicketColums(String drwMonth, String drwYear) {
		  TicketManager mTicket = new TicketManager();
		  Ticket ticket = null;
		  LotoMotoManager lmm = new LotoMotoManager();
		  try {			
				//-- The date of the drw these numbers belong to
			  	ticket = mTicket.saveTickets(getApplicationContext(), Integer.toString(this.ticketType), lmm.convertLongDateToShortDate(spinner1.getSelectedItem().toString()), this.existingColumns);
				//-- Increase the save limit of the ticket by 1
				tslm.addTicketSaveLimit(this, Integer.toString(this.ticketType), drwMonth, drwYear);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}

			//-- If the ticket is for an upcoming draw, schedule a reminder for it
			if (ticket != null) {
				//-- Check if ticket date is newer than current date.

				Calendar ticketDate = lmm.convertStringDateToCalendar(ticket.getTicketDate());
				Calendar date = Calendar.getInstance();  
				// Calendar.compareTo returns 1 only when the ticket date is after the current
				// instant. Past and current draws get no reminder.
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
	  public void prepareNumbersListView(ArrayList<String> colNumbers, String ticketT) 
	  {    		    	  
		  ListView lvNumbers = (ListView) findViewById(R.id.listViewNumbers);
		  // The adapter wraps existingColumns itself, so list positions match list indexes.
		  // onCreateContextMenu and removal depend on that.
		  lvNumbers.setAdapter(new CustomAdapterTicketNumbers(this, colNumbers, ticketT) {
		  });
	         
	  	// ContextMenu for these menu items
	  	registerForContextMenu(lvNumbers);          	  	
	  }
	  @Override
	   public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	     // Menu item ids are their indexes in R.array.listviewmenu. onContextItemSelected treats 0
	     // as edit and 1 as remove, so the array order must stay that way.
	     if (v.getId()==R.id.listViewNumbers) {
	       AdapterView.AdapterContextMenuInfo info=(AdapterView.AdapterContextMenuInfo)menuInfo;
	 
	       menu.setHeaderTitle(existingColumns.get(info.position));
	       String[] menuItems=getResources().getStringArray(R.array.listviewmenu);
	 
	       for (int i=0; i<menuItems.length; i++) {
	         menu.add(Menu.NONE, i, i, menuItems[i]);
	       }
	     }
	   }
	  @Override
	   public boolean onContextItemSelected(MenuItem item) {
	     AdapterView.AdapterContextMenuInfo info=(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
	     
	     int menuItemIndex=item.getItemId();
	 
	     if (menuItemIndex == 0) {
			//-- Edit Selected Column
			//-- To be added later
			Toast.makeText(this.getBaseContext(), R.string.ticketEditNotReady, Toast.LENGTH_SHORT).show();
		}
	     else if (menuItemIndex == 1) {

	    	 //-- Remove Selected 
	    	//-- Remove from the ArrayList, then rebuild the list.
        	existingColumns.remove(info.position);
			// Rebuilt after removal so the positions shown match the shortened list.
			prepareNumbersListView(existingColumns, String.valueOf(ticketType));
		}
	 
	     return(true);
	   }	
	  
	  public void addTextViewsWithString(ArrayList<String> string) {
       	  int numberOfColumns = string.size();
       	
       	  // Sets the same adapter once per column. An empty list sets no adapter.
       	  for(int i = 0 ; i< numberOfColumns; i++)
       	  {
       		  this.prepareNumbersListView(string, String.valueOf(ticketType));           	                   
       	  }
	  }	  
	  public void addRandomNumberColumn()
	  {
		  ArrayList<Integer> selectedNumbers = new ArrayList<Integer>();

         // Checked here too so callers other than myClickHandler2 are also held to the limit. The
         // message shown here is the 8-column one for every type.
         if (existingColumns.size() < this.maxNumberOfColumns)
         {
        	 TicketManager mt = new TicketManager();
             selectedNumbers = mt.generateRandomTicket(ticketType);
             //-- Get the column string to display and also add to the array list
             String columnString = mt.prepareSelectedNumbersSeperator(selectedNumbers);
             existingColumns.add(columnString);              
             prepareNumbersListView(existingColumns, String.valueOf(ticketType));	
         }
         else {
             Toast.makeText(this, R.string.validatorMax8Columns, Toast.LENGTH_SHORT).show();
         }
	  }
	  public void removeSelectedColumn(){

	  }
	  public void editSelectedColumn(){
		  
	  }
  	
	public void addItemsOnSpinner1(int ticketType, int selectedPosition) {
		 spinner1 = (Spinner) findViewById(R.id.spinnerTicketDate);
		 LotoMotoManager lmm = new LotoMotoManager();

		 //-- Get the earliest date a ticket can be added.
		 Date newDate = lmm.getTicketDates(ticketType);
		 List<String> list = lmm.findNextAndPreviousDates(newDate);
		 ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
		 dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 spinner1.setAdapter(dataAdapter);
		 if (selectedPosition != -1) {
			 spinner1.setSelection(selectedPosition);
		 }
	}
}
