// Stand-in for the AppLovin MAX SDK, which is not served whole: no ad service is reached.
// A blank banner: an empty view that reports loaded.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports loaded at once, inside the call; the SDK reports later.
        listener.onAdLoaded(new MaxAd());
    }
}
