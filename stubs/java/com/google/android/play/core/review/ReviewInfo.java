// Stand-in for com.google.android.play.core.review.ReviewInfo (Play in-app review needs the Play Store).
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
