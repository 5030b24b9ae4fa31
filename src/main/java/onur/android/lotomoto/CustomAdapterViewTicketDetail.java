/*
 * Builds one list row for a single ticket column: a 100×100 status icon, then a vertical panel
 * with the column's number balls and a result line. The constructor first loads the parent Ticket
 * from TicketDBAdapter, because the icon, the text and the ball layout depend on the ticket's
 * checked flag and type, not on the detail alone. prepareNumberBalls parses the bracketed number
 * string and uses prepareParams for each cell's layout rules.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class CustomAdapterViewTicketDetail extends LinearLayout {

	public CustomAdapterViewTicketDetail(Context context, TicketDetail ticketDetail) {
		super(context);
		this.setOrientation(HORIZONTAL);
		this.setPadding(0, 6, 0, 6);
		
		// Retrieve the ticket related to the ticket detail
		TicketDBAdapter adapterTicket = new TicketDBAdapter(context);
		// The adapter is opened, read once and closed before any view is built.
		adapterTicket.open();
		
		Ticket ticket = adapterTicket.getTicket(ticketDetail.getTicketID());
		
		adapterTicket.close();
		
		// Image View Params
		LayoutParams Params = new LayoutParams(100, 100);
		Params.setMargins(6, 0, 6, 0);

		// Image View Logo
		ImageView ivLogo = new ImageView(context);
		// Only a checked ticket ("1") gets a win or loss icon. "0.00" gives the delete icon, and
		// any amount other than "0.00" or "xx.xx" gives the accept icon. "xx.xx" leaves the
		// ImageView empty while it still takes its 100×100 space.
		if (ticket.getIsChecked().equals("1")) {
			if (!ticketDetail.getAmountEarned().equals("xx.xx") && !ticketDetail.getAmountEarned().equals("0.00"))
				ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.accept_128x128));
			else if (ticketDetail.getAmountEarned().equals("0.00"))
				ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.delete_128x128));
		}
		else
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.help_128x128));

		this.addView(ivLogo, Params);

		// Vertical Panel Layout Params
		LayoutParams Params1 = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		// Vertical Panel Layout
		LinearLayout PanelV = new LinearLayout(context);
		PanelV.setOrientation(VERTICAL);
		PanelV.setGravity(Gravity.BOTTOM);
		
		if(!ticket.getTicketType().equals("3"))
			PanelV.addView(prepareNumberBalls(context, ticketDetail.getNumbers(), ticket.getTicketType()));
		else
			PanelV.addView(prepareNumberBalls(context, ticketDetail.getNumbers(), ticket.getTicketType()));
		
		// Draw Result Text View
		TextView ticketResult = new TextView(context);
		ticketResult.setTextSize(16);
		if (ticket.getIsChecked().equals("1"))
			ticketResult.setText(String.valueOf(ticketDetail.getNumbersKnown()) + " Bildiniz! " + ticketDetail.getAmountEarned() + " TL Kazandınız!");
		else
			ticketResult.setText("Biletin çekilişi henüz yapılmadı!");
		
		PanelV.addView(ticketResult);

		// Add Vertical Panel View
		this.addView(PanelV, Params1);
	}
	
	/**
	 * Each entry carries one marker character at each end. Both are cut off for the text, and the
	 * opening one picks the ball colour: "(" green, "{" red, anything else blue. For
	 * "(5),{12},[30]" the balls are green 5, red 12 and blue 30.
	 */
	public TableLayout prepareNumberBalls(Context context, String columnNumber, String ticketType){
		// Create Numbers Table Layout
		TableLayout tlNumberBalls = new TableLayout(context);
		
		TableRow trNumberBalls1 = new TableRow(context);
		TableRow trNumberBalls2 = new TableRow(context);
		
		String number = columnNumber;
		
		for(int i = 0; i < columnNumber.split(",").length; i++){	
			RelativeLayout rl = new RelativeLayout(context);

			TextView tv = new TextView(context);
			
			RelativeLayout.LayoutParams params2 = prepareParams(i);
			
			tv.setGravity(Gravity.CENTER);
			
			String nextNumber;
			
			// An entry shorter than two characters, or an empty columnNumber, puts substring's end
			// below its start and throws.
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
			// Ticket type 3 is shown in two rows of five numbers
			if(ticketType.equals("3")){
				// With type "3", entries from index 10 onward are built but attached to neither
				// row, so they do not appear.
				if(i > -1 && i < 5)
					trNumberBalls1.addView(rl);
				if(i > 4 && i < 10)
					trNumberBalls2.addView(rl);
			}
			else
				trNumberBalls1.addView(rl);
			
			// Ticket type 2 gets a "+" before its last number
			if(ticketType.equals("2")){
				// The "+" cell is added right after the second-to-last ball; with a single entry
				// that index would be -1, so no "+" appears.
				if(i == columnNumber.split(",").length - 2){
					rl = new RelativeLayout(context);
					TextView tvPlus = new TextView(context);
					
					params2 = prepareParams(i);
	
					tvPlus.setGravity(Gravity.CENTER);
					tvPlus.setText("+");
					
					tvPlus.setTextColor(Color.WHITE);
					tvPlus.setLayoutParams(params2);
					
					rl.addView(tvPlus);
					trNumberBalls1.addView(rl);
				}
			}
		}
		tlNumberBalls.addView(trNumberBalls1);
		// For other types the second row is left out of the table.
		if(ticketType.equals("3"))
			tlNumberBalls.addView(trNumberBalls2);
		
		return tlNumberBalls;
	}
	
	/**
	 * Builds WRAP_CONTENT params whose four edge alignment rules all name view id i.
	 */
	public RelativeLayout.LayoutParams prepareParams(int i){
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		params2.addRule(RelativeLayout.ALIGN_LEFT, i);
		params2.addRule(RelativeLayout.ALIGN_TOP, i);
		params2.addRule(RelativeLayout.ALIGN_RIGHT, i);
		params2.addRule(RelativeLayout.ALIGN_BOTTOM, i);
		
		return params2;
	}
}
