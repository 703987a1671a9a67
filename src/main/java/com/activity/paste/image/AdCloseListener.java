/*
 * Reloads the interstitial ad on the landscape crop screen whenever the current ad is dismissed,
 * by calling its loadInterstitialAd.
 */
package com.activity.paste.image;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final Act_Paste_Crop_Image_Landscape landscape;

    AdCloseListener(Act_Paste_Crop_Image_Landscape landscape) {
        super();

        this.landscape = landscape;
    }

    @Override
    public void onAdClosed() {
        landscape.loadInterstitialAd();
    }
}
