/*
 * When an interstitial ad is closed, asks the owning Act_Frame to load the next one.
 */
package com.activity.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final Act_Frame frame ;

    AdClosedListener(Act_Frame act_Frame) {
        frame = act_Frame ;
    }

    @Override
    public void onAdClosed() {
        frame.loadInterstitial();
    }

}
