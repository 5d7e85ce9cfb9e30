/* Stand-in for Google's AdMob SDK (no ad network): a full-screen placeholder ad that Back closes. */
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

public class InterstitialAd implements Ad {
	private final Dialog screen;
	private AdListener listener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
		screen = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		screen.setContentView(AdView.placeholder(activity, adUnitId, Color.rgb(120, 40, 140)));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Ready at once; the SDK loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		ready = true;
		if (listener != null) {
			listener.onReceiveAd(this);
		}
	}

	public void show() {
		if (ready) { // an ad that is not loaded shows nothing
			screen.show();
		}
	}
}
