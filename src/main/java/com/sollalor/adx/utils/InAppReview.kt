/*
 * Requests review info from the Play in-app review API and, if that request succeeds, launches the
 * review flow on this activity, logging each outcome.
 */
package com.sollalor.adx.utils

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

fun Activity.askReview() {
    val manager = ReviewManagerFactory.create(this)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            // We got the ReviewInfo object
            elog("addOnCompleteListener", "isSuccessful")
            val reviewInfo = task.result
            // The flow is launched inside the first callback because it needs the ReviewInfo that
            // the completed request returns.
            val flow = manager.launchReviewFlow(this, reviewInfo)
            flow.addOnCompleteListener { a ->
                elog(a.isComplete, a.isSuccessful)
            }
        } else {
            // There was some problem
            elog("addOnCompleteListener", "false")
        }
    }
}
