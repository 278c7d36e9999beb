/*
 * Robolectric tests drive ScannerActivity by dispatching touch events to its scanner image and
 * stepping the main looper by hand, then check the bar, sound, vibration, toast and the screen it
 * starts. Before each test, start() sets the shadow media info and builds a fresh activity. The
 * press and release helpers stand for a short hold. The full-hold test instead idles five seconds
 * with the finger down, so the scan runs to its end. Started screens are built from the recorded
 * intent and must finish on back.
 */
package com.zalvirel.bodytemperatureprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.banner.Banner;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

	private ActivityController<ScannerActivity> controller;
	private ScannerActivity activity;

	@Before
	public void start() {
		// The host knows the two sounds; each lasts a minute.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// views are attached before any touch is sent.
		controller = Robolectric.buildActivity(ScannerActivity.class).setup();
		activity = controller.get();
	}

	private void touch(int action) {
		// Every event is built at time 0 and point (0,0), so the tests vary only the action.
		activity.imgViewScanner.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	/** Presses the finger and draws a few frames of the bar's first pass. */
	private void press() {
		touch(MotionEvent.ACTION_DOWN);
		// Tasks run one at a time instead of idling the looper, so the bar's pass is not finished
		// and the hold stays short.
		for (int frame = 0; frame < 5; frame++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	/** Lifts the finger and delivers the bar animation's end. */
	private void release() {
		touch(MotionEvent.ACTION_UP);
		// idle() runs only tasks already due and does not move the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean vibrating() {
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
	}

	private static <T extends Activity> T open(Intent intent, Class<T> type) {
		// Checks that the intent names the expected class, since buildActivity would build
		// whatever type is passed regardless of the intent.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void assertBackLeaves(Activity screen) {
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void startShowsTheScannerScreen() {
		assertEquals(View.VISIBLE, activity.imgViewScanner.getVisibility());
		assertEquals(View.INVISIBLE, activity.imgViewBar.getVisibility());
		assertEquals(12, ((AnimationDrawable) activity.ivPressureLine.getBackground()).getNumberOfFrames());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnHelp).getVisibility());
		RelativeLayout main = (RelativeLayout) activity.findViewById(R.id.rl_scanner);
		// The banner must be the last child of the main layout, behind no other view.
		assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof Banner);
	}

	@Test
	public void holdScansAndReleaseStops() {
		AnimationDrawable frames = (AnimationDrawable) activity.ivPressureLine.getBackground();
		press();
		assertEquals(View.VISIBLE, activity.imgViewBar.getVisibility());
		assertSame(activity.barAnimation, activity.imgViewBar.getAnimation());
		assertTrue(activity.mp.isPlaying() && activity.mp.isLooping());
		assertTrue(vibrating());
		assertTrue(frames.isRunning());

		// Clearing the logs first means the check below only sees logging done on release.
		ShadowLog.clear();
		release();
		assertEquals(View.INVISIBLE, activity.imgViewBar.getVisibility());
		assertFalse(vibrating());
		assertFalse(frames.isRunning());
		// Relies on the StartAppAd class logging "showAd" under its tag.
		assertTrue(ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(log -> log.msg.equals("showAd")));
	}

	@Test
	public void cancelOrLeavingStopsTheScanSound() {
		press();
		touch(MotionEvent.ACTION_CANCEL);
		shadowOf(Looper.getMainLooper()).runOneTask();
		// END is the shadow state after release(), so a cancelled touch must release the scan
		// player, not merely pause it.
		assertEquals(State.END, shadowOf(activity.mp).getState());
		assertFalse(vibrating());

		// A second press after the cancel checks the same teardown when the activity is paused
		// instead.
		press();
		controller.pause();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(State.END, shadowOf(activity.mp).getState());
	}

	@Test
	public void fullHoldOpensTheReading() {
		touch(MotionEvent.ACTION_DOWN);
		// Moving the clock five seconds with no release lets the scan complete on its own.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		int reading = ScannerActivity.randomTemperature;
		// The reading is read from a static field and must lie between 90 and 104 inclusive.
		assertTrue(reading >= 90 && reading <= 104);
		assertEquals(State.END, shadowOf(activity.mp).getState());
		// After the scan player is released, the activity's other player, media, must be playing.
		assertTrue(activity.media.isPlaying());

		ResultActivity result = open(shadowOf(activity).getNextStartedActivity(), ResultActivity.class);
		// The result screen shows the reading as plain decimal text, so 98 shows "98".
		assertEquals("" + reading, ((TextView) result.findViewById(R.id.tvResult)).getText().toString());
		assertBackLeaves(result);
	}

	@Test
	public void shortHoldAsksForAMoment() {
		press();
		release();
		assertEquals("Please Press for a Moment", ShadowToast.getTextOfLatestToast());
		assertEquals(State.END, shadowOf(activity.mp).getState());
		// A short hold starts no other screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void helpButtonOpensTheInstructions() {
		activity.findViewById(R.id.btnHelp).performClick();

		HelpScreen help = open(shadowOf(activity).getNextStartedActivity(), HelpScreen.class);
		// The instructions text must not be empty.
		assertTrue(((TextView) help.findViewById(R.id.textView1)).getText().length() > 0);
		RelativeLayout main = (RelativeLayout) help.findViewById(R.id.rl_help);
		assertTrue(main.getChildAt(main.getChildCount() - 1) instanceof Banner);
		assertBackLeaves(help);
	}
}
