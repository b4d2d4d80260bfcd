/*
 * Starts the app as a launcher does and checks the game screen's first state: the game URL chosen
 * for the screen's aspect ratio, the loading views and the offline refresh path. Its static
 * helpers are shared with the other screen tests, so all of them build the same start screen and
 * reach the page the same way.
 */
package com.elvirel.android.app.newgames.free.water.pipe.plumber.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvirel.android.app.newgames.free.water.pipe.plumber.power.activities.GameplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job 1: the launcher opens the game screen. Its first test is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The URL that the launched screen's WebView loaded. */
    private String loadedUrl;

    /** The manifest's MAIN/LAUNCHER activity, built from the launch intent as the launcher starts it. */
    static ActivityController<? extends Activity> launcher() throws Exception {
        // The start screen is found from the manifest's launch intent, not named here; with no
        // launcher activity the intent is null and this throws.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent goes in so the screen sees what a launcher would send.
        return Robolectric.buildActivity(screen, intent);
    }

    private Activity launch() throws Exception {
        // Only create() has run, so the last loaded URL is the one chosen in onCreate.
        ActivityController<? extends Activity> controller = launcher().create();
        // Read before onResume, which loads the page's volume call after it.
        loadedUrl = shadowOf((WebView) controller.get().findViewById(R.id.webView)).getLastLoadedUrl();
        return controller.start().resume().visible().get();
    }

    /** The game page's bridge: the object that the screen handed to its WebView as "JSInterface". */
    static GameplayActivity.JavaScriptInterface page(Activity activity) {
        // Null if the screen registered nothing under that name.
        return (GameplayActivity.JavaScriptInterface) shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("JSInterface");
    }

    /** Runs what the main thread has due within the given time. */
    static void idle(long millis) {
        // Moves the paused main looper's clock on and runs every task due by then; 0 runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String loadingText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.gameplayloading)).getText().toString();
    }

    @Test
    public void launcherOpensTheGameScreen() throws Exception {
        Activity activity = launch();
        // Printed so a run shows which screen started and what it loaded.
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", loading text: \"" + loadingText(activity) + "\"");
        System.out.println("WebView loaded: " + loadedUrl);
        // The default test screen gets the 1.3 ratio build.
        assertEquals("http://localhost:8080/plumber1.3ratio/", loadedUrl);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_progressBar).getVisibility());
        assertNotNull(page(activity));
    }

    @Test
    public void picksTheGameBuildForTheScreenRatio() throws Exception {
        // 320×640 dp is a 2.0 ratio and gets the 2.1 build; 320×480 is 1.5 and gets the 1.7 build.
        RuntimeEnvironment.setQualifiers("w320dp-h640dp");
        launch();
        assertEquals("http://localhost:8080/plumber2.1ratio/", loadedUrl);
        RuntimeEnvironment.setQualifiers("w320dp-h480dp");
        launch();
        assertEquals("http://localhost:8080/plumber1.7ratio/", loadedUrl);
    }

    /** Issue 3, job 1: offline, the refresh button asks for the connection until it is back, then reloads the game. */
    @Test
    public void offlineStartOffersRefreshUntilTheConnectionIsBack() throws Exception {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept to put back later; null then makes NetworkStatus see no active network.
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        Activity activity = launch();
        // Offline, no URL is loaded at all and the spinner is GONE.
        assertNull(loadedUrl);
        assertEquals("check your internet connection", loadingText(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.web_progressBar).getVisibility());
        View refresh = activity.findViewById(R.id.refresh_button);
        assertEquals(View.VISIBLE, refresh.getVisibility());

        // Still offline, the click only shows the toast and the button stays.
        refresh.performClick();
        assertEquals("check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, refresh.getVisibility());

        // Online again, one click loads the default build and hides the button.
        shadowOf(connectivityManager).setActiveNetworkInfo(network);
        refresh.performClick();
        assertEquals("http://localhost:8080/plumber1.3ratio/", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.GONE, refresh.getVisibility());
    }
}
