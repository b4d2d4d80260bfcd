// Stand-in for the Google Mobile Ads SDK, whose calls used here are not served: no ad service is reached.
// A load fills with a blank ad.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        // Fills at once and never fails; the library loads later.
        callback.onAdLoaded(new RewardedAd());
    }
}
