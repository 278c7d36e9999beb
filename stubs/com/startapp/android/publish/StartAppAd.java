/*
 * Stand-in for the StartApp ad service's ad object, which is not rebuilt here: it shows no ad
 * and only logs what the activities ask of it.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public static void showSlider(Context context) {
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}

	public void onBackPressed() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

}
