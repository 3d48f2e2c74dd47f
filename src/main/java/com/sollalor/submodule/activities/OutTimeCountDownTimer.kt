/*
 * Waits the given milliseconds, ignoring ticks, then makes the splash activity leave for its home
 * screen.
 */
package com.sollalor.submodule.activities

import android.os.CountDownTimer

class OutTimeCountDownTimer(private val activity: SplashAdActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long  ) {

    }

    override fun onFinish() {
        activity.onAdSplashShowed()
    }

}
