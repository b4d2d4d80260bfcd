// Stand-in for the Google Mobile Ads SDK, whose calls used here are not served: no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("AdMob", "initialize");
        // Completes within the call; the library completes later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
