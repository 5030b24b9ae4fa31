/*
 * Lets the user build a ticket of ticket type 1 from randomly generated number columns, each shown
 * as its own row in a table, and pick a draw date from a spinner. onCreate loads the layout and
 * then fills the spinner. Each click routed to myClickHandler adds one column through
 * addRandomNumberColumn, which uses numberOfColumns to count the rows shown and stops at
 * maxNumberOfColumns.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityAddRandomTicket extends Activity{

	private Spinner spinner1;
	/**
	 * Rows added so far; nothing here ever lowers it.
	 */
	private int numberOfColumns = 0;
	/**
	 * Cap checked before each new column: with 8, the ninth click shows a warning instead of
	 * adding a row.
	 */
	private int maxNumberOfColumns = 8;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
               
        setContentView(R.layout.addrandomticket);

	 	// Must follow setContentView, since the spinner is looked up in that layout.
	 	addItemsOnSpinner1();
    }

	public void addItemsOnSpinner1() {

		 spinner1 = (Spinner) findViewById(R.id.spinnerTicketDate);
		 LotoMotoManager lmm = new LotoMotoManager();

		 //-- Get the earliest date a ticket can be added.
		 Date newDate = lmm.getTicketDates(1);
		 // The spinner offers the dates derived from the earliest date ticket type 1 can be added
		 // for.
		 List<String> list = lmm.findNextAndPreviousDates(newDate);
		 ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
		 dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 spinner1.setAdapter(dataAdapter);
	}

	public Button addListenerOnButtonDelete(Button btn, int columnNumber) {
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
			
		});
		return btn;
	}
	public void addListenerOnButtonSaveCancel(View target) {
		int viewId = target.getId();
		if (viewId == R.id.buttonAddTicket) {
		}
		else if (viewId == R.id.buttonCancelAddTicket) {
		}
	}

	  public void myClickHandler(View target) {
		  addRandomNumberColumn();   
	  }
	  
	  public void addRandomNumberColumn()
	  {
		  ArrayList<Integer> selectedNumbers = new ArrayList<Integer>();

         //-- Check if we reached max number of columns.
         if (numberOfColumns < maxNumberOfColumns)
         {
       	  	TicketManager mt = new TicketManager();
       	  
           TableLayout tl = (TableLayout) findViewById(R.id.textViewColumns);
         
           //-- Create new row in the existing table layout.
         
           TableRow trButtonsNumbers = new TableRow(getApplicationContext());
         
           //-- Create text view to hold numbers
           TextView tvNumbers = new TextView(getApplicationContext());
           // Ids follow the count before it is raised, so the first column's view gets id 1 and
           // the second gets id 2.
           tvNumbers.setId(numberOfColumns +1);
           tvNumbers.setTextAppearance(getApplicationContext(), android.R.style.TextAppearance_Large);
           tvNumbers.setTextColor(getResources().getColor(R.color.text_color_generatedNumbers));
         
           //-- SelectedNumbers arrayList will contain the selected numbers. Convert it to string to add it to a view.
           selectedNumbers = mt.generateRandomTicket(1);
            
           //-- Join the numbers with "-" separators.
           for (int i=0; i<selectedNumbers.size(); i++) {
               // Joins with "-" except after the last number: for 3, 17, 42 the text grows as
               // "3-", "3-17-", then "3-17-42".
               if (i != selectedNumbers.size() - 1) {
            	   tvNumbers.setText(tvNumbers.getText() + Integer.toString(selectedNumbers.get(i).intValue()) + "-");
               }
               else {
                      //-- Last character, do not put a seperator 
            	   tvNumbers.setText(tvNumbers.getText() + Integer.toString(selectedNumbers.get(i).intValue()));
               }
           }
           
           trButtonsNumbers.addView(tvNumbers);
           //-- Add to layout
           tl.addView(trButtonsNumbers);
              // Raised only after the row is in the table, so the cap check matches the rows
              // shown.
              numberOfColumns ++;
         }
         else {
                 Toast.makeText(this, R.string.validatorMax8Columns, Toast.LENGTH_SHORT).show();
         }
	  }
	  public void findNumberOfColumns()
	  {
		  
	  }
}
