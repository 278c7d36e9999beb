/*
 * Runs a prank scan while a finger is held on the scanner image: a looping sound, vibration, a bar
 * sweeping with a repeating translate animation and a frame animation. The touch listener starts
 * all of these on press and stops them on release. The animation listener counts repeats, and when
 * the animation ends with exactly three, it draws a random temperature into the static field,
 * plays the end sound and opens ResultActivity; other endings show a toast. onPause ends any
 * running scan and onDestroy releases the end sound.
 */
package com.zalvirel.bodytemperatureprank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

import java.util.Random;

public class ScannerActivity extends Activity {
	/**
	 * Never reset in this activity and incremented together with Counter, so it is always at least
	 * Counter and counts repeats across all presses.
	 */
	int counterAnimation = 0;
	/**
	 * Static so that ResultActivity can read randomTemperature after it starts.
	 */
	public static int randomTemperature, randomPressure;
	Animation barAnimation; // Animator
	ImageView imgViewScanner, imgViewBar, ivPressureLine; // ImageViews
	/**
	 * mp is created anew on each press for the looping scan sound; media holds the end sound for
	 * the life of the activity.
	 */
	MediaPlayer mp, media; // Media Players
	/**
	 * Repeats of the bar animation in the current press; zeroed on release and after a result.
	 */
	int Counter = 0;
	public StartAppAd startAppAd;

	private AnimationDrawable frameAnimation; // Frame Animation

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		setContentView(R.layout.main_scanner_activity);

		StartAppAd.showSlider(this);
		startAppAd = new StartAppAd(this);
		// Must run before the views are used below, since the fields are null until it fills them.
		initialize();

		barAnimation = AnimationUtils.loadAnimation(this, R.anim.translate); // Initializing
																			// Translate
																			// Animation

		media = MediaPlayer.create(getApplicationContext(), R.raw.bpend);
		ivPressureLine.setBackgroundResource(R.drawable.frame_animation); // Set
																			// Drawable
																			// Frame
																			// Animation

		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rl_scanner);
		Banner startAppBanner = new Banner(this);
		RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainLayout.addView(startAppBanner, bannerParameters);

		// Needs the background set above first; the cast holds only if frame_animation is an
		// animation-list drawable.
		frameAnimation = (AnimationDrawable) ivPressureLine.getBackground();

		// Returning true consumes ACTION_DOWN, which is what lets ACTION_UP and ACTION_CANCEL
		// reach this listener.
		imgViewScanner.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {

				// The bar is shown on every touch event, not only on ACTION_DOWN.
				imgViewBar.setVisibility(View.VISIBLE);
				imgViewBar.bringToFront();

				Animation an = new TranslateAnimation(0, 0, 0, 400);
				Vibrator v = (Vibrator) getApplication().getSystemService(
						Context.VIBRATOR_SERVICE); // Vibrator Initializing

				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:

					imgViewScanner.setImageResource(R.drawable.finger_selector);
					// A new player per press, released in onAnimationEnd when that press's scan
					// ends.
					mp = MediaPlayer.create(getApplicationContext(),
							R.raw.bpscaning);

					mp.start();
					mp.setLooping(true);

					an.setFillAfter(false);
					imgViewBar.startAnimation(barAnimation);
					// Vibrates for up to 8 seconds, and ACTION_UP or ACTION_CANCEL cancels it early.
					v.vibrate(8000);
					frameAnimation.start();

					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:

					imgViewScanner.setImageResource(R.drawable.finger);

					v.cancel();
					// Shows an interstitial on each release, then loads another for the next one.
					startAppAd.showAd();
					startAppAd.loadAd();

					// Zeroed before the animation is cleared, so the end callback that follows
					// sees 0 and takes the toast branch instead of showing a result.
					Counter = 0;
					imgViewBar.setBackgroundResource(R.drawable.bar); // reset
																		// the
																		// bar
																		// image
					imgViewBar.bringToFront();
					imgViewBar.clearAnimation();

					// INVISIBLE, so the bar keeps its layout space.
					imgViewBar.setVisibility(View.INVISIBLE);
					frameAnimation.stop();

					break;
				}
				return true;
			}
		});

		/* Counts the scan passes and shows the result once enough have run */

		barAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// Both counters rise on each repeat; the end callback decides from Counter alone
				// whether the scan ran long enough.
				counterAnimation++;
				Counter++;
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// For example, three repeats before the end leave Counter at 3 and give a result,
				// while a release after two repeats has already reset it to 0.
				if (Counter == 3) {

					if (counterAnimation >= 2) {

						// nextInt(15) yields 0 to 14, so the temperature is 90 to 104; a draw of 7
						// gives 97.
						randomTemperature = new Random().nextInt(15) + 90;
						// Stops the looping scan sound before the end sound so the two do not
						// overlap.
						if (mp.isPlaying()) {
							mp.stop();
							mp.release();
							media.start();
						}
						Counter = 0;

						Intent it = new Intent(getApplicationContext(),
								ResultActivity.class);
						startActivity(it);

					} else {
						Toast.makeText(getApplicationContext(),
								"Please Press Again", Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"Please Press for a Moment", Toast.LENGTH_SHORT)
							.show();
					// Releases this press's player so the next ACTION_DOWN can create a fresh one.
					if (mp.isPlaying()) {
						mp.stop();
						mp.release();
					}
				}

			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends a scan still running, so onAnimationEnd stops and releases its player.
		imgViewBar.clearAnimation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// media is created once in onCreate, so it is released only here.
		media.release();
	}

	// ===================================================================//
	/**
	 * This Method Find ID of all view Elements
	 */
	private void initialize() {

		imgViewScanner = (ImageView) findViewById(R.id.ImageViewScanner);
		imgViewBar = (ImageView) findViewById(R.id.ImageViewBar);
		ivPressureLine = (ImageView) findViewById(R.id.ivPressureLine);

	}

	/**
	 * Its View parameter fits the signature a layout onClick attribute needs; an ad is shown
	 * before the help screen opens.
	 */
	public void helpScreen(View v) {

		startAppAd.showAd();
		startAppAd.loadAd();

		Intent it = new Intent(this, HelpScreen.class);
		startActivity(it);

	}

}
