/*
 * Tests the game screen's reactions to the page's bridge calls, the back key and lifecycle
 * changes. Each test starts from a screen fully set up in launch(). Work the screen posts to the
 * main looper runs only when a test idles it, so asserts follow idle calls. Calls the WebView
 * makes from its bridge thread are made here from a separate looper thread.
 */
package com.elvirel.android.app.newgames.free.water.pipe.plumber.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.elvirel.android.app.newgames.free.water.pipe.plumber.power.LaunchTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.elvirel.android.app.newgames.free.water.pipe.plumber.power.activities.GameplayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Issue 3: the game screen's jobs, with the game page's calls made on the WebView's JSInterface object.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * Each must end up not VISIBLE once the game has loaded; GONE and INVISIBLE both pass.
     */
    private static final int[] LOADING_SCREEN = {R.id.gameplaybackground, R.id.gameplayicon, R.id.gameplayname,
            R.id.gameplayonegametxt, R.id.gameplayloading, R.id.web_progressBar};

    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private WebView webView;
    private GameplayActivity.JavaScriptInterface page;

    @Before
    public void launch() throws Exception {
        controller = LaunchTest.launcher().setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.webView);
        page = LaunchTest.page(activity);
    }

    private String lastLoadedUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void assertLoadingScreenHidden() {
        for (int id : LOADING_SCREEN) {
            assertNotEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    /**
     * With no active network info, NetworkStatus reports the device as offline.
     */
    private static void goOffline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    /** Makes a page call on a looper thread of its own, as the WebView's bridge does, and rethrows what it throws. */
    private static void fromBridgeThread(Runnable call) throws Exception {
        // A started HandlerThread has a looper that runs the posted call off the main thread.
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        FutureTask<Void> task = new FutureTask<>(call, null);
        new Handler(bridge.getLooper()).post(task);
        // get rethrows the call's exception wrapped in ExecutionException, or fails with a timeout
        // if the call hasn't finished in 5 s.
        task.get(5, TimeUnit.SECONDS);
        bridge.quitSafely();
        // Runs what the call posted to the main thread, without moving the clock.
        idle(0);
    }

    @Test
    public void loadingProgressShowsUntilTheGameHasLoaded() throws Exception {
        fromBridgeThread(() -> page.startProcess("42.6"));
        // 42.6 is rounded, not cut, so the label reads 43.
        assertEquals("Loading 43 %", LaunchTest.loadingText(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gameplaybackground).getVisibility());
        assertNotEquals(View.VISIBLE, webView.getVisibility());

        // 99 already counts as loaded: the loading views hide and the WebView shows.
        fromBridgeThread(() -> page.startProcess("99"));
        assertLoadingScreenHidden();
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void gameLoadedAndUiInvisibleCallsHideTheLoadingScreen() throws Exception {
        page.GameloadedCompleted("");
        idle(1);
        assertLoadingScreenHidden();

        // A fresh screen, so this check starts with the loading views showing.
        launch();
        page.uiinvisiblefun("");
        // Straight after the call the background still shows, and by 100 ms it is hidden, so the
        // hiding is posted rather than done inside the call.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gameplaybackground).getVisibility());
        idle(100);
        assertLoadingScreenHidden();
    }

    @Test
    public void bannerSpaceCutsTheWebViewToNinetyThreePercentOnlyOnYes() {
        ViewGroup.LayoutParams before = webView.getLayoutParams();
        page.PutSpaceForBannerAds("No");
        idle(1);
        // The same LayoutParams object, checked by identity, so No replaces nothing.
        assertSame(before, webView.getLayoutParams());

        // Yes sets the height to 93% of the measured one, so 1000 px becomes 930; the assert
        // allows 1 px for rounding.
        int height = webView.getMeasuredHeight();
        page.PutSpaceForBannerAds("Yes");
        idle(1);
        RelativeLayout.LayoutParams cut = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        assertEquals(Math.round(height * 0.93), cut.height, 1);
        assertEquals(RelativeLayout.TRUE, cut.getRule(RelativeLayout.ALIGN_TOP));
    }

    @Test
    public void rateUsOpensTheUrlInABrowser() {
        // The argument is used as the URL of a browsable ACTION_VIEW intent.
        page.Rateus("https://example.com/rate");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/rate"), intent.getData());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    /**
     * Fails the test unless the newest dialog has this title, so an older dialog can't be clicked
     * by mistake.
     */
    private AlertDialog latestDialog(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void resetYesRestartsTheGameFromLevelOne() {
        page.Reset("");
        // Yes sets the page's level to 1 and reloads it, then finishes this screen and starts it
        // again from the same component.
        latestDialog("Reset Game..!!!").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("javascript:(function() { var head = scoreController.setLevel(1); var head = location.reload(); })()", lastLoadedUrl());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent().getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void resetNoOrOfflineKeepsTheGame() {
        page.Reset("");
        AlertDialog dialog = latestDialog("Reset Game..!!!");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        // No only closes the dialog.
        assertFalse(dialog.isShowing());

        // Offline, Yes gives a toast and neither finishes nor restarts the screen; nothing has
        // been started since launch, so the next started activity is null.
        goOffline();
        page.Reset("");
        latestDialog("Reset Game..!!!").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noAdsShowsTheMessage() {
        page.Noads("No ads right now");
        assertEquals("No ads right now", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExiting() {
        // Each back press shows the exit dialog; No keeps the screen and Yes finishes it.
        activity.onBackPressed();
        latestDialog("Confirm Exit This Game..!!!").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        latestDialog("Confirm Exit This Game..!!!").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeUnmutesAndPauseMutesThePage() throws Exception {
        // Only created and started, so onResume hasn't run and the WebView has no resume call yet.
        controller = LaunchTest.launcher().create().start();
        webView = controller.get().findViewById(R.id.webView);
        assertFalse(shadowOf(webView).wasOnResumeCalled());

        controller.resume();
        // Resume turns the page's sound volume to 1 and resumes the WebView; pause turns it to 0
        // and pauses it.
        assertEquals("javascript:(function() { var head = createjs.Sound.setVolume(1); })()", lastLoadedUrl());
        assertTrue(shadowOf(webView).wasOnResumeCalled());

        controller.pause();
        assertEquals("javascript:(function() { var head = createjs.Sound.setVolume(0); })()", lastLoadedUrl());
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        // The last two IronSource lines are onResume then onPause, so the screen passes both
        // lifecycle steps on, in order.
        List<ShadowLog.LogItem> ironSource = ShadowLog.getLogsForTag("IronSource");
        assertEquals("onResume", ironSource.get(ironSource.size() - 2).msg);
        assertEquals("onPause", ironSource.get(ironSource.size() - 1).msg);
    }

    @Test
    public void webViewStateIsRestoredWhenTheScreenIsRecreated() {
        // The pushed entry gives the WebView a current page; after recreate the new WebView must
        // be back on it, so its state is saved and restored.
        shadowOf(webView).pushEntryToHistory("http://localhost:8080/plumber1.3ratio/?level=3");
        controller.recreate();
        WebView restored = controller.get().findViewById(R.id.webView);
        assertEquals("http://localhost:8080/plumber1.3ratio/?level=3", restored.copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void pageStartShowsTheSpinnerAndLinksStayOutOfTheWebView() {
        page.GameloadedCompleted("");
        // The callbacks of a successful page load leave the spinner visible.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_progressBar).getVisibility());

        // True means the WebView doesn't load the link itself.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client decides from its own state alone, so the request is not needed.
        assertTrue(client.shouldOverrideUrlLoading(webView, (WebResourceRequest) null));
    }
}
