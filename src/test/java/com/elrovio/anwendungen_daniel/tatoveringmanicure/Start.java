/*
 * Runs the app's launch intent under Robolectric and prints the result. The launcher component is
 * looked up by class name and built with that intent. Real time and then six simulated seconds
 * pass so that timer and delayed work can finish before the activity name, the loaded game URL and
 * the latest toast are printed.
 */
package com.elrovio.anwendungen_daniel.tatoveringmanicure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's start, with Robolectric as the host: launches what the launcher would. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Returns null when the package has no launcher activity, so the next line would fail.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		Thread.sleep(200); // the banner's first load comes from its timer thread
		// Six seconds covers the hint toast due five seconds after start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		System.out.println("activity: " + activity.getLocalClassName());
		System.out.println("game: " + shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
