/*
 * Runs the app's single screen: it loads a packaged SWF file from the assets folder into a WebView
 * with JavaScript and plugins enabled, and adds an AdMob banner to the ad layout. The banner is
 * reloaded on a 12-second timer when openRefresh is true, and onDestroy cancels that timer.
 * onCreate must call initEndDiag, because onBackPressed shows the exit dialog from the builder
 * that call creates. Two buttons either fetch and show a full-screen interstitial or open the
 * app's market page, and a hint toast appears five seconds after start.
 */
package com.elrovio.anwendungen_daniel.tatoveringmanicure;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class daniel extends Activity {

	public static String appleb_notify_id = "0"; // FULL BANNER
	public static String appleb_icon_id = "0"; // ICON SIZE
	public static String appleb_banner_id1 = "0"; // TOP BANNER
	public static String appleb_banner_id2 = "0"; // BOTTOM BANNER
	/**
	 * Also serves as the ad unit id for the interstitial shown by the top button.
	 */
	public static String applea_id = "0";
	public static String admob_id = "ca-app-pub-0000000000000000/0000000000"; // ADMOB_ID,
																						// change
																						// it
																						// to
																						// your
																						// own
																						// id

	public String game_name = "dan.swf"; // the game to load.
	/**
	 * Resource id used as the exit dialog's title icon.
	 */
	public int drawable = R.drawable.icon;
	public boolean openRefresh = true; // periodically refresh the admob banner

	/**
	 * Stays null until initEndDiag runs in onCreate.
	 */
	AlertDialog.Builder exitBuilder = null;
	/**
	 * Stays null when openRefresh is false, which is why onDestroy checks it before cancelling.
	 */
	Timer timer = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// WEBVIEW---------------ZONE
		// here is the game flash.
		WebView mWebView = findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebView.setBackgroundColor(Color.BLACK);
		mWebView.loadUrl("file:///android_asset/" + game_name);

		// PUT_ADMOB_CODE------------------------------ZONE
		// use AdView to show admob banner
		final AdView adView = new AdView(this, AdSize.BANNER, admob_id);

		// The two flags persist across callbacks for the life of this banner and are never reset
		// once set.
		adView.setAdListener(new AdListener() {
			boolean adClicked = false;
			boolean adPresented = false;

			@Override
			public void onReceiveAd(Ad ads) {
			}

			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
			}

			@Override
			public void onPresentScreen(Ad ads) {
				adPresented = true;
			}

			@Override
			public void onLeaveApplication(Ad ads) {
				adClicked = true;
			}

			@Override
			public void onDismissScreen(Ad ads) {
				// Gravity changes only after an ad was both shown full screen and clicked through
				// to another app. A dismiss with no click-through leaves the layout unchanged.
				if (adClicked && adPresented) {
					LinearLayout adLayout = findViewById(R.id.adlayout);
					adLayout.setGravity(Gravity.TOP);
				}
			}

		});

		// now add the AdView to the ad layout
		LinearLayout layout = findViewById(R.id.adlayout);
		layout.addView(adView);

		if (openRefresh) {
			// every 12 seconds
			timer = new Timer();
			// A delay of 0 loads the first ad at once, then every 12000 ms. TimerTask runs on the
			// timer's own thread, so loadAd is posted to the UI thread.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {

						public void run() {
							// reload a new ad
							adView.loadAd(new AdRequest());
						}
					});
				}
			}, 0, 12000);

		} else {
			// load the ad banner once
			adView.loadAd(new AdRequest());
		}
		// PUT_ADMOB_CODE------------------------------ZONE

		String notify_id = appleb_notify_id;
		String icon_id = appleb_icon_id;
		String app_id = applea_id;
		getPackageName();

		initEndDiag();

		// show the push hint once, five seconds after start
		for (int z = 1; z < 2; z++) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(daniel.this, getString(R.string.push_click),
							Toast.LENGTH_LONG).show();
				}
			}, z * 5000);
		}

		// APPLEB_BUTTONS------------------------
		Button top = findViewById(R.id.top);
		top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// loads a fullscreen interstitial ad and shows it once received
				final InterstitialAd interstitial = new InterstitialAd(daniel.this, daniel.applea_id);
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onReceiveAd(Ad ad) {
						interstitial.show();
					}

					@Override
					public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
					}

					@Override
					public void onPresentScreen(Ad ad) {
					}

					@Override
					public void onDismissScreen(Ad ad) {
					}

					@Override
					public void onLeaveApplication(Ad ad) {
					}
				});
				interstitial.loadAd(new AdRequest());
			}
		});
		
		Button rate = findViewById(R.id.rate);
		rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// opens the app's market page

				String packageName = daniel.this.getPackageName();
				Uri uri = Uri.parse("market://details?id=" + packageName);

				Intent myApp = new Intent(Intent.ACTION_VIEW, uri);
				daniel.this.startActivity(myApp);

			}
		});

	}

	private void initEndDiag() {
		CharSequence[] items = { getResources().getString(R.string.exitRank),
				getResources().getString(R.string.exitCancel),
				getResources().getString(R.string.exitExit) };
		exitBuilder = new AlertDialog.Builder(this);
		exitBuilder.setTitle(R.string.exitTitle);
		exitBuilder.setIcon(drawable);
		// Item 0 starts preselected. The listener maps index 0 to the market page, 1 to closing
		// the dialog and 2 to ending the process.
		exitBuilder.setSingleChoiceItems(items, 0,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						if (item == 0) {
							String packageName = daniel.this.getPackageName();
							Uri uri = Uri.parse("market://details?id="
									+ packageName);
							Intent myApp = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(myApp);
						}
						if (item == 1) {
							dialog.cancel();
						}
						if (item == 2) {
							// System.exit ends the process at once, so onDestroy and its timer
							// cancel are not reached.
							System.exit(0);
						}
					}
				});

	}

	/**
	 * super is not called, so Back never finishes the activity directly. Each press shows a new
	 * dialog from the same builder.
	 */
	@Override
	public void onBackPressed() {
		String app_id = applea_id;
		exitBuilder.show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// stop refreshing the banner
		if (timer != null) {
			timer.cancel();
		}
	}
}
