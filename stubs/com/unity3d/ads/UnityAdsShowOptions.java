// Stand-in for the Unity Ads SDK, which is not served here: no ad service is reached.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
