/*
 * Base splash activity that shows a view supplied by the subclass and, after about half a second,
 * starts the subclass's home intent and finishes itself. The subclass provides a
 * SplashLoadingActivityConfig, whose view can come from initView, which fills in the app version
 * and loads a background with Glide. onCreate shows the config's view and then starts its timer,
 * and onDestroy cancels that timer.
 */
package com.sollalor.submodule.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide

import my.core.R

abstract class SplashLoadingActivity : AppCompatActivity() {
    private var mCountDownTimer: CountDownTimer? = null


    /**
     * It is read in onCreate, so it must be ready by then.
     */
    protected abstract val splashLoadingActivityConfig: SplashLoadingActivityConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(splashLoadingActivityConfig.viewLoading)
        splashLoadingActivityConfig.onSplashLoadingShowed()
    }

    override fun onDestroy() {
        // A recreated or left splash must not open home from the old instance.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {

        /**
         * backgroundSplash is a drawable resource id that Glide loads into the background image.
         * The theme only picks the text colour.
         */
        fun initView(context: Context, isDarkTheme: Boolean, backgroundSplash: Int): View {
            val viewSplash = View.inflate(context, R.layout.layout_my_splash_loading_ad, null)
            val textSplash = viewSplash.findViewById<AppCompatTextView>(R.id.txt_splash_loading)
            val bgSplashLoading = viewSplash.findViewById<AppCompatImageView>(R.id.bg_splash_loading)

            var versionName: String

            // Falls back to a loading text when the package lookup fails.
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versionName = "Version " + pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                versionName = "Loading App.."
            }

            if (isDarkTheme) {
                textSplash.text = versionName
                textSplash.setTextColor(context.resources.getColor(R.color.colorWhile))
            } else {
                textSplash.text = versionName
                textSplash.setTextColor(context.resources.getColor(R.color.colorBlack))
            }
            // Glide loads the image asynchronously, so the background may appear after the view
            // has been returned.
            Glide.with(context).load(backgroundSplash).into(bgSplashLoading)
            return viewSplash
        }
    }

    /**
     * It is an inner class so that the timer it starts is stored in the activity's field, where
     * onDestroy can cancel it.
     */
    inner class SplashLoadingActivityConfig(var viewLoading: View, var intentHome: Intent) {
        fun onSplashLoadingShowed() {
            // The total time of 500 ms is shorter than the 1000 ms tick interval, so onFinish is
            // the only callback with work to do, after about half a second.
            mCountDownTimer = object : CountDownTimer(500, 1000) {
                override fun onTick(l: Long) {

                }

                override fun onFinish() {
                    // Finishing removes the splash from the back stack, so pressing Back on the
                    // home screen does not return here.
                    startActivity(intentHome)
                    finish()
                }
            }.start()
        }
    }
}
