package onur.android.lotomoto;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * One list row of up to seven numbered buttons, chosen by the row position.
 */
class CustomButtonAdapterView extends LinearLayout {

	public CustomButtonAdapterView(Context context, int number, int position) {
		super(context);
		this.setOrientation(HORIZONTAL);
		this.setPadding(0, 6, 0, 6);

		// Item Params
		LayoutParams Params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		Params.setMargins(6, 0, 6, 0);

		// Vertical Panel Layout Params
		LayoutParams Params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// Vertical Panel Layout
		LinearLayout PanelV = new LinearLayout(context);
		PanelV.setOrientation(VERTICAL);
		PanelV.setGravity(Gravity.BOTTOM);

		LayoutParams tlParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TableLayout tl = new TableLayout(context);
		tl.setLayoutParams(tlParams);
		TableRow tr = new TableRow(context);
		tr.setLayoutParams(tlParams);
		
		// Each row holds seven number buttons
		for (int i = 0; i < 7; i++) {
			Button btn = new Button(context);
			// The button number is position * 7 + i + 1. Position 0 gives 1 to 7 and position 6
			// gives 43 to 49. Position 7 would give 50 to 56, all skipped, leaving an empty row.
			final int buttonText = ((position * 7) + i) + 1;
			// Only numbers below 50 get a button
			if (buttonText < 50) {
				// The id equals the number shown, so a click handler can read it back through
				// getId.
				btn.setId(buttonText);

				// Set the text for the button
				btn.setText(Integer.toString(buttonText));
				
				// The size is a fixed 30 by 30 in raw pixels, not density-scaled.
				tr.addView(btn, 30, 30);
				
				// Set the onclick listener for the button
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
		}
		tl.addView(tr);
		PanelV.addView(tl);
		
		// Add Vertical Panel View
		this.addView(PanelV, Params1);
	}
}
