/*
 * Stand-in for the Mobclix ad SDK, which cannot be had. The app only names this type; it never
 * shows a full-screen ad.
 */
package com.mobclix.android.sdk;

public class MobclixFullScreenAdView {
}
