/*
 * Stand-in for Google's AdMob SDK (no ad network): a banner that shows a plain placeholder with
 * its ad unit; a tap on it does what a tapped ad that opens a page does.
 */
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
	private final AdSize adSize;
	private final String adUnitId;
	private AdListener listener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		this.adUnitId = adUnitId;
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onPresentScreen(AdView.this);
					listener.onLeaveApplication(AdView.this);
					listener.onDismissScreen(AdView.this);
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Fills at once and calls onReceiveAd synchronously, unlike the SDK, which fetches over the
	 * network.
	 */
	public void loadAd(AdRequest request) {
		float dp = getResources().getDisplayMetrics().density;
		removeAllViews();
		addView(placeholder(getContext(), adUnitId, Color.rgb(30, 90, 200)),
				new LayoutParams((int) (adSize.width * dp), (int) (adSize.height * dp)));
		if (listener != null) {
			listener.onReceiveAd(this);
		}
	}

	/** One solid colour with the ad unit as readable text. */
	static TextView placeholder(Context context, String adUnitId, int color) {
		TextView ad = new TextView(context);
		ad.setText(adUnitId);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(color);
		ad.setGravity(Gravity.CENTER);
		return ad;
	}
}
