/*
 * Builds one lottery-draw row in code as a horizontal layout. It starts with a 50-pixel logo
 * chosen from the draw's ticket-type code. A vertical panel follows, holding the long-form draw
 * date, the drawn numbers as ball-shaped text views, and a line of winner places. Numbers go on a
 * single table row, with a "+" before the last one for type "2", or across three rows for type
 * "3". Each helper returns a new view tree, so the constructor only assembles the pieces.
 */
package onur.android.lotomoto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.ParseException;
import java.util.List;

public class CustomAdapterViewDraw extends LinearLayout {

	public CustomAdapterViewDraw(Context context, LotteryDraw lotteryDraw) {
		super(context);

		this.setOrientation(HORIZONTAL);
        this.setPadding(0, 6, 0, 6);
		// The LayoutParams sizes, padding and margins are raw pixels, so the logo's physical size
		// varies with screen density.
		LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(50, 50);
		Params.setMargins(6, 0, 6, 0);
		ImageView ivLogo = new ImageView(context);
		// Type codes are compared as strings, so getTicketType must not return null.
		if(lotteryDraw.getTicketType().equals("1")){
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.sayisal_logo_transparent));
		}else if(lotteryDraw.getTicketType().equals("2")){
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.sanstopu_logo_transparent));
		}else if(lotteryDraw.getTicketType().equals("3")){
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.onnumara_logo_transparent));
		}else if(lotteryDraw.getTicketType().equals("4")){
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.superloto_logo_transparent));
		}else{
			// Any code other than "1" to "4" falls through to this logo.
			ivLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.millipiyango_logo_transparent));
		}
		this.addView(ivLogo, Params);
		
		LinearLayout.LayoutParams Params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		LinearLayout panelV = new LinearLayout(context);
		panelV.setOrientation(LinearLayout.VERTICAL);
		panelV.setGravity(Gravity.BOTTOM);
		TextView textName = new TextView(context);
		textName.setTextSize(16);
		textName.setTypeface(Typeface.DEFAULT , Typeface.BOLD);
		LotoMotoManager globalHelper = new LotoMotoManager();
		String longDate;
		// If the date cannot be converted, the error is printed and textName is still added with
		// no text, which keeps the panel's layout.
		try {
			longDate = globalHelper.convertShortDateToLongDate(lotteryDraw.getDate());
			textName.setText(longDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		panelV.addView(textName);
		// On Numara draws have too many numbers for one row
		if(!lotteryDraw.getTicketType().equals("3")){
			panelV.addView(this.prepareNumberBalls(context, lotteryDraw.getLuckyNumbers(), lotteryDraw.getTicketType()));
		}else{
			panelV.addView(this.prepareNumberBallsForOnNumara(context, lotteryDraw.getLuckyNumbers(), lotteryDraw.getTicketType()));
		}
		TextView textAddress = new TextView(context);
		textAddress.setTextSize(16);
		textAddress.setText(this.prepareWinnerPlaces(lotteryDraw.getWinnerPlaces(), lotteryDraw.getWinnerCounts()));
		panelV.addView(textAddress);
		this.addView(panelV, Params1);
	}
	
	/**
	 * Joins award places with " , "; for example, [A, B, C] gives "A , B , C". With no places it
	 * shows only the first winner count, so that count must exist or get(0) throws.
	 */
	public String prepareWinnerPlaces(List<String> awardPlaces, List<String> winnerCounts){
		String winnerPlaces = "";
		if(awardPlaces.size() > 0){
			for(int i=0; i<awardPlaces.size(); i++){
				if(i == awardPlaces.size()-1){
					winnerPlaces += awardPlaces.get(i);
				}else{
					winnerPlaces += awardPlaces.get(i)+" , ";
				}
			}
		}else{
			winnerPlaces = winnerCounts.get(0);
		}
		return winnerPlaces;
	}
	
	public TableLayout prepareNumberBalls(Context context, List<String> luckyNumbers, String ticketType){
		TableLayout tlNumberBalls = new TableLayout(context);
		TableRow trNumberBalls = new TableRow(context);
		for(int i=0; i<luckyNumbers.size(); i++){
			RelativeLayout rl = new RelativeLayout(context);
			TextView tv = new TextView(context);
			RelativeLayout.LayoutParams params2 = this.prepareParams(i);
			tv.setGravity(Gravity.CENTER);
			tv.setText(luckyNumbers.get(i));
			tv.setTextColor(Color.BLACK);
			tv.setBackgroundResource(R.drawable.ball_blue_mini);
			tv.setLayoutParams(params2);
			rl.addView(tv);
			trNumberBalls.addView(rl);
			
			// Sans Topu: separate the last (bonus) number with a "+"
			if(ticketType.equals("2") && (i == luckyNumbers.size()-2)){
				// Inserted right after the second-to-last ball. With six numbers, i == 4 adds the
				// plus, giving five balls, then "+", then the sixth ball.
				RelativeLayout rl3 = new RelativeLayout(context);
				TextView tvPlus = new TextView(context);
				params2 = this.prepareParams(i);
				tvPlus.setGravity(Gravity.CENTER);
				tvPlus.setText(" + ");
				tvPlus.setTextColor(Color.WHITE);
				tvPlus.setLayoutParams(params2);
				rl3.addView(tvPlus);
				trNumberBalls.addView(rl3);
			}
			
		}
		tlNumberBalls.addView(trNumberBalls);
		return tlNumberBalls;
	}
	
	public TableLayout prepareNumberBallsForOnNumara(Context context, List<String> luckyNumbers, String ticketType){
		TableLayout tlNumberBalls = new TableLayout(context);
		TableRow trNumberBalls1 = new TableRow(context);
		TableRow trNumberBalls2 = new TableRow(context);
		TableRow trNumberBalls3 = new TableRow(context);
		
		for(int i=0; i<luckyNumbers.size(); i++){
			RelativeLayout rl = new RelativeLayout(context);
			TextView tv = new TextView(context);
			RelativeLayout.LayoutParams params2 = this.prepareParams(i);
			tv.setGravity(Gravity.CENTER);
			tv.setText(luckyNumbers.get(i));
			tv.setTextColor(Color.BLACK);
			tv.setBackgroundResource(R.drawable.ball_blue_mini);
			tv.setLayoutParams(params2);
			rl.addView(tv);
			// 8 + 8 + 6 balls over three rows
			if((i > -1) && (i < 8)){
				trNumberBalls1.addView(rl);
			}
			if((i > 7) && (i < 16)){
				trNumberBalls2.addView(rl);
			}
			// Indexes 22 and above match no range, so those balls are built but never added. With
			// fewer than 22 numbers, the later rows stay short or empty.
			if((i > 15) && (i < 22)){
				trNumberBalls3.addView(rl);
			}
		}
		
		// All three rows are added even when they are empty.
		tlNumberBalls.addView(trNumberBalls1);
		tlNumberBalls.addView(trNumberBalls2);
		tlNumberBalls.addView(trNumberBalls3);
		return tlNumberBalls;
	}
	
	/**
	 * Returns a new WRAP_CONTENT params object whose left, top, right and bottom alignment rules
	 * all point at the view ID equal to i. Callers get a fresh instance each time, so views never
	 * share params.
	 */
	public RelativeLayout.LayoutParams prepareParams(int i){
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
			    RelativeLayout.LayoutParams.WRAP_CONTENT,
			    RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.ALIGN_LEFT, i);
		params2.addRule(RelativeLayout.ALIGN_TOP, i);
		params2.addRule(RelativeLayout.ALIGN_RIGHT, i);
		params2.addRule(RelativeLayout.ALIGN_BOTTOM, i);
		return params2;
	}
}
