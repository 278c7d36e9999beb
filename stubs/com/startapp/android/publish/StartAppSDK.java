/*
 * Stand-in for the StartApp ad service's SDK, which is not rebuilt here: it only lets the
 * activities run, with the members that they call.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	/**
	 * Empty here, so the ids and flag are ignored, whereas StartApp's real init sets up its SDK
	 * with them.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}

}
