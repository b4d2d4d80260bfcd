// Stand-in for the Google Mobile Ads SDK, whose calls used here are not served: no ad service is reached.
// A blank banner: an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Fetches nothing, unlike the library's AdView.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
