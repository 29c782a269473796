// Stand-in for the ads service's full-screen ad, not the service: it shows nothing. A load is
// answered later, on the main thread, as from the ad server (see AdRequest); show() uses a loaded
// ad up and reports it closed, as if the player closed it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener listener = new AdListener();
	private boolean loaded = false;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(final AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// An unset ad unit id fails with 1 here; the real InterstitialAd throws
				// IllegalStateException from loadAd.
				loaded = request.answer(context, adUnitId, listener);
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			listener.onAdClosed();
		}
	}
}
