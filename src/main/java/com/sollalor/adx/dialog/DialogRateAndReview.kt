/*
 * Runs the in-app rating flow. A session counter in MyCache decides whether to ask. The rate
 * dialog records the star count and then branches, and the feedback dialog collects text. Each
 * button path ends in a call of onDone, so callers can chain their next step on it, but an empty
 * submit leaves its dialog open.
 */
package com.sollalor.adx.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.sollalor.adx.R
import com.sollalor.adx.databinding.DialogMyFeedbackBinding
import com.sollalor.adx.databinding.LayoutDialogRateAndFeedbackBinding
import com.sollalor.adx.objecs.eventTracking
import com.sollalor.adx.utils.MyCache
import com.sollalor.adx.utils.askReview

/** The rate dialog (4 or 5 stars go on to the store review, fewer to the feedback dialog) and the feedback dialog. */
class DialogRateAndReview {
    /** Counts sessions and, from the second one on, asks for a rating until the user has rated. */
    fun askRateAndFeedbackNextSession(context: Context, onDone: () -> Unit) {
        // The count rises on every call, so the first call stores 1 and never asks. From the
        // second call on (2, 3, …) the dialog shows until rated is true.
        val sessions = MyCache.getIntValueByName(context, "rate_sessions") + 1
        MyCache.putIntValueByName(context, "rate_sessions", sessions)
        if (sessions > 1 && !MyCache.getBooleanValueByName(context, "rated")) {
            showDialogRateAndFeedback(context, onDone)
        } else {
            onDone()
        }
    }

    fun showDialogRateAndFeedback(context: Context, onDone: () -> Unit) {
        val view = LayoutDialogRateAndFeedbackBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(view.root).create()
        // Cancel does not set rated, so the user is asked again next session.
        view.tvCancel.setOnClickListener {
            dialog.dismiss()
            onDone()
        }
        view.tvRateSubmit.setOnClickListener {
            // toInt truncates, so 3.5 stars gives 3 and goes to feedback. A rating of 0.5 gives 0,
            // the tap is ignored and the dialog stays open.
            val stars = view.viewRateBar.rating.toInt()
            if (stars == 0) return@setOnClickListener
            MyCache.putBooleanValueByName(context, "rated", true)
            context.eventTracking("rate_app", mapOf("value" to stars))
            dialog.dismiss()
            // Four or more stars need context to be an Activity for the review request. Lower
            // ratings pass onDone on to the feedback dialog instead of calling it here.
            if (stars >= 4) {
                (context as Activity).askReview()
                onDone()
            } else {
                showDialogFeedback(context, onDone)
            }
        }
        dialog.show()
    }

    fun showDialogFeedback(context: Context, onDone: () -> Unit) {
        val view = DialogMyFeedbackBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(view.root).create()
        view.btnCancelFeed.setOnClickListener {
            dialog.dismiss()
            onDone()
        }
        view.btnSubmitFeed.setOnClickListener {
            val feedback = view.edtFeedback.text.toString().trim()
            // Text that is blank or only whitespace trims to empty and is ignored, keeping the
            // dialog open.
            if (feedback.isEmpty()) return@setOnClickListener
            context.eventTracking("feedback", mapOf("value" to feedback))
            Toast.makeText(context, R.string.thanks_for_making_nall_this_better, Toast.LENGTH_SHORT).show()
            dialog.dismiss()
            onDone()
        }
        dialog.show()
    }
}
