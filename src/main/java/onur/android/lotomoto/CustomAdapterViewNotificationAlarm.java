/*
 * Builds one list row for a notification alarm: a 50×50 clock icon beside a vertical panel with
 * two lines of text. The first line holds the ticket ID, the ticket type and the date as year
 * month day; the second holds the hour, minute and completion flag, with single spaces between
 * values. prepareEditDeleteButtons wires a button so that a click passes the button's view id to
 * myClick. prepareNotificationAlarmDates builds a separate single-cell table with the same values
 * in another order.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class CustomAdapterViewNotificationAlarm extends LinearLayout {

	public CustomAdapterViewNotificationAlarm(Context context, NotificationAlarm notificationAlarm, int position) {
		super(context);
		this.setOrientation(HORIZONTAL);
		this.setPadding(0, 6, 0, 6);

		// Image View Params
		LayoutParams Params = new LayoutParams(50, 50);
		Params.setMargins(6, 0, 6, 0);

		// Image View Logo
		ImageView ivLogo = new ImageView(context);
		ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.clock_128x128));

		this.addView(ivLogo, Params);

		// Vertical Panel Layout Params
		LayoutParams Params1 = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		// Vertical Panel Layout
		LinearLayout PanelV = new LinearLayout(context);
		PanelV.setOrientation(VERTICAL);
		PanelV.setGravity(Gravity.BOTTOM);
		
		// Ticket and Date Text View
		TextView ticketDate = new TextView(context);
		ticketDate.setTextSize(16);
		ticketDate.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		// Numbers go through Integer.toString with no padding, so a month of 3 shows as "3", not
		// "03".
		ticketDate.setText(Integer.toString(notificationAlarm.getTicketID()) + " " + notificationAlarm.getTicketType() + " " + Integer.toString(notificationAlarm.getYear()) + " " + Integer.toString(notificationAlarm.getMonth()) + " " + Integer.toString(notificationAlarm.getDay()));
		PanelV.addView(ticketDate);
		
		// Time and Status Text View
		TextView ticketResult = new TextView(context);
		ticketResult.setTextSize(16);
		ticketResult.setText(Integer.toString(notificationAlarm.getHour()) + " " + Integer.toString(notificationAlarm.getMinute()) + " " + notificationAlarm.getIsCompleted());
		PanelV.addView(ticketResult);

		// Add Vertical Panel View
		this.addView(PanelV, Params1);
	}
	
	/**
	 * The listener reports v.getId(), the id set on the clicked button, not a list position; the
	 * same button object is returned so the call can be chained.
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
	 * Does nothing in this class, so a click has an effect only where a subclass overrides this
	 * method.
	 */
	public void myClick(int position){}
	
	public TableLayout prepareNotificationAlarmDates(Context context, NotificationAlarm notificationAlarm){
		// Create Alarm Table Layout
		TableLayout tlNumberBalls = new TableLayout(context);
		
		TableRow trNumberBalls = new TableRow(context);
		
		TextView tv = new TextView(context);
		
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Unlike the constructor, the date here is ordered day, month, year, and the time and
		// completion flag share one line with the ticket fields.
		tv.setText(String.valueOf(notificationAlarm.getTicketID()) + " " + notificationAlarm.getTicketType() + " " + String.valueOf(notificationAlarm.getDay()) + " " + String.valueOf(notificationAlarm.getMonth()) + " " + String.valueOf(notificationAlarm.getYear()) + " " + String.valueOf(notificationAlarm.getHour()) + " " + String.valueOf(notificationAlarm.getMinute()) + " " + notificationAlarm.getIsCompleted());

		tv.setTextColor(Color.BLACK);
		tv.setGravity(Gravity.CENTER);

		tv.setLayoutParams(params2);
		trNumberBalls.addView(tv);
		tlNumberBalls.addView(trNumberBalls);
		
		return tlNumberBalls;
	}
}
