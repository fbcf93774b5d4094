// Stand-in for the ad SDK's auto-play controller: only the countdown that AutoPlayController$4
// labels, run by a CountDownTimer, and the end of it, where the controller takes the map back.
package com.mbridge.msdk.video.dynview.autoplay;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.mbridge.msdk.video.dynview.listener.countdown.CountdownListener;

import java.util.Map;

public class AutoPlayController {
    private static final String TAG = "AutoPlayController";

    int tickCount;
    Map autoPlayMap;

    public void startCountdown(TextView countdownTimerView, Map varMap, long millisInFuture) {
        final CountdownListener listener = new AutoPlayController$4(this, countdownTimerView, varMap);
        new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onCountdownTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onCountdownFinish();
            }
        }.start();
    }

    static void access$4000(AutoPlayController controller, Map map) {
        controller.autoPlay(map);
    }

    private void autoPlay(Map map) {
        autoPlayMap = map;
        Log.i(TAG, "auto play after " + tickCount + " ticks: " + map);
    }
}
