/*
 * Reloads the portrait activity's interstitial ad whenever the current one is closed, by calling
 * loadInterstitialAd from onAdClosed.
 */
package com.activity.paste.image;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
	final Act_Paste_Crop_Image_Portrait activity;
	 AdClosedListener(Act_Paste_Crop_Image_Portrait act) {
		this.activity = act;
	}

	@Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }

}
