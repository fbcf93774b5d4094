// Stand-in for the Adjust attribution SDK: there is no attribution service here, so each tracked
// event token is logged. As in the SDK, an event tracked before onCreate is dropped with an error.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "started: " + adjustConfig.appToken + " (" + adjustConfig.environment + ")");
    }

    public static void onResume() {
        Log.i(TAG, "resumed");
    }

    public static void onPause() {
        Log.i(TAG, "paused");
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e(TAG, "not started, event dropped: " + event.eventToken);
            return;
        }
        Log.i(TAG, "event tracked: " + event.eventToken);
    }
}
