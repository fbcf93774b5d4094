// Stand-in for a local-notification library: only logs that the app stopped.
package com.universal.notification;

import android.util.Log;

public class NotificationHelper {
    private static final String TAG = "NotificationHelper";
    private static NotificationHelper instance;

    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public void onStop() {
        Log.i(TAG, "stopped");
    }
}
