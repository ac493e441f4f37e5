/*
 * When the interstitial closes, this requests the next one, then rebuilds the main screen by
 * setting the main layout and calling initviews.
 */
package com.welvibex.neonflowerphotoframeshd;

import com.google.android.gms.ads.AdListener;

final class MainAdListener extends AdListener {

    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.loadInterstitialAd();
        activity.setContentView(R.layout.mainactivity);
        activity.initviews();
    }
}
