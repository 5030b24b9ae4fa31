/*
 * Shows a grid of numbered boxes for one of four ticket types, lets the user toggle numbers on and
 * off, mirrors the choice in a row of balls, and hands the result to ActivityAddCustomTicketNew.
 * onCreate reads the intent extras, then populatePageComponents builds the grid and prepareBalls
 * builds the ball row. Each grid box gets a click listener from addListenerOnTextViewSave, or from
 * addListenerOnTextViewSaveForPlus for the second grid of type 2. Clicks change selectedNumbers
 * and selectedNumbersPlus, which setTextToNumberBalls and setTextToNumberBallsPlus copy onto the
 * balls. myClickHandler later reads those same fields to build the outgoing intent.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityCreateTicketWithBox extends Activity {

	/**
	 * Stays -1 when no extras arrive, and then no switch case in populatePageComponents matches,
	 * so no grid is built.
	 */
	private int ticketType = -1;
	private int selectedDatePosition = 0;
	/**
	 * Starts empty, so the check in onCreate always takes the value from the extras on first
	 * creation.
	 */
	private String editedColumn = "";
	/**
	 * Numbers chosen in the main grid, kept sorted ascending by every click listener; the size
	 * limit depends on the ticket type.
	 */
	private ArrayList<Integer> selectedNumbers = new ArrayList<Integer>();
	/**
	 * The single number picked in the second grid of type 2, or -1 when none is picked.
	 */
	private int selectedNumbersPlus = -1;
	private ArrayList<String> existingColumns = new ArrayList<String>();
	
	/**
	 * Each pair gives the row-loop and column-loop counts for one grid, so a grid holds their
	 * product of boxes before the ID cut-off in populatePageComponents.
	 */
	private int noOfItemsInARow_Sayisal = 9;
	private int noOfColumns_Sayisal = 6;
	
	private int noOfItemsInARow_SansTopu_First = 5;
	private int noOfColumns_SansTopu_First = 7;
	private int noOfItemsInARow_SansTopu_Second = 2;
	private int noOfColumns_SansTopu_Second = 7;
	
	private int noOfItemsInARow_OnNumara = 10;
	private int noOfColumns_OnNumara = 8;
	
	private int noOfItemsInARow_SuperLoto = 7;
	private int noOfColumns_SuperLoto = 8;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.createticket);

        // Read extra
	    Bundle extras = getIntent().getExtras(); 
		// Without extras the defaults above stay in place.
		if (extras != null) {
			existingColumns = extras.getStringArrayList("EXISTING_COLUMNS");
			ticketType = extras.getInt("ticketType");
			selectedDatePosition = extras.getInt("selectedDatePosition");
			if (editedColumn.equals("")) {
				editedColumn = extras.getString("editedColumn");
			}
		}

		// Prepare page components
        populatePageComponents(this.ticketType);
		
		// Runs after the grid is built.
		prepareBalls(ticketType);
    }

    /**
     * Reached from both add and cancel buttons. Type, date position and existing columns are
     * always forwarded; only SELECTED_NUMBERS depends on which button was pressed, and any other
     * view ID sends no SELECTED_NUMBERS at all.
     */
    public void myClickHandler(View view) {
	    Intent i = new Intent(getApplicationContext(),ActivityAddCustomTicketNew.class);
	    i.putStringArrayListExtra("EXISTING_COLUMNS", existingColumns);
	    i.putExtra("ticketType", ticketType);
	    i.putExtra("selectedDatePosition", selectedDatePosition);
		
		int id = view.getId();
		if (id == R.id.btnAddColumn) {
				// Prepare selected numbers text
				ArrayList<Integer> columnNumbers = new ArrayList<Integer>(selectedNumbers);
		    	if(ticketType==2)
		    	{
		    		// Appended even when it is still -1, that is, when no extra number was chosen.
		    		columnNumbers.add(selectedNumbersPlus);
		    	}
				String selectedNumbersFinal = prepareSelectedNumbersText(columnNumbers);
				        	
				// put extra info here
				i.putExtra("SELECTED_NUMBERS", selectedNumbersFinal);
		} else if (id == R.id.btnAddColumnCancel) {
				// An empty string marks a cancelled column.
				i.putExtra("SELECTED_NUMBERS", "");
	    }
	    	
		// call new intent
        startActivity(i);
	}
    
	public void populatePageComponents(int ticketType) {
		LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayoutCreateTicket);

		// The three values read here are not used further in this method.
		List<Integer> counts = new LotoMotoManager().getNumbersAndColumnCount(ticketType);
		if (counts.size() > 0) {
			int maxNumber = counts.get(0);
			int maxLimit = counts.get(1);
			int minLimit = counts.get(2);
		}
				
		TableLayout tl = new TableLayout(getApplicationContext());
		TableLayout tlPlusSign = new TableLayout(getApplicationContext());
		TableLayout tl2 = new TableLayout(getApplicationContext());
		
		// Each case builds rows of boxes with a RelativeLayout per cell and adds a box only when
		// its ID is under a cut-off. Example for case 1: 9 rows of 6 give IDs 1 to 54, and the
		// check below keeps 1 to 49, so the last five cells stay empty. Case 2 keeps 1 to 34 of
		// 35, case 3 keeps all 80, and case 4 keeps 1 to 54 of 56.
		switch(ticketType) {
			case 1: 
				for(int i=0; i<noOfItemsInARow_Sayisal; i++) {
					TableRow row = new TableRow(getApplicationContext());
					for(int j=0; j<noOfColumns_Sayisal; j++) {
						RelativeLayout rl = new RelativeLayout(getApplicationContext()); 
						TextView tv = new TextView(getApplicationContext());
						tv = prepareTextViewButtons(tv, i, j, noOfItemsInARow_Sayisal, noOfColumns_Sayisal, ticketType);
						if(tv.getId()<50) {
							rl.addView(tv);
						}
						row.addView(rl);
					}
					tl.addView(row);
				}
				ll.addView(tl);
				break;
			case 2:
				for(int i=0; i<noOfItemsInARow_SansTopu_First; i++) {
					
					TableRow row = new TableRow(getApplicationContext());
					for(int j=0; j<noOfColumns_SansTopu_First; j++) {
						RelativeLayout rl = new RelativeLayout(getApplicationContext()); 
						TextView tv = new TextView(getApplicationContext());
						tv = prepareTextViewButtons(tv, i, j, noOfItemsInARow_SansTopu_First, noOfColumns_SansTopu_First, ticketType);
						if(tv.getId()<35) {
							rl.addView(tv);
						}
						row.addView(rl);
					}
					tl.addView(row);
				}
				ll.addView(tl);
				
				// And the + sign here to separate numbers
				@SuppressWarnings("unused")
				LinearLayout.LayoutParams params99 = new LinearLayout.LayoutParams(50,50);

				// A one-cell table holding the plus image sits between the two grids of type 2.
				TableRow rowPlusSign = new TableRow(getApplicationContext());
				TextView plusSign = new TextView(getApplicationContext());
				plusSign.setBackgroundResource(R.drawable.yellow_plus_50x50_transparent);
				rowPlusSign.addView(plusSign);
				tlPlusSign.addView(rowPlusSign);
				ll.addView(tlPlusSign);
				
				// The second grid numbers its boxes from 1 again: 2 rows of 7 give IDs 1 to 14,
				// and all of them pass the check below.
				for(int i=0; i<noOfItemsInARow_SansTopu_Second; i++) {
					
					TableRow row = new TableRow(getApplicationContext());
					for(int j=0; j<noOfColumns_SansTopu_Second; j++) {
						RelativeLayout rl2 = new RelativeLayout(getApplicationContext()); 
						TextView tv = new TextView(getApplicationContext());
						tv = prepareTextViewButtonsForPlus(tv, i, j, noOfItemsInARow_SansTopu_Second, noOfColumns_SansTopu_Second, ticketType);
						if(tv.getId()<15) {
							rl2.addView(tv);
						}
						row.addView(rl2);
					}
					tl2.addView(row);
				}
				ll.addView(tl2);
				break;
			case 3: 
				for(int i=0; i<noOfItemsInARow_OnNumara; i++) {
					TableRow row = new TableRow(getApplicationContext());
					for(int j=0; j<noOfColumns_OnNumara; j++) {
						RelativeLayout rl = new RelativeLayout(getApplicationContext()); 
						TextView tv = new TextView(getApplicationContext());
						tv = prepareTextViewButtons(tv, i, j, noOfItemsInARow_OnNumara, noOfColumns_OnNumara, ticketType);
						if(tv.getId()<81) {
							rl.addView(tv);
						}
						row.addView(rl);
					}
					tl.addView(row);
				}
				ll.addView(tl);
				break;
			case 4: 
				for(int i=0; i<noOfItemsInARow_SuperLoto; i++) {
					TableRow row = new TableRow(getApplicationContext());
					for(int j=0; j<noOfColumns_SuperLoto; j++) {
						RelativeLayout rl = new RelativeLayout(getApplicationContext()); 
						TextView tv = new TextView(getApplicationContext());
						tv = prepareTextViewButtons(tv, i, j, noOfItemsInARow_SuperLoto, noOfColumns_SuperLoto, ticketType);
						if(tv.getId()<55) {
							rl.addView(tv);
						}
						row.addView(rl);
					}
					tl.addView(row);
				}
				ll.addView(tl);
				break;
		}
	}

	
	public TextView prepareTextViewButtons(TextView tv, int i, int j, int noOfItemsInARow, int noOfColumns, int ticketType) {
		// Numbers boxes row by row from 1. Example: row i=2, column j=3 with 6 columns gives
		// 2*6+3+1 = 16, which also becomes the box's text and the value stored on click.
		int textViewID = (i*noOfColumns+j)+1; 
		
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    // Each rule anchors to the view whose ID equals the row index i.
	    params2.addRule(RelativeLayout.ALIGN_LEFT,i);
	    params2.addRule(RelativeLayout.ALIGN_TOP,i);
	    params2.addRule(RelativeLayout.ALIGN_RIGHT,i);
	    params2.addRule(RelativeLayout.ALIGN_BOTTOM,i);
		
		tv.setId(textViewID);
		tv.setGravity(Gravity.CENTER);
		tv.setText(Integer.toString(textViewID));
		tv.setTextColor(Color.BLACK);
		tv = addListenerOnTextViewSave(tv, ticketType);
		tv.setBackgroundResource(R.drawable.box_2_25x25_transparent);
	    tv.setLayoutParams(params2);
		
		return tv;
	}
	
	/**
	 * Same as prepareTextViewButtons, but the click listener fills selectedNumbersPlus instead of
	 * selectedNumbers.
	 */
	public TextView prepareTextViewButtonsForPlus(TextView tv, int i, int j, int noOfItemsInARow, int noOfColumns, int ticketType) {
		int textViewID = (i*noOfColumns+j)+1; 

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    params2.addRule(RelativeLayout.ALIGN_LEFT,i);
	    params2.addRule(RelativeLayout.ALIGN_TOP,i);
	    params2.addRule(RelativeLayout.ALIGN_RIGHT,i);
	    params2.addRule(RelativeLayout.ALIGN_BOTTOM,i);
		
		tv.setId(textViewID);
		tv.setGravity(Gravity.CENTER);
		tv.setText(Integer.toString(textViewID));
		tv.setTextColor(Color.BLACK);
		tv = addListenerOnTextViewSaveForPlus(tv);
		tv.setBackgroundResource(R.drawable.box_2_25x25_transparent);
	    tv.setLayoutParams(params2);
		
		return tv;
	}	
	
	public TextView addListenerOnTextViewSaveForPlus(TextView tv) {
		tv.setOnClickListener(new OnClickListener() {  
			  
			@Override  
			public void onClick(View v) {  
				// Tapping the picked box clears it. Tapping any box while none is picked selects
				// it. Tapping another box while one is picked only shows a toast and changes
				// nothing.
				if(selectedNumbersPlus == v.getId()) {
					selectedNumbersPlus = -1;
					v.setBackgroundResource(R.drawable.box_2_25x25_transparent);
				}
				else if(selectedNumbersPlus == -1) {
					selectedNumbersPlus = v.getId();
					v.setBackgroundResource(R.drawable.box_2_25x25_transparent_selected);
				} else {
					Toast.makeText(ActivityCreateTicketWithBox.this, R.string.validatorMax1Numbers, Toast.LENGTH_SHORT).show();
				}
				// Runs in all three branches, so ball 6 always shows the current extra number or
				// is blanked.
				setTextToNumberBallsPlus(selectedNumbersPlus);
			}
		});
		return tv;
	}
	
	/**
	 * The four cases differ only in the cap on selectedNumbers (6, 5, 10 and 6) and the matching
	 * toast, and ticketType selects the case.
	 */
	public TextView addListenerOnTextViewSave(TextView tv, int ticketType) {
		switch(ticketType) {
		case 1:  
			tv.setOnClickListener(new OnClickListener() {  
			  
				@Override  
				public void onClick(View v) {  
					// A second tap on a chosen box deselects it. Otherwise the number is added
					// while under the cap, and at the cap a toast is shown instead.
					if(selectedNumbers.contains(v.getId())) {
						// indexOf is used because remove with an int argument removes by position,
						// not by value.
						selectedNumbers.remove(selectedNumbers.indexOf(v.getId()));
						v.setBackgroundResource(R.drawable.box_2_25x25_transparent);
					}
					else if(selectedNumbers.size() < 6) {
						selectedNumbers.add(v.getId());
						v.setBackgroundResource(R.drawable.box_2_25x25_transparent_selected);
					} else {
						Toast.makeText(ActivityCreateTicketWithBox.this, R.string.validatorMax6Numbers, Toast.LENGTH_SHORT).show();
					}
					// Sorting after every click keeps the balls in ascending order.
					Collections.sort(selectedNumbers);
					setTextToNumberBalls(selectedNumbers, 1);
			   }
			});
			break;
		case 2: 
			// First 5 numbers
			tv.setOnClickListener(new OnClickListener() {  
				  
				@Override  
				public void onClick(View v) {  
					if(selectedNumbers.contains(v.getId())) {
						selectedNumbers.remove(selectedNumbers.indexOf(v.getId()));
						v.setBackgroundResource(R.drawable.box_2_25x25_transparent);
					}
					else if(selectedNumbers.size() < 5) {
						selectedNumbers.add(v.getId());
						v.setBackgroundResource(R.drawable.box_2_25x25_transparent_selected);
					} else {
						Toast.makeText(ActivityCreateTicketWithBox.this, R.string.validatorMax5Numbers, Toast.LENGTH_SHORT).show();
					}
					Collections.sort(selectedNumbers);
					setTextToNumberBalls(selectedNumbers, 2);
			   }
			});
			break;
		case 3:
			tv.setOnClickListener(new OnClickListener() {  
				  
				@Override  
				public void onClick(View v) {  
					if(selectedNumbers.contains(v.getId())) {
						selectedNumbers.remove(selectedNumbers.indexOf(v.getId()));
						v.setBackgroundResource(R.drawable.box_2_25x25_transparent);
					}
					else if(selectedNumbers.size() < 10) {
						selectedNumbers.add(v.getId());
						v.setBackgroundResource(R.drawable.box_2_25x25_transparent_selected);
					} else {
						Toast.makeText(ActivityCreateTicketWithBox.this, R.string.validatorMax10Numbers, Toast.LENGTH_SHORT).show();
					}
					Collections.sort(selectedNumbers);
					setTextToNumberBalls(selectedNumbers, 3);
			   }
			});
			break;
		case 4: 
			tv.setOnClickListener(new OnClickListener() {  
				  
				@Override  
				public void onClick(View v) {  
					if(selectedNumbers.contains(v.getId())) {
						selectedNumbers.remove(selectedNumbers.indexOf(v.getId()));
						v.setBackgroundResource(R.drawable.box_2_25x25_transparent);
					}
					else if(selectedNumbers.size() < 6) {
						selectedNumbers.add(v.getId());
						v.setBackgroundResource(R.drawable.box_2_25x25_transparent_selected);
					} else {
						Toast.makeText(ActivityCreateTicketWithBox.this, R.string.validatorMax6Numbers, Toast.LENGTH_SHORT).show();
					}
					Collections.sort(selectedNumbers);
					setTextToNumberBalls(selectedNumbers, 4);
			   }
			});
			break;
		}
		return tv;
	}

	public String prepareSelectedNumbersText(ArrayList<Integer> selectedNumbers) {
		// The joining format comes from TicketManager.
		String selectedNumbersText = new TicketManager().prepareSelectedNumbersSeperator(selectedNumbers);
		return selectedNumbersText;
	}
	
	public void setTextToNumberBalls(ArrayList<Integer> selectedNumbers, int ticketType) {
		// Matches the ball count used in prepareBalls: 10 for type 3, otherwise 6.
		int ballCount = 6;
		switch(ticketType) {
		case 3:
			ballCount = 10;
			break;
		}
		
		int i;
    	// Every ball is blanked first, so a deselected number does not stay on a later ball.
    	for(i = 0; i<ballCount; i++) {
			TextView tv = (TextView) findViewById(i+1);
			tv.setText("");
		}
    	// The lookups use IDs i+1, the same values prepareBalls gives the balls.
    	for(i = 0; i<selectedNumbers.size(); i++) {
			TextView tv = (TextView) findViewById(i+1);
			tv.setText(Integer.toString(selectedNumbers.get(i)));
			tv.setTextColor(Color.BLACK);
		}
    	
    	// Redraws the extra number after the loops above have blanked ball 6.
    	if(selectedNumbersPlus != -1) {
    		setTextToNumberBallsPlus(selectedNumbersPlus);
    	}
	}
	
	public void setTextToNumberBallsPlus(int selectedNumber) {
    	// ID 6 is the ball that follows the plus sign in type 2.
    	TextView tv = (TextView) findViewById(6);
    	// -1 means no extra number is chosen, so the ball is blanked.
    	if(selectedNumber == -1) {
    		tv.setText("");
		}
    	else {
			tv.setText(Integer.toString(selectedNumber));
		}
		tv.setTextColor(Color.BLACK);
	}
	
	public void prepareBalls(int ticketType) {
		// textviews
		TableRow tr = (TableRow) findViewById(R.id.TableRowBallsCreateTicket);
		int ballCount = 6;
		
		switch(ticketType) {
		case 3:
			ballCount = 10;
			break;
		}
		
		// Ball IDs run from 1 to ballCount, which the setTextToNumberBalls methods use to find
		// them again.
		for(int i = 0; i<ballCount; i++) {
			RelativeLayout rl = new RelativeLayout(getApplicationContext()); 
			TextView tv = new TextView(getApplicationContext());
			
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		    params2.addRule(RelativeLayout.ALIGN_LEFT,i);
		    params2.addRule(RelativeLayout.ALIGN_TOP,i);
		    params2.addRule(RelativeLayout.ALIGN_RIGHT,i);
		    params2.addRule(RelativeLayout.ALIGN_BOTTOM,i);
			tv.setGravity(Gravity.CENTER);
			tv.setId(i+1);
			tv.setBackgroundResource(R.drawable.ball_blue_mini);
			tv.setLayoutParams(params2);
			    
			rl.addView(tv);
			tr.addView(rl);
			
			// For type 2 this is i = 4, so the row becomes five balls, a plus label with no ID,
			// and ball 6 for the extra number.
			if(ticketType == 2 && i==ballCount-2) {
				RelativeLayout rl2 = new RelativeLayout(getApplicationContext()); 
				TextView tv2 = new TextView(getApplicationContext());
				RelativeLayout.LayoutParams params21 = new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				params21.addRule(RelativeLayout.ALIGN_LEFT,i);
				params21.addRule(RelativeLayout.ALIGN_TOP,i);
				params21.addRule(RelativeLayout.ALIGN_RIGHT,i);
				params21.addRule(RelativeLayout.ALIGN_BOTTOM,i);
				tv2.setGravity(Gravity.CENTER);
				tv2.setText(" + ");
				tv2.setTextColor(Color.BLACK);
				tv2.setLayoutParams(params21);

				rl2.addView(tv2);
				tr.addView(rl2);
	    	}
		}
	}
	
	/**
	 * Returns at once when editedColumn is null or empty, since TextUtils.isEmpty covers both.
	 */
	public void setEditedColumnNumbers() {
		// If edited column information is empty or was not passed, return
		if(TextUtils.isEmpty(editedColumn))
			return;
		
		// Splits the stored column text into its numbers.
		ArrayList<Integer> editedColumnNumbers = new TicketManager().convertCommaSeparatedToArray(editedColumn); 

		for(int i = 0; i < editedColumnNumbers.size(); i++) {
		}
	}
}
