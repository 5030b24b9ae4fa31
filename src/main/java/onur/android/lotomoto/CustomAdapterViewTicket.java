/*
 * Builds one list row for a saved ticket: a 50×50 logo chosen from the ticket type, then a
 * vertical panel with two lines. The first is the ticket date in long form; the second either says
 * the draw is not ready or shows the amount earned. The date passes through
 * LotoMotoManager.convertShortDateToLongDate, and prepareTicketResultImage separately maps an
 * amount string to a status icon.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.text.ParseException;

class CustomAdapterViewTicket extends LinearLayout {

	public CustomAdapterViewTicket(Context context, Ticket ticket) {
		super(context);
		this.setOrientation(HORIZONTAL);
		this.setPadding(0, 6, 0, 6);

		// Image View Params
		LayoutParams Params = new LayoutParams(50, 50);
		Params.setMargins(6, 0, 6, 0);

		// Image View Logo
		ImageView ivLogo = new ImageView(context);
		// The type is held as a string, so it is compared with "1" to "5"; anything else, such as
		// "0" or "6", gets the help icon.
		if (ticket.getTicketType().equals(Integer.toString(1))) {
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.sayisal_logo_transparent));
		} else if (ticket.getTicketType().equals(Integer.toString(2))) {
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.sanstopu_logo_transparent));
		} else if (ticket.getTicketType().equals(Integer.toString(3))) {
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.onnumara_logo_transparent));
		} else if (ticket.getTicketType().equals(Integer.toString(4))) {
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.superloto_logo_transparent));
		} else if (ticket.getTicketType().equals(Integer.toString(5))) {
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.millipiyango_logo_transparent));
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

		// Ticket Date Text View
		TextView ticketDate = new TextView(context);
		ticketDate.setTextSize(16);
		ticketDate.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		
		// If the stored date cannot be parsed, the stack trace is printed and the date TextView is
		// still added with no text, so the row keeps its shape.
		try {
			ticketDate.setText(new LotoMotoManager().convertShortDateToLongDate(ticket.getTicketDate()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		PanelV.addView(ticketDate);
		
		// Ticket Result Text View
		TextView ticketResult = new TextView(context);
		ticketResult.setTextSize(16);
		
		// Only the exact value "0" counts as not yet checked; any other value shows the earned
		// amount followed by the TL suffix.
		if (ticket.getIsChecked().equals("0"))
			ticketResult.setText(R.string.drawNotReady);
		else
			ticketResult.setText(String.valueOf(ticket.getAmountEared()) + " TL Kazandınız!");
		
		PanelV.addView(ticketResult);

		// Add Vertical Panel View
		this.addView(PanelV, Params1);
	}
	
	public TableLayout prepareTicketResultImage(Context context, String amountEarned){		
		TableLayout tlNumberBalls = new TableLayout(context);

		LayoutParams Params2 = new LayoutParams(50, 50);
		Params2.setMargins(6, 0, 6, 0);

		// Image View for Ticket Result
		ImageView ivLogoResult = new ImageView(context);
		// Matching is on exact text, not numeric value: "-1.00" gives the search icon and "0.0"
		// the delete icon, while other spellings such as "0.00" or "-1.0" reach the accept icon.
		if (amountEarned.equals("-1.00")) {
			ivLogoResult.setImageDrawable(context.getResources().getDrawable(R.drawable.search_128x128));
		} else if(amountEarned.equals("0.0")){
			ivLogoResult.setImageDrawable(context.getResources().getDrawable(R.drawable.delete_128x128));
		}
		else
    		ivLogoResult.setImageDrawable(context.getResources().getDrawable(R.drawable.accept_128x128));
		tlNumberBalls.addView(ivLogoResult, Params2);
		
		return tlNumberBalls;
	}
}
