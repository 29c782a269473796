// Stand-in for the ads service's request, not the service: it stands for the ad server's answer
// too, and serves no ad. Test devices are taken and not used.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdRequest {

	/**
	 * Answers the listener as the ad server would: failed with 1 (invalid request) for an empty ad
	 * unit id, failed with 2 (network error) with no connected network, else loaded.
	 */
	boolean answer(Context context, String adUnitId, AdListener listener) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No other failure, such as 3 for no fill, comes from this stub, unlike the real server.
		int errorCode = adUnitId == null || adUnitId.isEmpty() ? 1 : info == null || !info.isConnected() ? 2 : -1;
		if (errorCode < 0) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(errorCode);
		}
		return errorCode < 0;
	}

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
