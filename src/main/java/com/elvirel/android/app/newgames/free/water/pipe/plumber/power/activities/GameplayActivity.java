/*
 * Hosts an HTML5 plumbing game in a WebView and surrounds it with banner and interstitial ads from
 * several ad SDKs. onCreate reads app-wide flags from GlobalClass, picks one banner network at
 * random, appends a screen-ratio-specific folder to the game URL, and loads it into a hidden
 * WebView behind a loading overlay. The page reports progress and requests through the JSInterface
 * bridge, and once it reports 99% or completion the overlay is hidden and the WebView shown. Ad
 * SDKs are initialized first, and Unity's init callback, or a direct call when Unity is off,
 * schedules banner and interstitial loading five seconds later. The page asks for interstitials
 * through AdsCall, and showInterstitialAds rotates which network gets first try over a four-call
 * cycle kept in adscnt, while lifecycle hooks mute or unmute the game through injected JavaScript
 * and keep the navigation bar hidden.
 */
package com.elvirel.android.app.newgames.free.water.pipe.plumber.power.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.elvirel.android.app.newgames.free.water.pipe.plumber.power.R;
import com.elvirel.android.app.newgames.free.water.pipe.plumber.power.util.GlobalClass;
import com.elvirel.android.app.newgames.free.water.pipe.plumber.power.util.NetworkStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Implements IUnityAdsInitializationListener so UnityAds.initialize reports back to
 * onInitializationComplete or onInitializationFailed, and MaxAdViewAdListener so both the MAX
 * banner and the MAX interstitial report to the same onAd* methods, which tell them apart by ad
 * unit id where needed.
 */
public class GameplayActivity extends AppCompatActivity implements IUnityAdsInitializationListener, MaxAdViewAdListener {
    WebView webView;
    private Button button;
    private ProgressBar webspinner;
    private ImageView backgroundimageView;
    private ImageView gameplayiconimageView;
    private TextView gameplayloadingTextview;
    private TextView gameplayonegameTextview;
    private TextView gameplaynameTextview;
    /**
     * Copied from GlobalClass in onCreate; loadbannerads shows a banner from any network only when
     * this equals "Yes".
     */
    private String Current_gamebanneradshow;
    /**
     * Set to "No" in onCreate and not reassigned in this class, so the first branch of
     * Browser_home.shouldOverrideUrlLoading does not run and every navigation the page starts is
     * cancelled.
     */
    private String Override_str;
    /**
     * Base game URL plus the aspect-ratio folder chosen in onCreate; this is the URL loadGame
     * loads.
     */
    private String current_Game_str;
    private String Game_str;
    /**
     * URL of the last page that finished after a permitted navigation; onPageStarted clears it,
     * together with Current_page_finish, when a different URL starts.
     */
    private String Current_game_url = "";
    private Boolean Current_page_finish = false;
    /**
     * Latest percentage reported by the page through startProcess, rounded to an int;
     * CheckGameLoaded reveals the WebView once it reaches 99.
     */
    private int loadprocess = 0;
    /**
     * Makes the reveal in startProcess run only once, even though the page may keep reporting 99
     * or more.
     */
    private Boolean Game_loaded = false;
    /**
     * Position in the four-step interstitial rotation; AdsCall increments it and
     * showInterstitialAds reads it one second later and resets it to 0 after the fourth step.
     */
    private int adscnt = 0;

    //Admob ads
    private FrameLayout AdmobadContainerView;
    private AdView AdmobBannerAdView;
    private InterstitialAd AdmobInterstitialAd;
    private RewardedAd AdmobRewardedAd;
    /**
     * Ad unit ids passed to the AdMob banner, InterstitialAd.load and RewardedAd.load
     * respectively.
     */
    private final String AdmobbannerId = "YOUR_ADMOB_BANNER_ID";
    private final String AdmobinterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    private final String AdmobrewardedId = "ca-app-pub-3940256099942544/5224354917";

