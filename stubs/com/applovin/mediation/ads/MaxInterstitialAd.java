// Stand-in for the AppLovin MAX SDK, which is not served whole: no ad service is reached.
// A load fills with a blank ad; a show logs one line, then reports the ad displayed and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        // Ready at once here; the SDK loads later and may fail.
        listener.onAdLoaded(new MaxAd());
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd();
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError());
            return;
        }
        ready = false;
        Log.i("AppLovinMAX", "show interstitial ad unit " + adUnitId);
        listener.onAdDisplayed(ad);
        // Hidden follows at once here, not when the user closes the ad.
        listener.onAdHidden(ad);
    }
}
