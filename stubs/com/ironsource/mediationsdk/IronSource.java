// Stand-in for the ironSource LevelPlay SDK, which is not served whole: no ad service is reached.
// A load fills with a blank ad; a show logs one line, then reports the ad opened, shown and closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, BANNER }

    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Succeeds at once, unlike the real SDK, which loads over the network and calls back later.
     */
    public static void loadInterstitial() {
        interstitialReady = true;
        interstitialListener.onAdReady(new AdInfo());
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Opens, shows and closes at once, while a real ad closes only when dismissed.
     */
    public static void showInterstitial(String placementName) {
        AdInfo adInfo = new AdInfo();
        if (!interstitialReady) {
            interstitialListener.onAdShowFailed(new IronSourceError(), adInfo);
            return;
        }
        interstitialReady = false;
        Log.i("IronSource", "show interstitial placement " + placementName);
        interstitialListener.onAdOpened(adInfo);
        interstitialListener.onAdShowSucceeded(adInfo);
        interstitialListener.onAdClosed(adInfo);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.listener.onAdLoaded(new AdInfo());
    }

    public static void onResume(Activity activity) {
        Log.d("IronSource", "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d("IronSource", "onPause");
    }
}
