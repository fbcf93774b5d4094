// Stand-in for the ad SDK's countdown listener.
package com.mbridge.msdk.video.dynview.listener.countdown;

public interface CountdownListener {
    void onCountdownTick(long millis);

    void onCountdownFinish();
}
