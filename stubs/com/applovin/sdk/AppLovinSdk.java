// Stand-in for the AppLovin MAX SDK, which is not served whole: no ad service is reached.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static final AppLovinSdk instance = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        Log.i("AppLovinMAX", "initialize");
        // Reports initialized within the call; the SDK reports later.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
