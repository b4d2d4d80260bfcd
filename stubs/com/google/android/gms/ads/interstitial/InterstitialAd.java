// Stand-in for the Google Mobile Ads SDK, whose calls used here are not served: no ad service is reached.
// A load fills with a blank ad; it shows once, as one log line.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private final String adUnitId;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Fills at once and never fails; the library loads later.
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) {
        if (!shown) {
            shown = true;
            Log.i("AdMob", "show interstitial ad unit " + adUnitId);
        }
    }
}
