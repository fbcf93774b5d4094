// Stand-in for Play Core's review manager: the store is not on these machines, so a request always
// gets review info and a launch only logs that the review flow was shown.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    private static final String TAG = "ReviewManager";

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<ReviewInfo>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i(TAG, "review flow shown over " + activity.getLocalClassName());
        // Completes at once; Play Core's task completes only after the flow ends.
        return new Task<Void>(null);
    }
}
