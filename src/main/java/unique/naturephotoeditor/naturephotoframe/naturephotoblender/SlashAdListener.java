/*
 * Calls Act_Slash.loadInterstitialAd each time an interstitial is closed, which requests a new ad
 * when none is loaded.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import com.google.android.gms.ads.AdListener;

class SlashAdListener extends AdListener {
    final Act_Slash activity;

    SlashAdListener(Act_Slash slash) {
        activity = slash;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