    //Unity ads
    private LinearLayout UnitybottomBannerView;
    private BannerView UnitybottomBanner;
    /**
     * Game id handed to UnityAds.initialize together with testMode.
     */
    private final String UnityID = "YOUR_UNITY_GAME_ID";
    private final boolean testMode = false;
    /**
     * Placement ids for the Unity banner, interstitial and rewarded units; showListener compares
     * against the rewarded id to decide whether to notify the page of a reward.
     */
    private final String UnitybannerAdPlacement = "banner";
    private final String UnityinterstitialAdPlacement = "interstitial";
    private final String UnityrewardedAdPlacement = "rewarded";

    //Max Ads
    private MaxAdView maxadView;
    private MaxInterstitialAd maxinterstitialAd;
    /**
     * Count of MAX load failures used for the backoff delay; nothing in this class resets it, so
     * after six failures every retry waits the 64-second cap.
     */
    private int MaxretryAttempt;
    private final String MaxbannerAdUnitId = "YOUR_MAX_BANNER_AD_UNIT_ID";
    private final String MaxinterstitialAdUnitId = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";

    //IronSource
    private IronSourceBannerLayout Ironbanner;
    /**
     * Passed to IronSource.init both for the banner unit in loadbannerads and for the interstitial
     * unit in loadinterstitial.
     */
    private final String Ironsourceappkey = "YOUR_IRONSOURCE_APP_KEY";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameplay);
        // Runs before the views are looked up; the ad callbacks it triggers load ads only after a
        // delay, by which time the layout set above is in place.
        adsinit();
        webspinner = findViewById(R.id.web_progressBar);
        backgroundimageView = findViewById(R.id.gameplaybackground);
        gameplayiconimageView = findViewById(R.id.gameplayicon);
        gameplayloadingTextview = findViewById(R.id.gameplayloading);
        gameplayonegameTextview = findViewById(R.id.gameplayonegametxt);
        gameplaynameTextview = findViewById(R.id.gameplayname);
        // setSystemUiVisibility replaces the whole flag set rather than adding to it, so after the
        // next statement only immersive-sticky and hide-navigation remain in effect; the same pair
        // of calls is repeated in onResume, onPause and hideUIbuttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // The banner string is a comma-separated list of network letters that loadbannerads
        // compares with "g", "u", "a" and "i"; one entry is picked uniformly, so "g,u,a" gives
        // each a third and "g,g,u" gives "g" two thirds.
        String[] banners = globalVariable.getBannerstr().split(",");
        globalVariable.setRandombanner(banners[new Random().nextInt(banners.length)]);
        Current_gamebanneradshow = globalVariable.getGamebanneradshow();
        Override_str = "No";
        Game_str = globalVariable.getGameurl();
        // Pixel dimensions of the current orientation; for example 1080x2340 gives a ratio of
        // about 2.17 and the 2.1 folder, 1080x1920 gives 1.78 and the 1.7 folder, and 1200x1600
        // gives 1.33 and the 1.3 folder.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        System.out.println("width_height");
        System.out.println(width);
        System.out.println(height);
        float ratio = (float) height / width;
        System.out.println(ratio);
        current_Game_str = "";
        // Pick the game build that matches the screen aspect ratio
        if (ratio >= 2) {
            current_Game_str = Game_str + "plumber2.1ratio/";
        } else {
            if (ratio >= 1.5) {
                current_Game_str = Game_str + "plumber1.7ratio/";
            } else if (ratio < 1.5) {
                current_Game_str = Game_str + "plumber1.3ratio/";
            }
        }
        // The refresh button stays hidden unless loadGame finds no network; tapping it retries
        // through reloadActivity.
        button = findViewById(R.id.refresh_button);
        button.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadActivity();
            }
        });
        loadGame();
    }

    private void loadGame() {
        // Without a network the WebView is never looked up, so webView stays null and the
        // lifecycle methods skip their WebView calls.
        if (NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
            webView = findViewById(R.id.webView);
            webView.loadUrl(current_Game_str);
            // This client is replaced a few lines below by Browser_home, which is the one that
            // governs navigation and page callbacks.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            // Exposes JavaScriptInterface to the page as the global JSInterface; WebView invokes
            // its annotated methods on a background bridge thread, which is why they move view
            // work onto the UI thread.
            webView.addJavascriptInterface(new JavaScriptInterface(this), "JSInterface");
            WebSettings webSettings = webView.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            // The WebView starts invisible behind the loading overlay and is only made visible by
            // CheckGameLoaded.
            webView.setBackgroundResource(R.drawable.background);
            webView.setWebViewClient(new Browser_home());
            webView.setVisibility(View.INVISIBLE);
        } else {
            gameplayloadingTextview.setText("check your internet connection");
            webspinner.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retries loadGame on the existing Activity rather than recreating it; loadGame looks the
     * WebView up again and reloads the game URL.
     */
    public void reloadActivity() {
        if (NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
            loadGame();
            button.setVisibility(View.GONE);
        } else {
            Toast.makeText(getBaseContext(), "check your internet connection", Toast.LENGTH_LONG).show();
            gameplayloadingTextview.setText("check your internet connection");
            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The WebView becomes visible only after a progress report of 99 or more; when
     * GameloadedCompleted calls this earlier, only the overlay is hidden.
     */
    private void CheckGameLoaded() {
        if (loadprocess >= 99) {
            setinvisiblefun();
            runOnUiThread(new Runnable() {
                public void run() {
                    webView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Methods here are called by the page's JavaScript, not by Java code, and share loadprocess,
     * Game_loaded and adscnt with the outer Activity.
     */
    public class JavaScriptInterface {
        private Activity activity;
        /**
         * Resolved once when the bridge object is created in loadGame.
         */
        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();

        public JavaScriptInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void Rateus(String Url) {
            Intent inte = new Intent(Intent.ACTION_VIEW, Uri.parse(Url));
            inte.addCategory(Intent.CATEGORY_BROWSABLE);
            inte.setComponent(null);
            inte.setSelector(null);
            startActivity(inte);
        }

        @JavascriptInterface
        public void startProcess(String Process) {
            // Process is a numeric string, for example "98.6" rounds to 99 and triggers the reveal
            // below; a non-numeric string makes parseFloat throw.
            loadprocess = Math.round(Float.parseFloat(Process));
            runOnUiThread(new Runnable() {
                public void run() {
                    gameplayloadingTextview.setText("Loading " + loadprocess + " %");
                }
            });
            // Game_loaded is set right after the reveal, so later reports of 99 or more only
            // update the loading text.
            if (loadprocess >= 99 && !Game_loaded) {
                CheckGameLoaded();
                Game_loaded = true;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                setinvisiblefun();
                            }
                        });
                    }
                }, 1);
            }
        }

        @JavascriptInterface
        public void GameloadedCompleted(String message) {
            CheckGameLoaded();
            Game_loaded = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            setinvisiblefun();
                        }
                    });
                }
            }, 1);
        }

        @JavascriptInterface
        public void PutSpaceForBannerAds(String status) {
            // Only the exact string "Yes" acts; the WebView gets new params at 93% of its measured
            // height, aligned to the top, leaving a strip for a banner, e.g. 2000 px becomes 1860
            // px with a 140 px strip. Multiplying before dividing keeps integer rounding to a
            // single step.
            if (Objects.equals(status, "Yes")) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                setinvisiblefun();
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                        webView.getMeasuredWidth(),
                                        webView.getMeasuredHeight() * 93 / 100);
                                lp.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.TRUE);
                                webView.setLayoutParams(lp);
                            }
                        });
                    }
                }, 1);
            }
        }

        @JavascriptInterface
        public void uiinvisiblefun(String message) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            setinvisiblefun();
                        }
                    });
                }
            }, 100);
        }

        @JavascriptInterface
        public void Reset(String Message) {
            AlertDialog.Builder builder = new AlertDialog.Builder(GameplayActivity.this);
            builder.setTitle("Reset Game..!!!");
            builder.setMessage("Are you sure, You want to erase game data");
            builder.setCancelable(true);
            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (!NetworkStatus.isNetworkStatusAvialable(getApplicationContext())) {
                                Toast.makeText(getBaseContext(), "Check your internet connection", Toast.LENGTH_LONG).show();
                            } else {
                                webView.post(new Runnable() {
                                    public void run() {
                                        // scoreController.setLevel and location.reload are globals
                                        // of the game page; the script is queued on the WebView
                                        // before the Activity is finished and started again with
                                        // its own Intent.
                                        webView.loadUrl("javascript:(function() { var head = scoreController.setLevel(1); var head = location.reload(); })()");
                                    }
                                });
                                finish();
                                startActivity(getIntent());
                            }
                        }
                    });
            builder.create().show();
        }

        @JavascriptInterface
        public void AdsCall(String Message) {
            adscnt++;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showInterstitialAds();
                }
            }, 1000);
        }

        @JavascriptInterface
        public void Checkconnection(String Message) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    CheckconnectionCallfun();
                }
            }, 100);
        }

        @JavascriptInterface
        public void Noads(String message) {
            Toast.makeText(GameplayActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void RewardedAdsCall(String Message) {
            if (globalVariable.getUishow().equals("true")) {
                UnityAds.show(GameplayActivity.this, UnityrewardedAdPlacement, new UnityAdsShowOptions(), showListener);
            } else {
                Toast.makeText(getBaseContext(), "Reward video not available " , Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void CheckconnectionCallfun() {
        NetworkStatus.isNetworkStatusAvialable(getApplicationContext());
    }

    /**
     * Hides every loading-overlay view and the spinner; it can be called from any thread because
     * it posts its work to the UI thread.
     */
    private void setinvisiblefun() {
        runOnUiThread(new Runnable() {
            public void run() {
                backgroundimageView.setVisibility(View.INVISIBLE);
                gameplayiconimageView.setVisibility(View.INVISIBLE);
                gameplayonegameTextview.setVisibility(View.INVISIBLE);
                gameplaynameTextview.setVisibility(View.INVISIBLE);
                gameplayloadingTextview.setVisibility(View.INVISIBLE);
                webspinner.setVisibility(View.GONE);
            }
        });
    }

    private void disablehtmlobject() {
    }

    private void adsinit() {
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // Each SDK is initialized only when its banner or interstitial flag is "true"; with Unity
        // off, onInitializationComplete is called directly so ads from the other networks are
        // still scheduled.
        if (globalVariable.getUbshow().equals("true") || globalVariable.getUishow().equals("true")) {
            UnityAds.initialize(getApplicationContext(), UnityID, testMode, this);
        } else {
            onInitializationComplete();
        }
        // The AdMob and AppLovin completion callbacks are empty, so the loading schedule is driven
        // only by the Unity callback or the direct call above; onInitializationFailed does
        // nothing, so a failed Unity init schedules no ad loading.
        if (globalVariable.getGbshow().equals("true") || globalVariable.getGishow().equals("true")) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }
        if (globalVariable.getAbshow().equals("true") || globalVariable.getAishow().equals("true")) {
            // The mediation provider is set on the SDK instance before initializeSdk is called.
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this,new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration configuration) {

                }
            });
        }
    }

    @Override
    public void onInitializationComplete() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadbannerads();
                loadinterstitial();
            }
        }, 5000);
    }

    private void loadbannerads() {
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        // At most one banner network is used: the first branch whose show flag is "true", whose
        // letter matches the one picked in onCreate, and where game banners are "Yes". If the
        // picked letter's network is switched off, no banner is shown.
        if (globalVariable.getGbshow().equals("true") && globalVariable.getRandombanner().equals("g") && Current_gamebanneradshow.equals("Yes")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    AdmobadContainerView = findViewById(R.id.googlebannerAdLayout);
                    AdmobBannerAdView = new AdView(GameplayActivity.this);
                    AdmobBannerAdView.setAdUnitId(AdmobbannerId);
                    AdmobadContainerView.addView(AdmobBannerAdView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // In landscape the banner spans the full screen width in dp, e.g. 2400 px at
                    // density 2.75 gives an 873 x 50 ad; portrait uses a fixed 300 x 50.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        float density = displayMetrics.density;
                        int adWidth = Math.round(displayMetrics.widthPixels / density);
                        AdmobBannerAdView.setAdSize(new AdSize(adWidth, 50));
                        AdmobBannerAdView.loadAd(adRequest);
                    } else {
                        AdmobBannerAdView.setAdSize(new AdSize(300, 50));
                        AdmobBannerAdView.loadAd(adRequest);
                    }
                }
            }, 5000);
        } else if (globalVariable.getUbshow().equals("true") && globalVariable.getRandombanner().equals("u") && Current_gamebanneradshow.equals("Yes")) {
            // Unity readiness is checked now rather than when the delayed banner is built, so an
            // SDK that finishes initializing later gets no banner in this call.
            if (UnityAds.isInitialized()) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        UnitybottomBanner = new BannerView(GameplayActivity.this, UnitybannerAdPlacement, new UnityBannerSize(320, 50));
                        UnitybottomBannerView = findViewById(R.id.unitybannerAdLayout);
                        UnitybottomBanner.load();
                        UnitybottomBannerView.addView(UnitybottomBanner);
                    }
                }, 5000);
            }
        } else if (globalVariable.getAbshow().equals("true") && globalVariable.getRandombanner().equals("a") && Current_gamebanneradshow.equals("Yes")) {
            // The MAX banner is added to the Activity's root content view, anchored at the bottom
            // with a height taken from R.dimen.banner_height; its load failures go to
            // onAdLoadFailed for retry.
            maxadView = new MaxAdView(MaxbannerAdUnitId,this);
            maxadView.setListener(this);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int heightPx = getResources().getDimensionPixelSize(R.dimen.banner_height);
            maxadView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx, Gravity.BOTTOM));
            ViewGroup rootView = findViewById( android.R.id.content );
            rootView.addView( maxadView );
            maxadView.loadAd();
        } else if (globalVariable.getIbshow().equals("true") && globalVariable.getRandombanner().equals("i") && Current_gamebanneradshow.equals("Yes")) {
            // IronSource is initialized here for the banner unit only; loadinterstitial
            // initializes it separately for interstitials.
            IronSource.init(GameplayActivity.this, Ironsourceappkey, IronSource.AD_UNIT.BANNER);
            FrameLayout bannerContainer = findViewById(R.id.ironbannerAdLayout);
            Ironbanner = IronSource.createBanner(this, ISBannerSize.BANNER);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Inserted at index 0 of the container; a failed load empties the whole container.
            bannerContainer.addView(Ironbanner, 0, layoutParams);
            Ironbanner.setLevelPlayBannerListener(new LevelPlayBannerListener() {
                @Override
                public void onAdLoaded(AdInfo adInfo) {
                    Ironbanner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {
                    bannerContainer.removeAllViews();
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {

                }

                @Override
                public void onAdLeftApplication(AdInfo adInfo) {

                }

                @Override
                public void onAdScreenPresented(AdInfo adInfo) {

                }

                @Override
                public void onAdScreenDismissed(AdInfo adInfo) {

                }
            });
            IronSource.loadBanner(Ironbanner);
        }
    }

    @Override
    public void onAdExpanded(final MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        loadinterstitial();
        maxinterstitialAd.loadAd();
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Exponential backoff shared by the MAX banner and interstitial: attempt 1 waits 2 s, 2
        // waits 4 s, 3 waits 8 s, and from attempt 6 on the wait stays at 2^6 = 64 s.
        MaxretryAttempt++;
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow(2, Math.min( 6, MaxretryAttempt ) ) );
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // The failing ad unit id decides whether the banner view or the interstitial is
                // retried.
                if (Objects.equals(adUnitId, MaxbannerAdUnitId)) {
                    maxadView.loadAd();
                } else {
                    maxinterstitialAd.loadAd();
                }
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        maxinterstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Requests one fullscreen ad from every enabled network at once; it runs after ad init, after
     * any Unity show completes, after a MAX ad is hidden and after an IronSource interstitial
     * closes, so each close reloads all networks, not just the one shown.
     */
    private void loadinterstitial() {
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();

        if (globalVariable.getGishow().equals("true")) {
            InterstitialAd.load(this, AdmobinterstitialId, new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            AdmobInterstitialAd = interstitialAd;
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load leaves AdmobInterstitialAd null, which makes
                            // showInterstitialAds skip AdMob.
                            AdmobInterstitialAd = null;
                        }
                    });
        }

        if(globalVariable.getUishow().equals("true")) {
            // The load callbacks are empty, so Unity readiness is not tracked; show attempts rely
            // on showListener's failure callback.
            IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {

                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                }
            };
            if(UnityAds.isInitialized()) {
                UnityAds.load(UnityinterstitialAdPlacement, loadListener);
                UnityAds.load(UnityrewardedAdPlacement, loadListener);
            }
        }

        if (globalVariable.getAishow().equals("true")) {
            // A new MaxInterstitialAd is created on every call, with this Activity as its
            // listener.
            maxinterstitialAd = new MaxInterstitialAd(MaxinterstitialAdUnitId, this );
            maxinterstitialAd.setListener(this);
            maxinterstitialAd.loadAd();
        }

        if (globalVariable.getIishow().equals("true")) {
            // Re-initializes IronSource for interstitials and installs a fresh listener on every
            // call.
            IronSource.init(GameplayActivity.this, Ironsourceappkey, IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
                @Override
                public void onAdReady(AdInfo adInfo) {
                }
                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {
                }
                @Override
                public void onAdOpened(AdInfo adInfo) {
                }
                @Override
                public void onAdShowSucceeded(AdInfo adInfo) {
                }
                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                }
                @Override
                public void onAdClicked(AdInfo adInfo) {
                }
                @Override
                public void onAdClosed(AdInfo adInfo) {
                    // A closed IronSource interstitial reloads all networks and then requests
                    // another IronSource interstitial.
                    loadinterstitial();
                    IronSource.loadInterstitial();
                }
            });
            IronSource.loadInterstitial();
        }
        // The rewarded ad is loaded under the same flag as AdMob interstitials; a failed load
        // leaves it null.
        if(globalVariable.getGishow().equals("true")) {
            RewardedAd.load(this, AdmobrewardedId, new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            AdmobRewardedAd = rewardedAd;
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            AdmobRewardedAd = null;
                        }
                    });
        }
    }

    /**
     * Each step tries networks in its own order and shows the first that is enabled and ready: 1
     * Unity, AdMob, MAX, IronSource; 2 AdMob, MAX, IronSource, Unity; 3 MAX, IronSource, Unity,
     * AdMob; 4 IronSource, Unity, AdMob, MAX. Unity is checked by flag only, so when enabled it
     * always takes its slot. With only AdMob and MAX enabled and ready, calls 1 to 4 show AdMob,
     * AdMob, MAX, AdMob.
     */
    private void showInterstitialAds() {
        GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        if (adscnt == 1) {
            if (globalVariable.getUishow().equals("true")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });
            } else if (globalVariable.getGishow().equals("true") && AdmobInterstitialAd != null) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });
            } else if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady() ) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });
            } else if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });
            }
        } else if (adscnt==2) {
            if (globalVariable.getGishow().equals("true") && AdmobInterstitialAd != null) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });
            } else if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady() ) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });
            } else if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });
            } else if (globalVariable.getUishow().equals("true")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });
            }
        }
        else if (adscnt==3) {
            if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady() ) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });
            } else if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });
            } else if (globalVariable.getUishow().equals("true")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });
            } else if (globalVariable.getGishow().equals("true") && AdmobInterstitialAd != null) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });
            }
        }
        else if (adscnt==4) {
            if (globalVariable.getIishow().equals("true") && IronSource.isInterstitialReady()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        IronSource.showInterstitial("DefaultInterstitial");
                    }
                });
            } else if (globalVariable.getUishow().equals("true")) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        UnityAds.show(GameplayActivity.this, UnityinterstitialAdPlacement, new UnityAdsShowOptions(), showListener);
                    }
                });
            } else if (globalVariable.getGishow().equals("true") && AdmobInterstitialAd != null) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        AdmobInterstitialAd.show(GameplayActivity.this);
                    }
                });
            } else if (globalVariable.getAishow().equals("true") && maxinterstitialAd != null && maxinterstitialAd.isReady() ) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        maxinterstitialAd.showAd();
                    }
                });
            }
        }
        // Reset runs after the dispatch; a value above 4, reached when another AdsCall arrives
        // inside the one-second delay, shows nothing and is reset as well.
        if(adscnt>=4){
            adscnt=0;
        }
    }

    /**
     * Shared by every Unity show, interstitial and rewarded alike; the placement id tells them
     * apart.
     */
    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            // Only rewarded failures are reported to the player; interstitial failures pass
            // silently.
            if (Objects.equals(placementId, UnityrewardedAdPlacement)) {
                Toast.makeText(getBaseContext(), "No Rewarded Video Now", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onUnityAdsShowStart(String placementId) { }
        @Override
        public void onUnityAdsShowClick(String placementId) { }
        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // The page's RewardedFinishcall runs for the rewarded placement whatever the
            // completion state; every completed show then reloads all networks.
            if(Objects.equals(placementId, UnityrewardedAdPlacement)) {
                webView.post(new Runnable() {
                    public void run() {
                        webView.loadUrl("javascript:(function() { var head = RewardedFinishcall(); })()");
                    }
                });
            }
            loadinterstitial();
        }
    };

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) { }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Exit This Game..!!!");
        builder.setMessage("Are you sure,You want to exit");
        builder.setCancelable(true);
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        finishAffinity();
                    }
                });
        builder.create().show();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's history in the bundle; webView is null when no network was
        // available at start, so nothing is saved or restored then.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (webView != null) {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        // Game audio is unmuted through the page's createjs global before the WebView resumes;
        // onPause mutes it before pausing the WebView.
        if (webView != null) {
            webView.loadUrl("javascript:(function() { var head = createjs.Sound.setVolume(1); })()");
            webView.onResume();
        }
        super.onResume();
        // IronSource is told about Activity resume and pause, as it requires.
        IronSource.onResume(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.loadUrl("javascript:(function() { var head = createjs.Sound.setVolume(0); })()");
            webView.onPause();
        }
        super.onPause();
        IronSource.onPause(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus, for example after a dialog or a fullscreen ad closes, reapplies the
        // immersive navigation settings.
        if (hasFocus)
            hideUIbuttons();
    }

    private void hideUIbuttons() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Keeps the WebView on the game page: with Override_str "No" every navigation request is
     * cancelled, and with "Yes" exactly one navigation is allowed until onPageStarted sees a
     * different URL.
     */
    private class Browser_home extends WebViewClient {
        Browser_home() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (!Current_page_finish && Override_str.equals("Yes")) {
                Current_page_finish = true;
                return false;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // When a new, different URL starts after a tracked one, the one-navigation allowance
            // is restored.
            if (!Current_game_url.equals("")) {
                if (!url.equals(Current_game_url)) {
                    Current_page_finish = false;
                    Current_game_url = "";
                }
            }
            // The spinner appears on every page start and is hidden again by setinvisiblefun.
            webspinner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The overlay is hidden here only after a permitted navigation finished; otherwise its
            // removal comes from the page through the JavaScript bridge.
            if (Current_page_finish && !url.equals("")) {
                Current_game_url = url;
                setinvisiblefun();
            }
        }
    }
}
