// Stand-in for the Unity Ads SDK, which is not served here: no ad service is reached.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Width and height are discarded.
     */
    public UnityBannerSize(int width, int height) {
    }
}
