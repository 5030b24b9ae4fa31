/*
 * Home screen that sends button taps to the other screens and, when LotoMotoManager.isLite returns
 * true, loads two ad views and listens to their callbacks. onCreate sets the home layout before
 * looking up the ad views, because findViewById can only find them once the layout is in place.
 * Each of the two click handlers takes the tapped View, switches on its id and opens one child
 * screen with request code 0. Nearly every ad callback only logs; a failed load hides its view and
 * a successful one shows it again.
 */
package onur.android.lotomoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;
import com.mobclix.android.sdk.MobclixIABRectangleMAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

public class ActivityLotoMoto extends Activity implements MobclixAdViewListener, MobclixFullScreenAdViewListener  {
	/**
	 * The ad views are assigned only inside the isLite branch of onCreate, so they stay null in
	 * the other case.
	 */
	MobclixIABRectangleMAdView adview;
	MobclixMMABannerXLAdView adview_banner;
	MobclixFullScreenAdView fsAdView;
	
	/**
	 * Log tag shared by every ad callback in this class.
	 */
	private static String TAG = "MobclixAdvertisingView";
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.home);
		
		LotoMotoManager manager = new LotoMotoManager();
		// Ad views are looked up and requested only here; outside this branch no ad is fetched at
		// all.
		if(manager.isLite(this))
		{
			adview = (MobclixIABRectangleMAdView)findViewById(R.id.advertising_rectangle_view);
		    // Listeners are registered before getAd so that the load result reaches the callbacks
		    // below.
		    adview.addMobclixAdViewListener(this); 
		    
		    adview_banner = (MobclixMMABannerXLAdView)findViewById(R.id.advertising_banner_view);
		    adview_banner.addMobclixAdViewListener(this); 
		    
		    adview.getAd();
		    adview_banner.getAd();
		}
	}
	
	public void myClickHandler(View target) {
		
			// This initial Intent is replaced in each case; an id that matches no case starts
			// nothing.
			Intent myIntent = new Intent();	 
			
			switch (target.getId())
			{
				case R.id.buttonAddNewTicket:
					myIntent = new Intent(target.getContext(), ActivitySelectTicketType.class);
					startActivityForResult(myIntent, 0);
				break;
				
				case R.id.buttonPreviousTickets:
					myIntent = new Intent(target.getContext(), ActivityPreviousTicketsNew.class);
					startActivityForResult(myIntent, 0);
				break;
				
				case R.id.buttonLotteryResults:
					myIntent = new Intent(target.getContext(), ActivityDisplayLotteryDrawsNew.class);
					startActivityForResult(myIntent, 0);
				break;
			}
	}
	
	public void myClickHandler2(View target) {
		
		Intent myIntent = new Intent();	 
		
		switch (target.getId())
		{
			case R.id.buttonSettings:
				myIntent = new Intent(target.getContext(), ActivitySettings.class);
				startActivityForResult(myIntent, 0);
			break;
			
			case R.id.buttonHelp:
				myIntent = new Intent(target.getContext(), ActivityDisplayHelp.class);
				// The help screen reads a ticketType extra, and this handler always passes 1.
				myIntent.putExtra("ticketType", 1); 
				startActivityForResult(myIntent, 0);
			break;
			
			case R.id.buttonAbout:
				myIntent = new Intent(target.getContext(), ActivityDisplayInfo.class);
				startActivityForResult(myIntent, 0);
			break;
		}
}
	
	
	
	@Override
	public void onDismissAd(MobclixFullScreenAdView fullScreenAdView) {
		Log.v(TAG, "MobclixFullScreenAdView dismissed."); 
	}

	@Override
	public void onFailedLoad(MobclixFullScreenAdView fullScreenAdView, int errorCode) {
		Log.v(TAG, "MobclixFullScreenAdView failed to load with error code: " + errorCode); 
	}

	@Override
	public void onFinishLoad(MobclixFullScreenAdView fullScreenAdView) {
		Log.v(TAG, "MobclixFullScreenAdView loaded."); 
		Toast.makeText(this, "Full Screen Ad loaded.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPresentAd(MobclixFullScreenAdView fullScreenAdView) {
		Log.v(TAG, "MobclixFullScreenAdView presented."); 
	}
	
	
	

	@Override
	public String keywords() {
		return null;
	}

	@Override
	public void onAdClick(MobclixAdView ad) {
		Log.v(TAG, "Ad clicked!"); 
	}

	@Override
	public void onCustomAdTouchThrough(MobclixAdView ad, String response) {
		Log.v(TAG, "The custom ad responded with '" + response + "' when touched!");
	}

	@Override
	public void onFailedLoad(MobclixAdView ad, int errorCode) {
		Log.v(TAG, "The ad request failed with error code: " + errorCode);
		
		// View.GONE takes the failed ad out of the layout entirely, so it leaves no empty space,
		// unlike INVISIBLE.
		ad.setVisibility(View.GONE);
	}

	@Override
	public boolean onOpenAllocationLoad(MobclixAdView ad, int openAllocationCode) {
		Log.v(TAG, "The ad request returned open allocation code: " + openAllocationCode);
		return false;
	}	

	@Override
	public void onSuccessfulLoad(MobclixAdView ad) {
		Log.v(TAG, "The ad request was successful!");
		
		// This is the counterpart of onFailedLoad, so a view hidden after one failure becomes
		// visible again when a later request succeeds.
		ad.setVisibility(View.VISIBLE);
	}

	@Override
	public String query() {
		return "query";
	}
	

}
