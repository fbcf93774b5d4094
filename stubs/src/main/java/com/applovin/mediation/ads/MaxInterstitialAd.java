// Stand-in for the AppLovin MAX interstitial ad: there is no ad network here. A load fills on the
// main looper; a show plays the ad through the listener in the SDK's order and uses it up.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private static final String TAG = "MaxInterstitialAd";
    private final MaxAd ad = new MaxAd() {
        @Override
        public MaxAdFormat getFormat() {
            return MaxAdFormat.INTERSTITIAL;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }
    };
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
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
     * Both callbacks run before showAd returns, unlike the SDK, where onAdHidden comes only after
     * the user closes the ad.
     */
    public void showAd() {
        ready = false;
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
