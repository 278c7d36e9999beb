/*
 * Shows the help layout with StartApp ads: onCreate starts the SDK, shows a slider and pins a
 * banner to the layout, and a back press goes to the ad object before the activity finishes.
 */
package com.zalvirel.bodytemperatureprank;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

public class HelpScreen extends Activity {
	
	public StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		
		/** set view now */
		setContentView(R.layout.help);
		StartAppAd.showSlider(this);
		startAppAd = new StartAppAd(this);
		// The layout must be set first or this lookup finds nothing, and rl_help has to be a
		// RelativeLayout for the cast and the rules below.
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rl_help);
		Banner startAppBanner = new Banner(this);
		RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams( 
			RelativeLayout.LayoutParams.WRAP_CONTENT,
		        RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL); 
			bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 
			mainLayout.addView(startAppBanner, bannerParameters); 
	
	}
	
	public void onBackPressed() { 
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

}
