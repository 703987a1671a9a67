/*
 * Reloads Act_Blender's interstitial ad each time one is closed, so a new request follows every
 * closing.
 */
package com.activity.blender;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener {
	final Act_Blender activity;

	AdMobListener(final Act_Blender act_Blender) {
		activity = act_Blender;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
