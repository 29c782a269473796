// Stand-in for the ads service's banner, not the service: an empty view. A load is answered later,
// on the main thread, as from the ad server (see AdRequest).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private String adUnitId;
	private AdSize adSize;
	private AdListener listener = new AdListener();

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		// A second size is accepted here; the real AdView throws IllegalStateException.
		this.adSize = adSize;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(final AdRequest request) {
		post(new Runnable() {
			public void run() {
				request.answer(getContext(), adUnitId, listener);
			}
		});
	}
}
