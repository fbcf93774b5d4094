/*
 * Hosts the Cocos2d-x game view and connects it to native services: AppLovin ads, Adjust events,
 * an install report, the Play in-app review and two web pages. onCreate sets the static app
 * reference that every static method uses. On a first run it fetches the advertising id in an
 * AsyncTask and hands it to reportInstall, which keeps the id and the server's answer in files
 * that later launches read back. After AppLovin initialisation creates the interstitial, rewarded
 * and banner ads, the show methods check readiness. They report outcomes to a script module by
 * evaluating JavaScript on the GL thread, and the listener callbacks reload ads and pick which
 * script callback to fire. The showInterAD flag decides whether returning to the activity shows an
 * interstitial.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.chris.chagetrekball.R;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The activity registers itself as the listener of all three ad objects, so one set of callbacks
 * serves interstitial, rewarded and banner ads alike. Only onAdHidden tells formats apart, by
 * looking for REWARDED in the format's name.
 */
public class AppActivity extends Cocos2dxActivity implements MaxAdListener, MaxAdViewAdListener,MaxRewardedAdListener
{
    private static final String TAG = AppActivity.class.getSimpleName();
    /**
     * Each EVENT_ constant is an Adjust event token. facebookLogEvent maps the script's event
     * names onto these, and the ad callbacks and showInterstitial also track a few of them
     * directly.
     */
    public static   final  String EVENT_119_Debug_all_ad_impression="b7qzyn";

    public static   final  String EVENT_125_Debug_Interstitial_show="q2e79o";
    private static  final String EVENT_306_isorganic_false_finished="64d3fq";


    /**
     * Tokens from here down are private and reached only through facebookLogEvent's name matching.
     */
    private static  final String EVENT_100_Resource_load_success = "y7vsqq";
    private static  final String EVENT_101_Guide_adventure_01 = "si2wnk";
    private static  final String EVENT_102_Guide_adventure_02 = "o40zun";
    private static  final String EVENT_103_Guide_adventure_03 = "3adp29";
    private static  final String EVENT_104_Guide_adventure_04 = "apl94e";
    private static  final String EVENT_105_Guide_adventure_05 = "q59d0u";
    private static  final String EVENT_118_Ads_direct_request = "1dk1p7";

    private static  final String EVENT_120_Ads_All_direct_request = "xqkac4";

    private static  final String EVENT_122_Ads_All_direct_play_finished = "79vy7p";

    private static  final String EVENT_123_Ads_Interstitial_direct_request = "ksxxzb";

    private static  final String EVENT_146_Revive_click_succeed = "m6a7lq";

    private static  final String EVENT_162_pass_level_2 = "nrmax1";
    private static  final String EVENT_161_pass_level_1 = "z60u7q";
    private static  final String EVENT_163_pass_level_3 = "clv4fc";
    private static  final String EVENT_164_pass_level_4 = "85khwk";
    private static  final String EVENT_165_pass_level_5 = "vu58hm";
    private static  final String EVENT_166_pass_level_6 = "1w31t2";
    private static  final String EVENT_167_pass_level_7 = "721ir3";
    private static  final String EVENT_168_pass_level_8 = "119u9y";
    private static  final String EVENT_169_pass_level_9 = "oz2279";
    private static  final String EVENT_170_pass_level_10 = "gamtuz";
    private static  final String EVENT_171_pass_level_11 = "3amlb8";
    private static  final String EVENT_172_pass_level_12 = "6w1p8f";
    private static  final String EVENT_173_pass_level_13 = "u7mvyw";
    private static  final String EVENT_174_pass_level_14 = "jfr5yv";
    private static  final String EVENT_175_pass_level_15 = "fp6s3g";

    private static  final String EVENT_179_unlock_newGun_Click_succeed = "k7qxbm";

    private static  final String EVENT_195_Ads_Interstitial_Stage_End_Home_Succeed = "dn23uv";

    private static  final String EVENT_196_Ads_Interstitial_Stage_End_Next_Succeed = "9sxfxy";

    private static  final String EVENT_205_Stage_pass_all = "a2s1zo";

    private static  final String EVENT_197_Ads_Interstitial_Stage_End_Next_Succeed = "6ns9k3";

    private static  final String EVENT_Ads_25step_show = "48jze0";
    private static  final String EVENT_Ads_25step_success = "ickqz9";
    private static  final String EVENT_load_1_succ = "q7005n";
    private static  final String EVENT_load_2_succ = "s85lac";
    private static  final String EVENT_load_3_succ = "srdwe5";
    private static  final String EVENT_load_4_succ = "2zh9eo";
    private static  final String EVENT_load_5_succ = "3igzor";
    private static  final String EVENT_load_6_succ = "d99vk2";
    private static  final String EVENT_load_7_succ = "qza0y5";
    private static  final String EVENT_load_8_succ = "8txc3s";
    private static  final String EVENT_load_9_succ = "y2k7ap";
    private static  final String EVENT_load_10_succ = "t9huxd";
    private static  final String EVENT_loadok_to_all = "bysn22";


    private static  final String EVENT_Ads_click_energy_button = "q4vnry";
    private static  final String EVENT_Ads_energy_show = "z9701v";
    private static  final String EVENT_Ads_energy_success = "3qbune";

