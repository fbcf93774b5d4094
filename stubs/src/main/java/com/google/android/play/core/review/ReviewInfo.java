// Stand-in for Play Core's review info: the store's permission to show one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
