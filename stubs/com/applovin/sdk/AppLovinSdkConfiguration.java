// Stand-in for the AppLovin MAX SDK, which is not served whole: no ad service is reached.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
