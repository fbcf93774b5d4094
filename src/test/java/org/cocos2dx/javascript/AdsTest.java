/*
 * Robolectric tests of AppActivity's static ad calls against the stub AppLovin ads. Each test
 * starts the game through GameTestBase and clears the log. It then calls the static methods or the
 * activity's listener callbacks directly and checks the script calls, Adjust tokens and ad logs
 * they produce. The stub ads fill on the main looper and a show uses them up. A second show right
 * after the first therefore fails until idling has let the reload run.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends GameTestBase {

    @Before
    public void startGame() {
        start();
        // Drops the script calls and ad logs from start-up, so each test sees only what it caused
        // itself.
        ShadowLog.clear();
    }

    @Test
    public void interstitialShowsOnceReadyAndFailsWhenNot() {
        AppActivity.showInterstitial();
        // used up until the reload fills
        AppActivity.showInterstitial();

        assertEquals(List.of("showInterstitialSucc();", "showInterstitialFailed();"), scripts());
        // The two show attempts track two different Adjust tokens, in call order.
        assertEquals(List.of("q2e79o", "b7qzyn"), adjustEvents());
        // scripts() idled the main looper, so the reload that the first show started has filled by
        // now.
        assertTrue(AppActivity.interAdReady());
    }

    @Test
    public void bannerShowsAndCloses() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is expected to be the last child added to the content view during start.
        View banner = content.getChildAt(content.getChildCount() - 1);

        AppActivity.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(List.of("auto refresh started: YOUR_BANNER_AD_UNIT_ID"), logs("MaxAdView"));
        AppActivity.closeBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void rewardedVideoPlaysAndRewards() {
        // With Wi-Fi the network check passes, so the show is attempted instead of reporting
        // mopubNoNetwork.
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        AppActivity.showMopubRewardVideo();
        // used up until the reload fills
        AppActivity.showMopubRewardVideo();
        // Waits for the reload started by the first show to fill before the third show.
        idleUntil(AppActivity::checkMopubRewardVideo);
        AppActivity.showMopubRewardVideo();

        assertEquals(List.of("showMopubRewardVideoStart();", "showMopubRewardVideoCompleted()", "mopubNoVideo();",
                "showMopubRewardVideoCompleted()"), scripts());
    }

    @Test
    public void rewardedVideoWithoutNetworkOrRewardFails() {
        // With no network at all, the show reports mopubNoNetwork and leaves the loaded ad unused,
        // so it is still ready.
        setNetwork(null);
        AppActivity.showMopubRewardVideo();
        assertEquals(List.of("mopubNoNetwork();"), scripts());
        assertTrue(AppActivity.checkMopubRewardVideo());

        ShadowLog.clear();
        // Hiding a rewarded ad that granted no reward is expected to report a playback error to
        // the script.
        activity.onAdHidden(ad(MaxAdFormat.REWARDED));
        assertEquals(List.of("mopubRewardedVideoPlaybackError()"), scripts());
    }

    @Test
    public void backFromBackgroundShowsAnInterstitialButNotRightAfterAnAd() {
        // A full trip to the background and back shows an interstitial and also calls adsTimeTrue.
        controller.pause().stop().restart().start().resume();
        assertEquals(List.of("showInterstitialSucc();", "adsTimeTrue();"), scripts());

        ShadowLog.clear();
        AppActivity.showInterstitial();
        // Coming back just after the script's own interstitial adds nothing: the single expected
        // call comes from the show above.
        controller.pause().stop().restart().start().resume();
        assertEquals(List.of("showInterstitialSucc();"), scripts());

        ShadowLog.clear();
        // scripts() idled the looper and the interstitial reloaded, so a later trip with no ad in
        // between shows one again.
        controller.pause().stop().restart().start().resume();
        assertEquals(List.of("showInterstitialSucc();", "adsTimeTrue();"), scripts());
    }

    @Test
    public void loadFailuresReloadBothWithBackoff() {
        // A failed interstitial load schedules a retry 2000 ms later; one millisecond short of
        // that, nothing has loaded.
        activity.onAdLoadFailed("YOUR_INTERSTITIAL_AD_UNIT_ID", null);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(logs("MaxInterstitialAd").isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("ad loaded: YOUR_INTERSTITIAL_AD_UNIT_ID"), logs("MaxInterstitialAd"));
        // The retry reloads the rewarded ad as well as the interstitial.
        assertEquals(List.of("ad loaded: YOUR_REWARDED_AD_UNIT_ID"), logs("MaxRewardedAd"));

        // the reload's onAdLoaded started the count again
        for (int attempt = 1; attempt <= 7; attempt++) {
            activity.onAdLoadFailed("YOUR_REWARDED_AD_UNIT_ID", null);
            // The delay doubles with each consecutive failure and is capped at 64 s. Attempt 1
            // waits 2 s, attempt 3 waits 8 s, and attempts 6 and 7 both wait 64 s. It is measured
            // from now to the last task scheduled on the looper.
            assertEquals(TimeUnit.SECONDS.toMillis(1L << Math.min(6, attempt)),
                    shadowOf(getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        }
    }

    @Test
    public void displayFailureTellsTheScriptAndReloadsBoth() {
        // An interstitial display failure with code -1 is expected to report through the
        // rewarded-video error call; only that call's prefix is checked, not its argument.
        activity.onAdDisplayFailed(ad(MaxAdFormat.INTERSTITIAL), () -> -1);

        assertTrue(scripts().get(0).startsWith("mopubRewardedVideoPlaybackError("));
        assertEquals(List.of("ad loaded: YOUR_INTERSTITIAL_AD_UNIT_ID"), logs("MaxInterstitialAd"));
        assertEquals(List.of("ad loaded: YOUR_REWARDED_AD_UNIT_ID"), logs("MaxRewardedAd"));
    }

    /**
     * A minimal ad for feeding the listener callbacks directly; its unit id matches none of the ad
     * units the activity loads.
     */
    private static MaxAd ad(MaxAdFormat format) {
        return new MaxAd() {
            @Override
            public MaxAdFormat getFormat() {
                return format;
            }

            @Override
            public String getAdUnitId() {
                return "unit";
            }
        };
    }
}
