/*
 * Robolectric tests that build the launcher activity through one controller and check what it
 * shows: a full-screen game web view loaded from an asset, a banner that loads once or on a timer
 * depending on openRefresh, a banner that moves to the top when tapped, a hint toast at five
 * seconds, the top and rate buttons, the Back exit dialog and the boot receiver. Each test calls
 * start first, because the helpers read the activity it stores.
 */
package com.elrovio.anwendungen_daniel.tatoveringmanicure;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.ads.AdView;
import java.time.Duration;
import java.util.Arrays;
import java.util.TimerTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DanielTest {
	private final ActivityController<daniel> controller = Robolectric.buildActivity(daniel.class);
	private daniel activity;

	/**
	 * Sets openRefresh on the not yet created activity so the flag is in place before setup runs
	 * create, start and resume.
	 */
	private daniel start(boolean openRefresh) {
		controller.get().openRefresh = openRefresh;
		return activity = controller.setup().get();
	}

	/**
	 * The banner must be the first child of the ad layout; a missing child gives null and another
	 * view type a ClassCastException.
	 */
	private AdView banner() {
		return (AdView) ((LinearLayout) activity.findViewById(R.id.adlayout)).getChildAt(0);
	}

	private void assertMarketPageOpened() {
		assertEquals("market://details?id=" + activity.getPackageName(),
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void launcherOpensTheGameFullScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// Restricting the intent to this package ignores other apps' launchers; with no match this
		// returns null and the next line fails.
		ResolveInfo launcher = context.getPackageManager().resolveActivity(main.setPackage(context.getPackageName()), 0);
		assertEquals(daniel.class.getName(), launcher.activityInfo.name);
		start(true);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		WebView game = activity.findViewById(R.id.webview);
		assertTrue(game.getSettings().getJavaScriptEnabled());
		assertEquals(WebSettings.PluginState.ON, game.getSettings().getPluginState());
		assertEquals(Color.BLACK, shadowOf(game).getBackgroundColor());
		assertEquals("file:///android_asset/dan.swf", shadowOf(game).getLastLoadedUrl());
		activity.getAssets().open("dan.swf").close();
	}

	@Test
	public void bannerLoadsAnAdOnTheUiThread() throws Exception {
		start(true);
		// Polls up to 200 times at 10 ms, about two seconds of real time, because the first load
		// arrives off the main thread; idling runs what it posted, and the loop ends as soon as a
		// child exists.
		for (int i = 0; i < 200 && banner().getChildCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(daniel.admob_id, ((TextView) banner().getChildAt(0)).getText().toString());
	}

	@Test
	public void withoutRefreshTheBannerLoadsOnceInOnCreate() throws Exception {
		start(false);
		View ad = banner().getChildAt(0);
		assertNotNull(ad);
		// Waits real time and runs posted work so that a timed reload would have happened; loadAd
		// removes all views and adds a new one, so the same instance proves there was no reload.
		Thread.sleep(100);
		shadowOf(getMainLooper()).idle();
		assertSame(ad, banner().getChildAt(0));
	}

	@Test
	public void destroyStopsTheBannerRefresh() {
		start(true);
		controller.pause().stop().destroy();
		// A java.util.Timer rejects new tasks with IllegalStateException once cancelled, so this
		// passes only if destroy cancelled the timer.
		assertThrows(IllegalStateException.class, () -> activity.timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	@Test
	public void tappedBannerMovesToTheTop() {
		LinearLayout adLayout = start(false).findViewById(R.id.adlayout);
		assertEquals(Gravity.BOTTOM, adLayout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		banner().performClick();
		assertEquals(Gravity.TOP, adLayout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
	}

	@Test
	public void pushHintShowsFiveSecondsAfterStart() {
		long created = SystemClock.uptimeMillis();
		start(false);
		// Advances the paused clock to 4999 ms after the time read before setup: if setup used 300
		// ms, this idles 4699 ms, and the next 1 ms idle reaches exactly 5000.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 4999 - SystemClock.uptimeMillis()));
		assertNull(ShadowToast.getLatestToast());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(activity.getString(R.string.push_click), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void topShowsTheInterstitialAndRateTheMarketPage() {
		// InterstitialAd.show does nothing until loadAd has run, so a showing dialog also proves
		// the ad was loaded before the tap.
		start(false).findViewById(R.id.top).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		activity.findViewById(R.id.rate).performClick();
		assertMarketPageOpened();
	}

	@Test
	public void backOpensTheExitDialog() {
		start(false).onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog exit = shadowOf(dialog);
		assertEquals(activity.getString(R.string.exitTitle), exit.getTitle());
		assertEquals(Arrays.asList(activity.getString(R.string.exitRank), activity.getString(R.string.exitCancel),
				activity.getString(R.string.exitExit)), Arrays.asList(exit.getItems()));
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		exit.clickOnItem(0);
		assertMarketPageOpened();
		exit.clickOnItem(1);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void bootBroadcastReachesBootReceiver() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		ResolveInfo receiver = context.getPackageManager().queryBroadcastReceivers(boot, 0).get(0);
		// The next call creates the receiver by reflection and runs onReceive, so any exception it
		// throws fails the test.
		assertEquals(BootReceiver.class.getName(), receiver.activityInfo.name);
		((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(context, boot);
	}
}
