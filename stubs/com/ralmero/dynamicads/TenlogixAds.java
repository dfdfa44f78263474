/*
 * Stand-in for the maker's ad library, which cannot be had here. It shows no ads and keeps no
 * state; getExitAd ends as an exit ad ends, with the given activity finishing.
 */
package com.ralmero.dynamicads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class TenlogixAds {

	public static final int ScreenOrientation_Portrait = 1;

	public static void enableAds(boolean a, boolean b, boolean c, boolean d, boolean e, boolean f,
			boolean g, boolean h) {
	}

	public static void initTenlogixAds(Context context, String appName, boolean testMode, int orientation) {
	}

	public static void onCreate(Activity activity, ViewGroup adLayout, String adPlace, Object listener) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void dismissAll() {
	}

	public static void getInterestitial(String adPlace, Activity activity) {
	}

	public static void getExitAd(String adPlace, Activity activity) {
		activity.finish();
	}
}
