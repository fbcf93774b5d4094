// Stand-in for the AppLovin MAX banner view: there is no ad network here, so the view stays empty.
// A load fills on the main looper; auto refresh is only logged.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private static final String TAG = "MaxAdView";
    private final MaxAd ad = new MaxAd() {
        @Override
        public MaxAdFormat getFormat() {
            return MaxAdFormat.BANNER;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }
    };
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void startAutoRefresh() {
        Log.i(TAG, "auto refresh started: " + adUnitId);
    }
}
