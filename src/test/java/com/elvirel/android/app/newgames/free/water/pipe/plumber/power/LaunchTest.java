package com.elvirel.android.app.newgames.free.water.pipe.plumber.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 1: the launcher opens the game screen. Its first test is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the manifest's MAIN/LAUNCHER activity as the launcher does; returns the URL its WebView loaded. */
    static String launch(ActivityController<?>[] started) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<?> controller = Robolectric.buildActivity(screen, intent).create();
        WebView webView = controller.get().findViewById(R.id.webView);
        // Read before onResume, which loads the page's volume call after it.
        String url = shadowOf(webView).getLastLoadedUrl();
        started[0] = controller.start().resume().visible();
        return url;
    }

    private static String loadingText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.gameplayloading)).getText().toString();
    }

    @Test
    public void launcherOpensTheGameScreen() throws Exception {
        ActivityController<?>[] started = new ActivityController<?>[1];
        String url = launch(started);
        Activity activity = started[0].get();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", loading text: \"" + loadingText(activity) + "\"");
        System.out.println("WebView loaded: " + url);
        assertEquals("http://localhost:8080/plumber1.3ratio/", url);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.web_progressBar).getVisibility());
        assertNotNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("JSInterface"));
    }

    @Test
    public void picksTheGameBuildForTheScreenRatio() throws Exception {
        ActivityController<?>[] started = new ActivityController<?>[1];
        RuntimeEnvironment.setQualifiers("w320dp-h640dp");
        assertEquals("http://localhost:8080/plumber2.1ratio/", launch(started));
        RuntimeEnvironment.setQualifiers("w320dp-h480dp");
        assertEquals("http://localhost:8080/plumber1.7ratio/", launch(started));
    }

    @Test
    public void offlineStartAsksForTheConnection() throws Exception {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        ActivityController<?>[] started = new ActivityController<?>[1];
        assertNull(launch(started));
        Activity activity = started[0].get();
        assertEquals("check your internet connection", loadingText(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.web_progressBar).getVisibility());
    }
}
