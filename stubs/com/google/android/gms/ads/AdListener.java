// Stand-in for the ad service: it serves no ads. Only the members that Start_quiz calls.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