    private static  final String EVENT_ads_click_upgrade_Icon = "us6wo7";
    private static  final String EVENT_ads_click_upgrade_Icon_lv1 = "1hd25n";
    private static  final String EVENT_ads_click_upgrade_Icon_lv2 = "hbh4n3";
    private static  final String EVENT_ads_click_upgrade_Icon_lv3 = "y1bwgh";
    private static  final String EVENT_ads_click_upgrade_Icon_lv4 = "7ky7x4";
    private static  final String EVENT_ads_click_upgrade_Icon_lv5 = "wsxtj9";
    private static  final String EVENT_ads_upgrade_playSuccess = "1r7k2b";
    private static  final String EVENT_ads_upgrade_playSuccess_lv1 = "anvs7k";
    private static  final String EVENT_ads_upgrade_playSuccess_lv2 = "p4g75k";
    private static  final String EVENT_ads_upgrade_playSuccess_lv3 = "rmk2db";
    private static  final String EVENT_ads_upgrade_playSuccess_lv4 = "ae62xj";
    private static  final String EVENT_ads_upgrade_playSuccess_lv5 = "g8i4e8";

    private static  final String EVENT_Ads_Interstitial_rePlay_Succeed = "q2uy16";

    private static  final String EVENT_Ads_Interstitial_StageEnd_nextlevel_Succeed = "u01tfl";

    private static  final String EVENT_Ads_addTube_click = "s3lq1g";
    private static  final String EVENT_Ads_addTube_success = "n4vbpr";

    private static  final String EVENT_Ads_get_back_step_click = "vsqxrz";
    private static  final String EVENT_Ads_get_back_step_show_success = "k9bmaa";

    private static  final String EVENT_reach_Rank_success = "s0c2jc";

    private static  final String EVENT_reach_cashout1_success = "kwbo6s";

    private static  final String EVENT_cash_show = "ihnkpa";

    private static  final String EVENT_Ads_Interstitial_interCount_Succeed = "6wyi0u";

    private static  final String EVENT_Ads_beckground_Interstitial_succ = "wqbpmk";

    private static  final String EVENT_Ads_Interstitial_gameover_Succeed = "y38n78";

    private static  final String EVENT_Ads_Interstitial_restart_Succeed = "3a1km3";


    private static  final String EVENT_video_fuhuo_succ = "97bofk";

    private static  final String EVENT_Ads_bomb_finished = "mheltl";

    private static  final String EVENT_Ads_Interstitial_nextlevel_Succeed = "aomxlt";

    private static  final String EVENT_Ads_Video_GetBackToLastStep = "7ndkic";

    private static  final String EVENT_Ads_Video_GetFreeKicks = "3k9jqw";

    private static  final String EVENT_video_to_get_stage_reward_aftet77 = "62h5we";

    private static  final String EVENT_upLevelBag_show = "22r32z";

    private static  final String EVENT_video_upLevelBag_succ = "1bdjy6";

    private static  final String EVENT_upLevelBag_click_video_button = "c2q74n";

    private static  final String EVENT_verifyedSeven_Succeed = "qe8q7d";
    private static  final String EVENT_verifyRank_Succeed = "o846fb";

    private static  final String EVENT_watchAD_Succeed = "nfhd1o";

    private static  final String EVENT_Ads_Video_Spin = "tl9snv";
    private static  final String EVENT_Click_turntable_Icon = "icqsdf";
    private static  final String EVENT_Click_turntable_Refresh = "cefoqw";
    private static  final String EVENT_Click_turntable_Spin = "wzj3jv";
    private static  final String EVENT_Turntable_Get_Item = "e0t11m";
    private static  final String EVENT_Turntable_Show = "bnlhdu";

    private static  final String EVENT_Interstitial_spin_Succeed = "wbocjl";



    /**
     * The task-root instance, assigned in onCreate. Every static method dereferences it, so none
     * of them may run before onCreate has set it.
     */
    private static AppActivity app;
    private static FrameLayout bannerContainer;
    /**
     * Created lazily by whichever of reportInstall or strengthAD runs first, then shared by both
     * for the life of the process.
     */
    private static RequestQueue requestQueue;
    /**
     * The last body passed to strengthAD. It is stored even when the body is empty and nothing is
     * sent.
     */
    String adStrength_param ="";
    /**
     * The raw body of the most recent successful strengthAD response. A later response overwrites
     * an earlier one.
     */
    String adStrength_rspJson ="";

    private long startCountTime =0;
    private int interstitialLoadCount =0;

    private boolean isOrangic = true;


    private final String ironSrcAppkey="YOUR_IRONSOURCE_APP_KEY";


    /**
     * 0 until the install server has answered or a saved value has been read back. Then it is 1
     * when the server's body was exactly "1" and 2 for any other body. It is saved in
     * checkOrangicFile so later launches restore it without a request.
     */
    private int isNetWork=0;

    /**
     * After a successful install report, this file holds the advertising id as its first line.
     * onCreate reads it back.
     */
    private String installCheckFile = "installed.txt";
    /**
     * Holds the isNetWork value as one line of digits, written after each successful install
     * report.
     */
    private String checkOrangicFile = "isOran.txt";

    private String fbLogPrefix = "V1_";

    /**
     * The advertising id, either fetched by AdIdTask or read back from installCheckFile. It stays
     * null until one of those succeeds.
     */
    private String logAdid = null;

    private static Vibrator myVibrator;
    private static boolean VideoCompleted ;
    private static boolean isInter = true;


    /**
     * Set on the first rewarded-video start, so the script's start callback fires only once for
     * this activity instance.
     */
    private boolean mVedioEventSent ;
    private boolean mInterstitialEventSent ;

    /**
     * Cleared just before each rewarded show and set by onUserRewarded. onAdHidden reads it to
     * choose between the completed and the playback-error callback.
     */
    private boolean canReward =false;

    /**
     * A marker file with no content. Its existence tells onCreate that an install report already
     * succeeded, so no new id fetch is started.
     */
    private String tokenCheckFile = "token.txt";

