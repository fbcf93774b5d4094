/*
 * Robolectric tests of AppActivity's start-up. They cover window and ad setup, the install report
 * to the test server and the files it writes, and restoring those files on a later start. They
 * also cover lifecycle calls reaching Adjust and notifications, refusing a second launcher
 * instance, and ad calls made before AppLovin is ready. Most tests start through
 * GameTestBase.start, which waits for AppLovin and the install status. Two tests build the
 * activity themselves to observe a state that start would wait past.
 */
package org.cocos2dx.javascript;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkCapabilities;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest extends GameTestBase {

    @Test
    public void startCreatesTheAdsAndReportsTheInstall() {
        start();

        // The window is expected never to lay out into the display cutout.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertTrue(AppActivity.interAdReady());
        assertTrue(AppActivity.checkMopubRewardVideo());
        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof MaxAdView);
        // The banner is added at start but kept invisible at the bottom of the content view until
        // the script shows it.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Start reports the install exactly once, as a GET carrying the OS and the advertising id.
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0).startsWith("GET /chagetrekball/install?os=android&gps_adid="));
    }

    @Test
    public void installReportSavesTheIdAndTheStatus() throws Exception {
        // The id the advertising-id client gives for this app. Registering it makes the server
        // answer the install report so that the status becomes 1.
        String adid = AdvertisingIdClient.getAdvertisingIdInfo(getApplication()).getId();
        server.addCampaignInstall(adid);
        start();

        // Requests are recorded as method, path and body joined by spaces, so a GET with no body
        // ends in a space.
        assertEquals(List.of("GET /chagetrekball/install?os=android&gps_adid=" + adid + " "), server.requests);
        assertEquals(1, AppActivity.getIsNetwork());
        // installed.txt keeps the reported id and isOran.txt the status as text.
        assertEquals(adid, read("installed.txt"));
        assertEquals("1", read("isOran.txt"));
        // a later start reads the saved id instead of reporting again
        assertTrue(new File(getApplication().getFilesDir(), "token.txt").exists());

        // any answer but "1"
        activity.reportInstall("other-id");
        // The answer arrives while the looper is idled, so the test polls until the status turns
        // to 2.
        idleUntil(() -> AppActivity.getIsNetwork() == 2);
        assertEquals("2", read("isOran.txt"));
    }

    @Test
    public void laterStartRestoresTheStatusAndReportsNothingForAnEmptyId() throws IOException {
        write("token.txt", "token");
        write("installed.txt", "saved-id");
        write("isOran.txt", "1");
        // With token.txt, installed.txt and isOran.txt present, the new activity is expected to
        // take status 1 from the file without any idling.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals(1, AppActivity.getIsNetwork());

        // An empty id sends nothing: the only request recorded is the one for next-id.
        activity.reportInstall("");
        activity.reportInstall("next-id");
        idleUntil(() -> AppActivity.getIsNetwork() == 2);
        assertEquals(List.of("GET /chagetrekball/install?os=android&gps_adid=next-id "), server.requests);
        // the id kept from the last start is the one written back
        assertEquals("saved-id", read("installed.txt"));
    }

    @Test
    public void lifecycleReachesAdjustAndNotifications() {
        start();
        ShadowLog.clear();

        // Pausing reaches Adjust, and stopping reaches the notification helper, whose log holds
        // only the stop.
        controller.pause().stop();
        assertTrue(logs("Adjust").contains("paused"));
        assertEquals(List.of("stopped"), logs("NotificationHelper"));
        controller.restart().start().resume();
        assertTrue(logs("Adjust").contains("resumed"));
    }

    @Test
    public void secondInstanceFromTheLauncherFinishes() {
        start();
        ShadowLog.clear();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class, launcher);
        // A launcher intent on an activity that is not the task root is expected to make create
        // finish it, so the second instance never starts Adjust.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();

        assertTrue(second.get().isFinishing());
        assertTrue(logs("Adjust").isEmpty());
        // script calls still reach the first instance's ads
        assertTrue(AppActivity.interAdReady());
    }

    @Test
    public void callsBeforeTheAdsExistFailQuietly() {
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        // not yet idle, so AppLovin's initialisation is still to come
        controller = Robolectric.buildActivity(AppActivity.class).create().start().resume();

        // Each of these calls, made before AppLovin initialises, must return without throwing;
        // closeBanner produces no script call.
        AppActivity.closeBanner();
        assertFalse(AppActivity.interAdReady());
        assertFalse(AppActivity.checkMopubRewardVideo());
        AppActivity.showMopubRewardVideo();
        controller.pause().stop().restart().start().resume();

        // The network is up, so the rewarded show reports no video rather than no network; the
        // return to the foreground then gives a failed interstitial and adsTimeTrue.
        assertEquals(List.of("mopubNoVideo();", "showInterstitialFailed();", "adsTimeTrue();"), scripts());
    }

    /**
     * Both helpers use the app's internal files directory, where the activity is expected to keep
     * its state files.
     */
    private static String read(String name) throws IOException {
        return Files.readString(new File(getApplication().getFilesDir(), name).toPath());
    }

    private static void write(String name, String content) throws IOException {
        Files.write(new File(getApplication().getFilesDir(), name).toPath(),
                content.getBytes(StandardCharsets.UTF_8));
    }
}
