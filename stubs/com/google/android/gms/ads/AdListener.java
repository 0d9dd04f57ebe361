/*
 * Stand-in for the Google Mobile Ads service, which is not rebuilt here: the listener an
 * interstitial ad tells when it is closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
