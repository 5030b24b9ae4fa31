/*
 * Builds one list row that shows a ticket column as number balls, with no icon or text. The
 * constructor adds the table from prepareNumberBalls directly to the row. prepareEditDeleteButtons
 * hooks a button so its click passes the button's view id to myClick. Parsing follows the same
 * rules as the ticket detail row: each comma-separated entry is framed by one character on each
 * side, and the opening one sets the colour.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class CustomAdapterViewTicketNumbers extends LinearLayout {

	public CustomAdapterViewTicketNumbers(Context context, String ticketColumnNumber, String ticketType, int position) {
		super(context);
		this.setOrientation(HORIZONTAL);
		this.setPadding(0, 6, 0, 6);

		addView(prepareNumberBalls(context, ticketColumnNumber, ticketType));

		// Vertical Panel Layout
		LinearLayout PanelV = new LinearLayout(context);
		PanelV.setOrientation(VERTICAL);
		PanelV.setGravity(Gravity.BOTTOM);
	}
	
	/**
	 * Returns the same button after setting its listener; each click hands v.getId(), not a
	 * position, to myClick.
	 */
	public Button prepareEditDeleteButtons(Button btn){		
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			  myClick(v.getId());
			}
		});
				
		return btn;
	}
	
	/**
	 * Empty here; clicks only do something in a subclass that overrides it.
	 */
	public void myClick(int position){}
	
	public TableLayout prepareNumberBalls(Context context, String columnNumber, String ticketType){
		// Create Numbers Table Layout
		TableLayout tlNumberBalls = new TableLayout(context);
		
		TableRow trNumberBalls = new TableRow(context);
		
		String number = columnNumber;
		
		for(int i = 0; i < columnNumber.split(",").length; i++){	
			RelativeLayout rl = new RelativeLayout(context);

			TextView tv = new TextView(context);
			
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			params2.addRule(RelativeLayout.ALIGN_LEFT, i);
			params2.addRule(RelativeLayout.ALIGN_TOP, i);
			params2.addRule(RelativeLayout.ALIGN_RIGHT, i);
			params2.addRule(RelativeLayout.ALIGN_BOTTOM, i);
			
			tv.setGravity(Gravity.CENTER);
			
			String nextNumber;
			
			// Every entry but the last is cut at the next comma; the last is what remains of
			// number. "(5),{12},[30]" yields green 5, red 12 and blue 30, and an entry under two
			// characters makes substring throw.
			if(i != columnNumber.split(",").length - 1){
				nextNumber = number.substring(0, number.indexOf(","));
				number = number.substring(number.indexOf(",") + 1);
				tv.setText(nextNumber.substring(1,nextNumber.length() - 1));
			}
			else{
				nextNumber = number;
				tv.setText(number.substring(1,number.length() - 1));
			}
			
			tv.setTextColor(Color.BLACK);
			
			if(nextNumber.substring(0, 1).equals("("))
				tv.setBackgroundResource(R.drawable.ball_green_mini);
			else if(nextNumber.substring(0, 1).equals("{"))
				tv.setBackgroundResource(R.drawable.ball_red_mini);
			else
				tv.setBackgroundResource(R.drawable.ball_blue_mini);

			tv.setLayoutParams(params2);
			rl.addView(tv);
			trNumberBalls.addView(rl);
			
			// Ticket type 2 gets a "+" before its last number
			if(ticketType.equals("2")){
				// For type "2" the white "+" cell follows index length−2, so in a six-entry column
				// it sits between the fifth and sixth balls; all cells share one row whatever the
				// type.
				if(i == columnNumber.split(",").length - 2){
					RelativeLayout rl1 = new RelativeLayout(context);
					TextView tvPlus = new TextView(context);
					
					RelativeLayout.LayoutParams params21 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	
					params21.addRule(RelativeLayout.ALIGN_LEFT, i);
					params21.addRule(RelativeLayout.ALIGN_TOP, i);
					params21.addRule(RelativeLayout.ALIGN_RIGHT, i);
					params21.addRule(RelativeLayout.ALIGN_BOTTOM, i);
	
					tvPlus.setGravity(Gravity.CENTER);
					tvPlus.setText("+");
					
					tvPlus.setTextColor(Color.WHITE);
					tvPlus.setLayoutParams(params21);
					
					rl1.addView(tvPlus);
					trNumberBalls.addView(rl1);
				}
			}
		}
		tlNumberBalls.addView(trNumberBalls);
		
		return tlNumberBalls;
	}
}
