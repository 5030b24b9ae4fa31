/*
 * Builds one list row for a draw: a 100×100 lottery logo on the left and, beside it, a vertical
 * panel with the draw date in bold, a row of number balls and the draw ID. The constructor reads
 * every value from the DrawDetail it is given. It calls prepareNumberBalls to turn the
 * comma-separated number string into ball views, so the whole row is fixed at construction time.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class CustomAdapterViewDrawDetail extends LinearLayout {

	public CustomAdapterViewDrawDetail(Context context, DrawDetail drawDetail) {
		super(context);
		this.setOrientation(HORIZONTAL);
		this.setPadding(0, 6, 0, 6);

		// Image View Params
		LayoutParams Params = new LayoutParams(100, 100);
		Params.setMargins(6, 0, 6, 0);

		// Image View Logo
		ImageView ivLogo = new ImageView(context);
		// Ticket types 1 to 4 each pick their own logo; any other value, including 0 or a negative
		// number, falls through to the last logo.
		if (drawDetail.getTicketType() == 1) {
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.sayisal_logo_transparent));
		} else if (drawDetail.getTicketType()  == 2) {
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.sanstopu_logo_transparent));
		} else if (drawDetail.getTicketType() == 3) {
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.onnumara_logo_transparent));
		} else if (drawDetail.getTicketType() == 4) {
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.superloto_logo_transparent));
		} else {
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.millipiyango_logo_transparent));
		}

		this.addView(ivLogo, Params);

		// Vertical Panel Layout Params
		LayoutParams Params1 = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		// Vertical Panel Layout
		LinearLayout PanelV = new LinearLayout(context);
		PanelV.setOrientation(VERTICAL);
		PanelV.setGravity(Gravity.BOTTOM);

		// Draw Date Text View
		TextView textName = new TextView(context);
		textName.setTextSize(16);
		textName.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		textName.setText(drawDetail.getDrawDate());
		PanelV.addView(textName);

		// Numbers View
		PanelV.addView(prepareNumberBalls(context, drawDetail.getDrawNumbers()));
		
		// Draw ID Text View
		TextView textAddress = new TextView(context);
		textAddress.setTextSize(16);
		textAddress.setText(Integer.toString(drawDetail.getDrawID()));
		PanelV.addView(textAddress);

		// Add Vertical Panel View
		this.addView(PanelV, Params1);
	}
	
	/**
	 * Walks the string one comma-separated entry at a time, cutting the head off number on each
	 * pass, and drops the first character of every entry before showing it. For " 7, 23" the balls
	 * read "7" and "23". All balls share one TableRow, so they lie on a single line.
	 */
	public TableLayout prepareNumberBalls(Context context, String drawNumber){		
		// Create Numbers Table Layout
		TableLayout tlNumberBalls = new TableLayout(context);
		
		TableRow trNumberBalls = new TableRow(context);
		
		String number = drawNumber;
		
		// The count comes from split(","), while the text comes from indexOf on the shrinking
		// copy, so both depend on the same separators. An empty string still counts as one entry
		// and reaches the last branch, where substring(1, 0) throws.
		for(int i = 0; i < drawNumber.split(",").length; i++){	
			RelativeLayout rl = new RelativeLayout(context);

			TextView tv = new TextView(context);
			
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			params2.addRule(RelativeLayout.ALIGN_LEFT, i);
			params2.addRule(RelativeLayout.ALIGN_TOP, i);
			params2.addRule(RelativeLayout.ALIGN_RIGHT, i);
			params2.addRule(RelativeLayout.ALIGN_BOTTOM, i);
			tv.setGravity(Gravity.CENTER);
			
			// Every entry but the last ends at a comma; the last is whatever is left of number
			// after the earlier passes removed their heads.
			if(i != drawNumber.split(",").length - 1){
				String nextNumber = number.substring(0, number.indexOf(","));
				number = number.substring(number.indexOf(",") + 1);
				
				tv.setText(nextNumber.substring(1,nextNumber.length()));
			}
			else{
				tv.setText(number.substring(1,number.length()));
			}
			
			tv.setTextColor(Color.BLACK);
			tv.setBackgroundResource(R.drawable.ball_blue_mini);

			tv.setLayoutParams(params2);
			rl.addView(tv);
			trNumberBalls.addView(rl);
		}
		tlNumberBalls.addView(trNumberBalls);
		
		return tlNumberBalls;
	}
}
