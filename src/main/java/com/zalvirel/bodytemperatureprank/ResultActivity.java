/*
 * Shows the temperature ScannerActivity drew, with StartApp slider and banner ads, and passes
 * resume, pause and back events to the ad object. The value is read once from the static field in
 * onCreate, so it reflects the scan that started this screen.
 */
package com.zalvirel.bodytemperatureprank;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

public class ResultActivity extends Activity {
	public TextView tvResult;
	public StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.result);
		StartAppAd.showSlider(this);
		startAppAd = new StartAppAd(this);

		tvResult = (TextView) findViewById(R.id.tvResult);
		// Concatenation turns the int into its decimal text, so 97 shows as 97; passing the bare
		// int to setText would look it up as a string resource ID.
		tvResult.setText("" + ScannerActivity.randomTemperature);

		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rl_result);
		Banner startAppBanner = new Banner(this);
		RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainLayout.addView(startAppBanner, bannerParameters);
	}

	@Override
	protected void onResume() {
		super.onResume();

		startAppAd.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();

		startAppAd.onPause();
	}

	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
	}

}
