// Stand-in for the ads service's banner sizes, not the service: only the smart banner.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
