/*
 * Interstitial listener for Act_Show_Image that calls its loadInterstitial each time an ad is
 * closed.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import com.google.android.gms.ads.AdListener;

class ShowImageAdListener extends AdListener {
    final Act_Show_Image showActivity;

    ShowImageAdListener(Act_Show_Image image) {
        showActivity = image;
    }

    @Override
    public void onAdClosed() {
        showActivity.loadInterstitial();
    }
}
