/*
 * Stand-in for the Mobclix ad SDK, which cannot be had. There is no ad network here: an ad view
 * inflates from the layouts and shows nothing, and every ad request fails.
 */
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MobclixAdView extends FrameLayout {
	/** The code the listeners get for a request that no ad network answered. */
	public static final int ERROR_NO_AD_NETWORK = -1;

	private final List<MobclixAdViewListener> listeners = new ArrayList<MobclixAdViewListener>();

	public MobclixAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addMobclixAdViewListener(MobclixAdViewListener listener) {
		listeners.add(listener);
	}

	/** Tells each listener that the load failed. */
	public void getAd() {
		for (MobclixAdViewListener listener : listeners) {
			listener.onFailedLoad(this, ERROR_NO_AD_NETWORK);
		}
	}

	public void pause() {
	}
}
