/*
 * Configures ad loading through an activity. The caller supplies processFeedback, and instance()
 * sets the Activity loading type and an empty container built from the given context.
 */
package com.sollalor.adx.objecs

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.sollalor.adx.activities.AdLoadingActivity
import com.sollalor.adx.enums.LoadingType

class ByActivity(
    override var processFeedback: (ad: MyAd?, dialog: AlertDialog?, adLoaderActivity: AdLoadingActivity?) -> Unit
) : AdLoadAndShowConfig() {
    /**
     * Must run before loadingType or adLayoutContainer is read, since both are lateinit and would
     * otherwise throw.
     */
    override fun instance(context: Context): AdLoadAndShowConfig {
        loadingType = LoadingType.Activity
        adLayoutContainer = LinearLayout(context)
        return this
    }
}
