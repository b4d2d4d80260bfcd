/*
 * Tests the game screen's ad handling by launching the start screen, calling the page bridge's ad
 * methods and reading the INFO lines the ad SDK classes log. Settings are set on the application
 * object before each launch, so one test can relaunch with other settings. Time is moved on with
 * idle, because banners and interstitials come only after main-looper delays.
 */
package com.elvirel.android.app.newgames.free.water.pipe.plumber.power;

import static org.junit.Assert.assertEquals;
import static com.elvirel.android.app.newgames.free.water.pipe.plumber.power.LaunchTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxError;
import com.elvirel.android.app.newgames.free.water.pipe.plumber.power.activities.GameplayActivity;
import com.elvirel.android.app.newgames.free.water.pipe.plumber.power.util.GlobalClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Issue 4, jobs 1-3: ads start, banner, interstitial rotation and rewarded video. What an ad stand-in
 * starts or shows is read from the line it logs.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final List<String> AD_TAGS = List.of("UnityAds", "AdMob", "AppLovinMAX", "IronSource");
    /**
     * Each is tag, colon, space, message, as adLines builds it.
     */
    private static final String UNITY = "UnityAds: show placement interstitial";
    private static final String ADMOB = "AdMob: show interstitial ad unit YOUR_ADMOB_INTERSTITIAL_ID";
    private static final String MAX = "AppLovinMAX: show interstitial ad unit YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
    private static final String IRONSOURCE = "IronSource: show interstitial placement DefaultInterstitial";

    /**
     * One application object per test, shared by every launch in it.
     */
    private final GlobalClass settings = (GlobalClass) RuntimeEnvironment.getApplication();
    private Activity activity;
    private GameplayActivity.JavaScriptInterface page;

    /**
     * Earlier screens are never destroyed, so their log lines stay; checks slice the log from an
     * offset.
     */
    private void launch() throws Exception {
        activity = LaunchTest.launcher().setup().get();
        page = LaunchTest.page(activity);
    }

    /** What the ad stand-ins logged from the given line on, as "tag: message". */
    private static List<String> adLines(int from) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        return logs.subList(from, logs.size()).stream()
                .filter(item -> AD_TAGS.contains(item.tag) && item.type == Log.INFO)
                .map(item -> item.tag + ": " + item.msg)
                .collect(Collectors.toList());
    }

    /** The page's AdsCall, and what showed 1 s later. */
    private List<String> adsCall() {
        int from = ShadowLog.getLogs().size();
        page.AdsCall("");
        idle(1000);
        return adLines(from);
    }

    /**
     * For android.R.id.content the screen's own layout is one child, so 2 there means a MAX banner
     * was added.
     */
    private int banners(int container) {
        return ((ViewGroup) activity.findViewById(container)).getChildCount();
    }

    /**
     * Letters pick the network: g AdMob, u Unity, a MAX on the content root, i IronSource.
     */
    @Test
    public void startedSdksPlaceTheDrawnBannerAfterUnityHasStarted() throws Exception {
        settings.setBannerstr("g");
        launch();
        assertEquals(List.of("UnityAds: initialize", "AdMob: initialize", "AppLovinMAX: initialize"), adLines(0));
        // Nothing at 5 s and one banner at 10 s, so the AdMob banner comes between 5 and 10 s
        // after launch.
        idle(5000);
        assertEquals(0, banners(R.id.googlebannerAdLayout));
        idle(5000);
        assertEquals(1, banners(R.id.googlebannerAdLayout));
        // The interstitials were loaded with the banner.
        assertEquals(List.of(UNITY), adsCall());

        settings.setBannerstr("u");
        launch();
        idle(10000);
        assertEquals(1, banners(R.id.unitybannerAdLayout));

        settings.setBannerstr("a");
        launch();
        idle(5000);
        // MAX is added to the content root as its second child, at the bottom.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).gravity);

        settings.setBannerstr("i");
        launch();
        idle(5000);
        assertEquals(1, banners(R.id.ironbannerAdLayout));
    }

    /**
     * With No, none of the three containers gets a banner, and the content root keeps only the
     * screen's layout.
     */
    @Test
    public void noBannerUnlessTheGameBannerSettingIsYesAndNoSdkStartedWhenSwitchedOff() throws Exception {
        settings.setGamebanneradshow("No");
        launch();
        idle(10000);
        int placed = banners(R.id.googlebannerAdLayout) + banners(R.id.unitybannerAdLayout)
                + banners(R.id.ironbannerAdLayout);
        assertEquals(0, placed);
        assertEquals(1, banners(android.R.id.content));

        settings.setUbshow("false");
        settings.setUishow("false");
        settings.setGbshow("false");
        settings.setGishow("false");
        settings.setAbshow("false");
        settings.setAishow("false");
        // The offset is taken after the first launch, so only the second launch, with all six
        // switches off, is checked.
        int from = ShadowLog.getLogs().size();
        launch();
        assertEquals(List.of(), adLines(from));
    }

    @Test
    public void otherNetworksLoadTheirAdsWhenUnityIsOff() throws Exception {
        settings.setUbshow("false");
        settings.setUishow("false");
        settings.setBannerstr("g");
        launch();
        idle(10000);
        assertEquals(1, banners(R.id.googlebannerAdLayout));
        assertEquals(List.of(ADMOB), adsCall());
    }

    @Test
    public void maxBannerThatFailsToLoadIsLoadedAgainWithTheInterstitialOff() throws Exception {
        settings.setAishow("false");
        settings.setBannerstr("a");
        launch();
        idle(5000);
        // MAX reports the banner's failure to the screen, the listener that it shares with the interstitial.
        ((GameplayActivity) activity).onAdLoadFailed("YOUR_MAX_BANNER_AD_UNIT_ID", new MaxError());
        // Two seconds on, the content root again holds exactly two children: the screen's layout
        // and one MAX banner.
        idle(2000);
        assertEquals(2, banners(android.R.id.content));
    }

    @Test
    public void adsCallsRotateTheFirstNetworkAndStartAgainAfterTheFourth() throws Exception {
        // Five calls show Unity, AdMob, MAX, IronSource, then Unity, so the turn wraps after four.
        launch();
        idle(5000);
        assertEquals(List.of(UNITY), adsCall());
        assertEquals(List.of(ADMOB), adsCall());
        assertEquals(List.of(MAX), adsCall());
        assertEquals(List.of(IRONSOURCE), adsCall());
        assertEquals(List.of(UNITY), adsCall());
    }

    @Test
    public void adsCallFallsBackPastNetworksThatAreOff() throws Exception {
        settings.setUishow("false");
        settings.setGishow("false");
        launch();
        idle(5000);
        // Call 1 (Unity's turn) and call 2 (AdMob's turn) fall forward to MAX, call 3 is MAX's own
        // turn, and call 4 is IronSource's.
        assertEquals(List.of(MAX), adsCall());
        assertEquals(List.of(MAX), adsCall());
        assertEquals(List.of(MAX), adsCall());
        assertEquals(List.of(IRONSOURCE), adsCall());
    }

    @Test
    public void adsCallBeforeTheInterstitialsHaveLoadedShowsNothingButCounts() throws Exception {
        settings.setUishow("false");
        settings.setIishow("false");
        launch();
        // No idle comes before this first call, so it shows nothing; call 2 is AdMob's turn and
        // shows AdMob.
        assertEquals(List.of(), adsCall());
        idle(4000);
        assertEquals(List.of(ADMOB), adsCall());
    }

    @Test
    public void rewardedVideoRewardsThePageOrIsNotAvailable() throws Exception {
        launch();
        idle(5000);
        int from = ShadowLog.getLogs().size();
        page.RewardedAdsCall("");
        // Runs what the call posted without moving the clock.
        idle(0);
        assertEquals(List.of("UnityAds: show placement rewarded"), adLines(from));
        WebView webView = activity.findViewById(R.id.webView);
        // The screen tells the page that the reward is done through a javascript: URL that calls
        // RewardedFinishcall.
        assertEquals("javascript:(function() { var head = RewardedFinishcall(); })()", shadowOf(webView).getLastLoadedUrl());

        // With the Unity interstitial switch off and no idle, the rewarded call gives a toast; the
        // expected text ends with a space.
        settings.setUishow("false");
        launch();
        page.RewardedAdsCall("");
        assertEquals("Reward video not available ", ShadowToast.getTextOfLatestToast());
    }
}
