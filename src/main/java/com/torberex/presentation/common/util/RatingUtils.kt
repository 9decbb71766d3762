/*
 * Requests in-app review info from Play and launches the review flow only if that request
 * succeeds; a failed request is silently ignored.
 */
package com.torberex.presentation.common.util

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

fun launchRatingFlow(activity: Activity) {
    val manager = ReviewManagerFactory.create(activity)

    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val reviewInfo = task.result
            manager.launchReviewFlow(activity, reviewInfo)
        }
    }
}
