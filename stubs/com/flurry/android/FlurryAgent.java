/*
 * Stand-in for the Flurry analytics service, which no registry here serves. It sends nothing.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void setUseHttps(boolean useHttps) {
	}

	public static void onPageView() {
	}

	public static void logEvent(String event) {
	}
}
