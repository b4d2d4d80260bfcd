// Stand-in for the ironSource LevelPlay SDK, which is not served whole: no ad service is reached.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
