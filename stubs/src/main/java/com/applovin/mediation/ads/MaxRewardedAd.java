// Stand-in for the AppLovin MAX rewarded ad: there is no ad network here. A load fills on the main
// looper; a show plays the ad to its end through the listener in the SDK's order, grants the
// reward and uses the ad up.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private static final String TAG = "MaxRewardedAd";
    private final MaxAd ad = new MaxAd() {
        @Override
        public MaxAdFormat getFormat() {
            return MaxAdFormat.REWARDED;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }
    };
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Gives a new ad on every call here; the SDK returns one instance per ad unit id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                Log.i(TAG, "ad loaded: " + adUnitId);
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * All callbacks run before returning here; in the SDK they follow the user's viewing.
     */
    public void showAd() {
        ready = false;
        listener.onAdDisplayed(ad);
        listener.onRewardedVideoStarted(ad);
        listener.onRewardedVideoCompleted(ad);
        listener.onUserRewarded(ad, new MaxReward() {
        });
        listener.onAdHidden(ad);
    }
}