    /**
     * Captured once in onCreate. getLanguage, getCountry and getCountryNew all read this copy, so
     * a locale change later in the session is not seen.
     */
    Locale locale;



    /**
     * When true, the next onRestart tries to show an interstitial. Showing any full-screen ad
     * clears it, so if the ad stops this activity, the onRestart that follows skips the automatic
     * interstitial. onResume and the end of onRestart set it back to true.
     */
    Boolean showInterAD =true;
    private MaxAdView adView;

    /**
     * Becomes true only after the initialisation callback has created all three ad objects. The
     * banner methods check it so they never touch a null adView.
     */
    Boolean appLovinOK =false;
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;

    /**
     * Counts consecutive load failures for the exponential backoff in onAdLoadFailed. Any
     * successful load, of any format, resets it to zero.
     */
    private int retryAttempt;

    /**
     * reviewInfo stays null until the review request made in onCreate succeeds. Until then
     * goAppShop does nothing.
     */
    private ReviewManager manager;
    private ReviewInfo reviewInfo;

    /**
     * Reports the advertising id to the install endpoint. The system property install.url
     * overrides the default address. On any successful HTTP response it saves the id, creates the
     * token marker and stores the server's verdict in isNetWork and its file.
     */
    public void reportInstall(String adid){
        // Only the empty string is skipped. A null id passes the check, and string concatenation
        // turns it into the literal text null in the query.
        if(!"".equals(adid)){
            // The queue is created on first use and kept in the static field for strengthAD to
            // reuse.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(app);
            }
            Log.d(TAG, "============google install adid=========:" + adid);
            // For an id abc the URL is the base address followed by ?os=android&gps_adid=abc, with
            // no further encoding of the id.
            String url =System.getProperty("install.url", "https://adjust.publisher.example/chagetrekball/install")+"?os=android&gps_adid="+adid;
            Log.d(TAG, "==========reportInstall==url=========:"+url);

            // A GET, so the id travels only in the query string.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        File file = new File(app.getFilesDir(), installCheckFile);
                        java.io.FileWriter fileWriter = new java.io.FileWriter(file);
                        fileWriter.append(app.logAdid);
                        fileWriter.flush();
                        fileWriter.close();
                        // The marker is created only after the id has been written. If the id
                        // write throws, the marker is missing and the next launch fetches and
                        // reports the id again.
                        app.getFileStreamPath(tokenCheckFile).createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Only the exact body "1" gives 1. For example, a body of "0", "true" or an
                    // empty string all give 2.
                    if(response.equals("1")){
                        app.isNetWork=1;
                    }else{
                        app.isNetWork=2;
                    }

                    // The value is saved separately from the id so onCreate can restore it on
                    // every later launch, whether or not the marker exists.
                    try {
                        File file = new File(app.getFilesDir(), checkOrangicFile);
                        java.io.FileWriter fileWriter = new java.io.FileWriter(file);
                        fileWriter.append(String.valueOf(app.isNetWork));
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d("Response Exception", e.toString());
                    }
                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("Error.Response", error.toString());

                }
            });

            requestQueue.add(stringRequest);
        }
    }

    /**
     * Returns 0 until a server answer or a saved value has been loaded. Otherwise it returns the 1
     * or 2 described at the field.
     */
    public static int getIsNetwork(){
        return app.isNetWork;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d(TAG, "========onCreate1=======");

        super.onCreate(savedInstanceState);

        // From Android P on, the window is kept out of the display cutout area. Older versions
        // keep their default layout.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }
        getWindow().setAttributes(lp);

        // The current reference is kept so that a non-root duplicate can hand app back to the
        // instance that owns the ads and SDK state.
        AppActivity previous = app;
        app = this;

        // Review information is requested at start-up so that goAppShop can launch the review flow
        // later without waiting. The completion listener stores the result only on success.
        manager = ReviewManagerFactory.create(app);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    reviewInfo = task.getResult();
                    Log.i(TAG, "initHwSDK gp: " + Thread.currentThread().getId());

                } else {
                    // There was some problem, continue regardless of the result.
                    Log.i(TAG, "initHwSDK gp error: ");


                }
            }
        });

        // Configuration.getLocales exists from API 24. This branch uses it only above N (that is,
        // from API 25), and older versions read the locale field, taking the primary locale either
        // way.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
            locale =getResources().getConfiguration().getLocales().get(0);
        }
        else{
            locale =getResources().getConfiguration().locale;
        }

        // Both branches return before any file, SDK or ad setup, so a non-root instance never
        // initialises them. The static app reference goes back to the instance that has them, if
        // one was started before.
        if (!isTaskRoot()) {
            if (previous != null) {
                app = previous;
            }
            // Android launched another instance of the root activity into an existing task
            //  so just quietly finish and go away, dropping the user back into the activity
            //  at the top of the stack (ie: the last state of this task)
            final String intentAction = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
            return;
        }

        // The marker decides the path. If it exists, the saved id is read back from
        // installCheckFile. Otherwise AdIdTask fetches the id in the background and reports it.
        File cacheFile = app.getFileStreamPath(tokenCheckFile);

        if(cacheFile !=null && cacheFile.exists()){

            try{
                File file = new File(app.getFilesDir(), installCheckFile);
                FileReader reader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(reader);
                // Only the first line is read. An empty file gives null and leaves logAdid
                // unchanged.
                String content = bufferedReader.readLine();
                if(content != null){
                    app.logAdid = content;
                    Log.d(TAG, "=========get adid========"+app.logAdid);

                }
                reader.close();
                bufferedReader.close();

            }catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e ){
                e.printStackTrace();
            }

        }else{
            Log.d(TAG, "=========no tokenCheckFile========");
            // The task keeps running after onCreate returns, and its result arrives later on the
            // main thread through onPostExecute.
            mTask = new AdIdTask();
            mTask.execute(new String[0]);
        }



        // Restores the server's verdict without a network call. The file only ever receives 1 or 2
        // from reportInstall, which is what parseInt here expects.
        if(app.getFileStreamPath(checkOrangicFile).exists()){
            try{
                File file = new File(app.getFilesDir(), checkOrangicFile);
                FileReader reader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(reader);
                String content = bufferedReader.readLine();
                if(content != null){
                    app.isNetWork = Integer.parseInt(content);
                }
                reader.close();
                bufferedReader.close();

            }catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e ){
                e.printStackTrace();
            }

        }


        // SDKWrapper is initialised here only, for the root instance. The lifecycle overrides
        // below forward each event to the same singleton.
        SDKWrapper.getInstance().init(this);


        // The mediation provider is set on the SDK instance before initialisation starts.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The callback creates the three ad objects and sets appLovinOK last, so code that checks
        // the flag always finds adView already created and attached.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {

                Log.d(TAG, "============11111=========2");

                // Each create call starts its first load at once. Readiness comes later through
                // onAdLoaded, or through onAdLoadFailed and its retries.
                app.createInterstitialAd();
                app.createRewardedAd();
                app.createAdViewAd(MaxAdFormat.BANNER);
                app.appLovinOK =true;

                Log.d(TAG, "============app.appLovinOK=========:"+app.appLovinOK);

            }
        } );

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        app.showInterAD =true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
        Log.d(TAG, "===========back to game====onNewIntent============");
        Log.d(TAG, "===========showInterAD===onRestart=============" + app.showInterAD );
        // showInterstitial clears the flag only when an ad is ready. The line at the end of this
        // method then sets it true again.
        if (app.showInterAD){
            showInterstitial();

            // adsTimeTrue is sent whenever the flag was true, whether or not an interstitial was
            // actually ready.
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "=================adsTimeTrue()=====onRestart==========2==");
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.adsTimeTrue();");
                }
            });
        }

        app.showInterAD =true;

    }

    @Override
    protected void onStop() {
        // The notification helper and SDKWrapper both receive the stop, after the activity's own
        // onStop.
        super.onStop();
        com.universal.notification.NotificationHelper.getInstance().onStop();
        SDKWrapper.getInstance().onStop();
    }


    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // For configuration changes, state restore, state save and start, SDKWrapper is called
        // before super. The other lifecycle methods call super first.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    /**
     * A raw AsyncTask. The advertising id lookup runs in doInBackground because the Play services
     * client blocks and must not run on the main thread. The result is handed over on the main
     * thread in onPostExecute.
     */
    private class AdIdTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            // onCreate calls execute with a String array, and varargs passes that array through as
            // the Object array, so this cast succeeds. The parameters are not used afterwards.
            return fetchAdId((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            saveAdId((String) o);
        }

        /**
         * Returns null when Play services is missing or needs repair, or on an I/O failure. In
         * each case adInfo stays null, and the NullPointerException from getId is caught.
         */
        protected String fetchAdId(String... params) {
            String adId = null;
            AdvertisingIdClient.Info adInfo = null;

            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppActivity.this.getApplicationContext());
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                adId = adInfo.getId();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            return adId;
        }

        /**
         * A null id is stored and forwarded as it is. reportInstall then sends it, because its
         * check only skips the empty string.
         */
        protected void saveAdId(String adId) {
            app.logAdid = adId;
            app.reportInstall(adId);
            Log.w(TAG, "==========google advertId:" + adId);

        }
    }

    AdIdTask mTask;



    /**
     * The readiness check runs on the caller's thread, and the show is posted to the UI thread.
     * The impression and interstitial-show events are tracked when the show is requested, before
     * any display callback arrives.
     */
    public static void showInterstitial(){

        // A call made before AppLovin initialisation has created the interstitial takes the
        // not-ready path.
        Log.d(TAG, "========enter====showInterstitial========isReady==== " +  interAdReady());
        if(interAdReady()) {

            // Cleared right away rather than inside the posted runnable, so a stop caused by the
            // ad already sees false when onRestart runs.
            app.showInterAD = false;
            app.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {

                    app.interstitialAd.showAd();

                    Log.d(TAG, "============showInterstitial============ ");

                    Adjust.trackEvent(new AdjustEvent(EVENT_125_Debug_Interstitial_show));

                    Adjust.trackEvent(new AdjustEvent(EVENT_119_Debug_all_ad_impression));


                    Log.d(TAG, "====EVENT_119_Debug_all_ad_impression===");
                    Log.d(TAG, "====EVENT_125_Debug_Interstitial_show===");

                }
            });
        }else{
            // When no ad is ready, including before AppLovin has created one, the script is told
            // showInterstitialFailed on the GL thread.
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "===========noReady()================");
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showInterstitialFailed();");
                }
            });
        }

    }

    /**
     * Makes the banner visible and starts its auto refresh on the UI thread. Before AppLovin
     * initialisation it does nothing and sends no script callback.
     */
    public static void showBanner(){
        Log.d(TAG, "========enter====showBanner============ ");

        if (app.appLovinOK){

            app.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {

                    app.adView.setVisibility(View.VISIBLE);

                    app.adView.startAutoRefresh();

                    Log.d(TAG, "========adView====showBanner============ ");

                }
            });
        }
    }

    public static void closeBanner(){
        Log.d(TAG, "========enter====showBanner============ " );

        // Before AppLovin initialisation there is no banner, and it starts hidden anyway.
        if (app.appLovinOK){
            app.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {

                    // INVISIBLE hides the banner but keeps its space in the layout. Only the
                    // visibility changes here.
                    app.adView.setVisibility(View.INVISIBLE);

                    Log.d(TAG, "========adView====INVISIBLE============ ");

                }
            });
        }

    }




    /**
     * Returns true as soon as any network reports Wi-Fi, cellular, VPN or Ethernet transport. This
     * shows that a transport is present, not that the internet can be reached. A missing
     * ACCESS_NETWORK_STATE permission, a missing service or any exception during the scan gives
     * false.
     */
    public boolean isNetAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        // check network permission
        int permission = pm.checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName());
        if ((PackageManager.PERMISSION_GRANTED != permission)) {
            // no access, just return false
            return false;
        }

        ConnectivityManager cMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (null == cMgr) {
            return false;
        }

        // on Android L and later, multiple networks may be available
        try {
            // API 21 and later inspect each Network's capabilities. Older versions accept any
            // NetworkInfo that reports isConnected.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Android Detection for 21
                Network[] networks = cMgr.getAllNetworks();
                for (int i = 0; i < networks.length; i++) {
                    NetworkCapabilities nc = cMgr
                            .getNetworkCapabilities(networks[i]);
                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }
            } else {
                // Pre-Android L detection
                NetworkInfo[] nw_info_list = cMgr.getAllNetworkInfo();
                if (null != nw_info_list) {
                    for (int i = 0; i < nw_info_list.length; i++) {
                        if (null != nw_info_list[i] && nw_info_list[i].isConnected()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }



    //关闭广告过程到关闭广告才回调
    public static void showMopubRewardVideo(){

        // Connectivity is checked before the ad's readiness. With no network the script gets
        // mopubNoNetwork and the method returns without looking at the ad.
        boolean netAvailable = app.isNetAvailable(app.getApplicationContext());

        Log.d(TAG, "=========Reward===isNetAvailable============ " + netAvailable);

        if(!netAvailable){

            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubNoNetwork();");
                    Log.d(TAG, "=================noNetWork=====evalString============" );
                }
            });

            return;
        }
        Log.d(TAG, "=======Reward=====rewardedAd============ " + checkMopubRewardVideo());

        // When a rewarded ad is ready, showAd is called directly on the calling thread. The
        // interstitial, by contrast, is posted to the UI thread.
        if(checkMopubRewardVideo()){


            // Cleared so that a stop caused by the rewarded ad does not trigger the automatic
            // interstitial on return.
            app.showInterAD = false;
            // the reward flag belongs to this ad only
            app.canReward = false;
            app.rewardedAd.showAd();

        }else{
            Log.d(TAG, "============hasRewardedVideo====false======== ");

            // When no rewarded ad is loaded, or before AppLovin initialisation, the script
            // receives mopubNoVideo.
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "============hasRewardedVideo====false=====evalString=== ");
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubNoVideo();");
                }
            });

        }
    }


    /**
     * Reads the language from the locale captured in onCreate, for example en for an English
     * primary locale.
     */
    public static String getLanguage(){
        return app.locale.getLanguage();
    }


    /**
     * Returns the country code at once and also pushes it to the script's showLanguage on the GL
     * thread. That push arrives after this method has returned.
     */
    public static String getCountry(){
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "=================getCountry()================="+app.locale.getCountry());
                Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showLanguage('"+app.locale.getCountry()+"');");
            }
        });
        return app.locale.getCountry();
    }



    /**
     * Maps a script-side event name to an Adjust token and tracks it. Every name is tested in turn
     * with separate if statements. The names are all distinct, so one call tracks at most one
     * event, and an unknown name is only logged. A null name throws at the first equals.
     */
    public static void facebookLogEvent(String paramEvent){

        Log.d(TAG, "=================getfacebookLogEvent()================="+paramEvent);

        Log.d(TAG, "=================getfacebookLogEvent()=================");


        // Names with a numeric prefix, such as 100_Resource_load_success, map to the constant that
        // carries the same number and words.
        if(paramEvent.equals("100_Resource_load_success")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_100_Resource_load_success));
        }


        if(paramEvent.equals("101_Guide_adventure_01")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_101_Guide_adventure_01));
        }


        if(paramEvent.equals("102_Guide_adventure_02")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_102_Guide_adventure_02));
        }


        if(paramEvent.equals("103_Guide_adventure_03")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_103_Guide_adventure_03));
        }


        if(paramEvent.equals("104_Guide_adventure_04")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_104_Guide_adventure_04));
        }

        if(paramEvent.equals("105_Guide_adventure_05")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_105_Guide_adventure_05));
        }


        if(paramEvent.equals("Ads_25step_show")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_25step_show));
        }

        if(paramEvent.equals("Ads_25step_success")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_25step_success));
        }


        // The ten load steps each have their own token. For example, load_3_succ tracks
        // EVENT_load_3_succ, and loadok_to_all marks the end of the sequence.
        if(paramEvent.equals("load_1_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_load_1_succ));
        }

        if(paramEvent.equals("load_2_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_load_2_succ));
        }


        if(paramEvent.equals("load_3_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_load_3_succ));
        }

        if(paramEvent.equals("load_4_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_load_4_succ));
        }


        if(paramEvent.equals("load_5_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_load_5_succ));
        }

        if(paramEvent.equals("load_6_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_load_6_succ));
        }


        if(paramEvent.equals("load_7_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_load_7_succ));
        }

        if(paramEvent.equals("load_8_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_load_8_succ));
        }


        if(paramEvent.equals("load_9_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_load_9_succ));
        }

        if(paramEvent.equals("load_10_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_load_10_succ));
        }


        if(paramEvent.equals("loadok_to_all")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_loadok_to_all));
        }

        //能量体系
        if(paramEvent.equals("Ads_click_energy_button")) {

            // The energy events cover three stages of the same flow, each tracked separately: the
            // button click, the ad being shown and the ad succeeding.
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_click_energy_button));
        }

        if(paramEvent.equals("Ads_energy_show")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_energy_show));
        }



        if(paramEvent.equals("Ads_energy_success")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_energy_success));
        }

        //Icon　升
        if(paramEvent.equals("ads_click_upgrade_Icon")) {

            // The upgrade events come in two parallel sets, click and play success. Each set has a
            // general name plus one name per level from lv1 to lv5.
            Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon));
        }


        if(paramEvent.equals("ads_click_upgrade_Icon_lv1")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon_lv1));
        }


        if(paramEvent.equals("ads_click_upgrade_Icon_lv2")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon_lv2));
        }


        if(paramEvent.equals("ads_click_upgrade_Icon_lv3")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon_lv3));
        }


        if(paramEvent.equals("ads_click_upgrade_Icon_lv4")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon_lv4));
        }


        if(paramEvent.equals("ads_click_upgrade_Icon_lv5")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_click_upgrade_Icon_lv5));
        }



        if(paramEvent.equals("ads_upgrade_playSuccess")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess));
        }


        if(paramEvent.equals("ads_upgrade_playSuccess_lv1")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess_lv1));
        }

        if(paramEvent.equals("ads_upgrade_playSuccess_lv2")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess_lv2));
        }


        if(paramEvent.equals("ads_upgrade_playSuccess_lv3")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess_lv3));
        }

        if(paramEvent.equals("ads_upgrade_playSuccess_lv4")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess_lv4));
        }

        if(paramEvent.equals("ads_upgrade_playSuccess_lv5")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_ads_upgrade_playSuccess_lv5));
        }


        if(paramEvent.equals("Ads_Interstitial_rePlay_Succeed")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_rePlay_Succeed));
        }


        if(paramEvent.equals("Ads_Interstitial_StageEnd_nextlevel_Succeed")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_StageEnd_nextlevel_Succeed));
        }

        if(paramEvent.equals("Ads_addTube_click")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_addTube_click));
        }
        if(paramEvent.equals("Ads_addTube_success")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_addTube_success));
        }

        if(paramEvent.equals("Ads_get_back_step_click")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_get_back_step_click));
        }

        if(paramEvent.equals("Ads_get_back_step_show_success")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_get_back_step_show_success));
        }


        if(paramEvent.equals("reach_Rank_success")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_reach_Rank_success));
        }





        // These names have no numeric prefix, but each maps to the numbered constant ending in the
        // same words, for example Ads_direct_request to EVENT_118_Ads_direct_request.
        if(paramEvent.equals("Ads_direct_request")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_118_Ads_direct_request));
        }

        if(paramEvent.equals("Ads_All_direct_request")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_120_Ads_All_direct_request));
        }

        if(paramEvent.equals("Ads_All_direct_play_finished")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_122_Ads_All_direct_play_finished));
        }

        if(paramEvent.equals("Ads_Interstitial_direct_request")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_123_Ads_Interstitial_direct_request));
        }

        // Here the script name and the constant name differ: Ads_Stage_revive_finished tracks
        // EVENT_146_Revive_click_succeed.
        if(paramEvent.equals("Ads_Stage_revive_finished")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_146_Revive_click_succeed));
        }



        // The level names run from 161_pass_level_1 to 175_pass_level_15. A name for a level above
        // 15 matches nothing and is only logged.
        if(paramEvent.equals("161_pass_level_1")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_161_pass_level_1));
        }


        if(paramEvent.equals("162_pass_level_2")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_162_pass_level_2));
        }

        if(paramEvent.equals("163_pass_level_3")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_163_pass_level_3));
        }

        if(paramEvent.equals("164_pass_level_4")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_164_pass_level_4));
        }

        if(paramEvent.equals("165_pass_level_5")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_165_pass_level_5));
        }


        if(paramEvent.equals("166_pass_level_6")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_166_pass_level_6));

        }

        if(paramEvent.equals("167_pass_level_7")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_167_pass_level_7));
        }

        if(paramEvent.equals("168_pass_level_8")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_168_pass_level_8));
        }

        if(paramEvent.equals("169_pass_level_9")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_169_pass_level_9));
        }
        if(paramEvent.equals("170_pass_level_10")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_170_pass_level_10));
        }


        if(paramEvent.equals("171_pass_level_11")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_171_pass_level_11));
        }


        if(paramEvent.equals("172_pass_level_12")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_172_pass_level_12));
        }


        if(paramEvent.equals("173_pass_level_13")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_173_pass_level_13));
        }


        if(paramEvent.equals("174_pass_level_14")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_174_pass_level_14));
        }


        if(paramEvent.equals("175_pass_level_15")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_175_pass_level_15));
        }





        if(paramEvent.equals("179_unlock_newGun_Click_succeed")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_179_unlock_newGun_Click_succeed));
        }



        if(paramEvent.equals("195_Ads_Interstitial_Stage_End_Home_Succeed")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_195_Ads_Interstitial_Stage_End_Home_Succeed));
        }

        if(paramEvent.equals("196_Ads_Interstitial_Stage_End_Next_Succeed")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_196_Ads_Interstitial_Stage_End_Next_Succeed));
        }

        if(paramEvent.equals("205_Stage_pass_all")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_205_Stage_pass_all));
        }








        // The 197 name is matched separately from the 196 name and has its own token.
        if(paramEvent.equals("197_Ads_Interstitial_Stage_End_Next_Succeed")) {

            Adjust.trackEvent(new AdjustEvent(EVENT_197_Ads_Interstitial_Stage_End_Next_Succeed));
        }


        // This name is tracked like any other event. It does not read or change isNetWork.
        if(paramEvent.equals("306_isorganic_false_finished")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_306_isorganic_false_finished));
        }



        if(paramEvent.equals("cash_show")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_cash_show));
        }


        if(paramEvent.equals("Ads_Interstitial_interCount_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_interCount_Succeed));
        }


        if(paramEvent.equals("Ads_beckground_Interstitial_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_beckground_Interstitial_succ));
        }




        if(paramEvent.equals("Ads_Interstitial_gameover_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_gameover_Succeed));
        }



        if(paramEvent.equals("Ads_Interstitial_restart_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_restart_Succeed));
        }

        // video_fuhuo_succ keeps its name exactly as the script sends it, and it maps to
        // EVENT_video_fuhuo_succ.
        if(paramEvent.equals("video_fuhuo_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_video_fuhuo_succ));
        }


        if(paramEvent.equals("Ads_bomb_finished")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_bomb_finished));
        }

        if(paramEvent.equals("Ads_Interstitial_nextlevel_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Interstitial_nextlevel_Succeed));
        }

        if(paramEvent.equals("Ads_Video_GetBackToLastStep")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Video_GetBackToLastStep));
        }
        if(paramEvent.equals("Ads_Video_GetFreeKicks")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Ads_Video_GetFreeKicks));
        }


        if(paramEvent.equals("video_to_get_stage_reward_aftet77")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_video_to_get_stage_reward_aftet77));
        }

        if(paramEvent.equals("upLevelBag_show")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_upLevelBag_show));
        }


        if(paramEvent.equals("video_upLevelBag_succ")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_video_upLevelBag_succ));
        }


        if(paramEvent.equals("upLevelBag_click_video_button")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_upLevelBag_click_video_button));
        }


        if(paramEvent.equals("verifyedSeven_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_verifyedSeven_Succeed));
        }


        if(paramEvent.equals("verifyRank_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_verifyRank_Succeed));
        }


        if(paramEvent.equals("watchAD_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_watchAD_Succeed));

        }





        if(paramEvent.equals("Click_turntable_Icon")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Click_turntable_Icon));
        }

        if(paramEvent.equals("Click_turntable_Refresh")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Click_turntable_Refresh));
        }


        if(paramEvent.equals("Click_turntable_Spin")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Click_turntable_Spin));
        }

        if(paramEvent.equals("Turntable_Get_Item")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Turntable_Get_Item));
        }


        if(paramEvent.equals("Turntable_Show")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Turntable_Show));
        }





        // The spin interstitial name is the last one tested. After it, the method only logs.
        if(paramEvent.equals("Interstitial_spin_Succeed")) {
            Adjust.trackEvent(new AdjustEvent(EVENT_Interstitial_spin_Succeed));
        }



        // Logged for every call, whether or not a name matched, so unknown names show up here.
        Log.d(TAG, "============facebookLogEvent=========:" + paramEvent);


    }




    /**
     * An instance variant of getCountry. It returns the captured country code without notifying
     * the script.
     */
    public String getCountryNew(){

        Log.d(TAG, "============getCountryNew============ " + locale.getCountry());

        return locale.getCountry();
    }


    /**
     * Builds the interstitial with this activity as its listener and starts loading at once.
     * Reloads after display, hide or failure reuse this same object.
     */
    void createInterstitialAd()
    {
        app.interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", app );
        app.interstitialAd.setListener( app );
        app.interstitialAd.loadAd();
    }

    void createRewardedAd()
    {
        // The rewarded ad is obtained through getInstance instead of being constructed, then gets
        // the same listener and an immediate first load.
        app.rewardedAd = MaxRewardedAd.getInstance( "YOUR_REWARDED_AD_UNIT_ID", app );
        app.rewardedAd.setListener(app);
        app.rewardedAd.loadAd();
    }

    void createAdViewAd(MaxAdFormat maxAdFormat)
    {
        // The banner starts INVISIBLE, so it loads and is laid out but stays hidden until
        // showBanner runs.
        app.adView = new MaxAdView( "YOUR_BANNER_AD_UNIT_ID", app );
        app.adView.setListener( app);

        app.adView.setVisibility(View.INVISIBLE);

        int heightPx = AppLovinSdkUtils.dpToPx(app, (int) getResources().getDimension(R.dimen.banner_height));

        Log.d("==heightPx==",String.valueOf(heightPx));

        // Full width, a fixed height of 150 pixels, pinned to the bottom of the content view.
        app.adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM));
        // android.R.id.content is the activity's content frame. The banner is added after the game
        // view, so it draws on top of it, and its FrameLayout gravity keeps it at the bottom.
        ViewGroup rootView = findViewById(android.R.id.content);
        rootView.addView(app.adView);
        // Load the ad
        app.adView.loadAd();

    }


    /**
     * False until AppLovin initialisation has created the interstitial ad object.
     */
    public static boolean interAdReady(){
        // isReady is also false while an ad is loading and after one has been shown, until the
        // reload finishes.
        return app.interstitialAd != null && app.interstitialAd.isReady();
    }


    /**
     * False until AppLovin initialisation has created the rewarded ad object.
     */
    public static boolean checkMopubRewardVideo(){
        return app.rewardedAd != null && app.rewardedAd.isReady();
    }






    @Override
    public void onAdLoaded(MaxAd ad)
    {
        retryAttempt=0;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

        Log.d(TAG, "=================onRewardedVideoStarted=================");

        Log.d("====getFormat====",ad.getFormat().toString());
        Log.d("====getFormat=-1===",ad.getFormat().toString());


        Adjust.trackEvent(new AdjustEvent(EVENT_119_Debug_all_ad_impression));

        Adjust.trackEvent(new AdjustEvent(EVENT_122_Ads_All_direct_play_finished));

        Log.d(TAG, "====EVENT_119_Debug_all_ad_impression===");
        Log.d(TAG, "====EVENT_122_Ads_All_direct_play_finished===");




        if(!app.mVedioEventSent) {
            app.mVedioEventSent = true;

            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showMopubRewardVideoStart();");
                }
            });

        }
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

        Log.d(TAG, "===========onRewardedVideoCompleted========showInterAD====" + app.showInterAD);

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        app.canReward =true;
    }





    @Override
    public void onAdDisplayed(MaxAd ad) {
        app.interstitialAd.loadAd();
        app.rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }


    @Override
    public void onAdHidden(MaxAd ad) {
        interstitialAd.loadAd();
        rewardedAd.loadAd();

        Log.d(TAG, "===========onAdHidden==1======showInterAD====" + app.showInterAD);
        Log.d(TAG, "===========onAdHidden==2==getFormat============" + ad.getFormat().toString().indexOf("REWARDED"));


        if(ad.getFormat().toString().indexOf("REWARDED")==-1){


            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    app.showInterAD = true;


                    Log.d(TAG, "===========onAdHidden=3==Succ=============");

                    Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showInterstitialSucc();");
                }
            });

        }else{
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // canReward was cleared just before this ad was shown, so it is true only if
                    // onUserRewarded ran during this ad. If it did not, the script gets the
                    // playback-error callback with no arguments.
                    if(app.canReward){

                        Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showMopubRewardVideoCompleted()");

                    }else{
                        Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubRewardedVideoPlaybackError()");
                        //提示没有打完
                    }

                }
            });

            // For rewarded ads, play-finished is tracked here as well as at the start of the
            // video.
            Adjust.trackEvent(new AdjustEvent(EVENT_122_Ads_All_direct_play_finished));

        }

    }


    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        retryAttempt++;
        long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
        // new Handler() binds to the looper of the thread that delivers this callback, and the
        // retry runs there.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                app.interstitialAd.loadAd();
                app.rewardedAd.loadAd();
            }
        }, delayMillis );



    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

        Log.d(TAG, "=================onRewardedVideoPlaybackError================errorCode="+error);

        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.mopubRewardedVideoPlaybackError('" + ad.getAdUnitId() + "','" + error.getCode() + "');");
            }
        });

        app.rewardedAd.loadAd();
        app.interstitialAd.loadAd();
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }


    public static void strengthAD(String adStrength_param){

        Log.d(TAG, "=================strength====param=============" + adStrength_param);

        // getBody reads the argument, so each request sends its own body whatever the field holds
        // when Volley sends it.
        app.adStrength_param = adStrength_param;
        // An empty body sends nothing and produces no script callback, though the field above has
        // already been updated.
        if(!"".equals(adStrength_param)) {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(app);
            }

            // The system property strength.url replaces the default endpoint when it is set.
            String url = System.getProperty("strength.url", "https://h3.studio.example/fishball/strength/adv");


            Log.d(TAG, "=================url====strengthAD=============" + url);

            // The body comes from getBody below.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    //在这里处理结果


                    Log.d(TAG, "=========Response======" + response);

                    // Kept for later readers on the Java side. The script itself receives the body
                    // through the runnable below.
                    app.adStrength_rspJson = response;

                    // The runnable reads the local response, so each request's own answer reaches
                    // the script.
                    app.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "=================strength====evalString=============" + response);

                            // Escape the response so it stays inside the JS string literal
                            String escapedJson = response.replace("\\", "\\\\").replace("'", "\\'")
                                    .replace("\n", "\\n").replace("\r", "\\r")
                                    .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");

                            // For example, a body of {"a":"it's"} reaches the script as the
                            // literal '{"a":"it\'s"}', so the quote cannot end the string early.
                            Cocos2dxJavascriptJavaBridge.evalString("var mopub = __require('mopub'); mopub.prototype.showJsonstrengthADJava('" + escapedJson + "');");

                        }
                    });


                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {

                    // The body is encoded with the platform's default charset. StringRequest's
                    // default content type is sent because getBodyContentType is not overridden.
                    return adStrength_param.getBytes();
                }
            };

            requestQueue.add(stringRequest);
        }

    }

    /**
     * Launches the Play in-app review flow when both the manager and the review info exist, and
     * otherwise does nothing. The listener logs on completion without checking the task's result.
     * The two arguments are not used.
     */
    public static void goAppShop(String name, String phone){

        if(app.manager!=null && app.reviewInfo !=null){
            Task<Void> flow = app.manager.launchReviewFlow(app, app.reviewInfo);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Log.i(TAG,"showComment: success");
                }
            });

        }
    }

    /**
     * Opens the policy page in whatever app handles VIEW intents. NEW_TASK lets the intent start
     * from any context. Any exception, such as no app being able to handle the link, is swallowed
     * without notice.
     */
    public static void goPolicy() {
        try {
            Uri uri = Uri.parse("https://www.publisher.example/Policy.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Opens the terms page the same way as goPolicy, and it swallows failures the same way.
     */
    public static void goTerms(){
        try {
            Uri uri = Uri.parse("https://www.publisher.example/Service.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }
        catch (Exception ex)
        {

        }
    }

}
