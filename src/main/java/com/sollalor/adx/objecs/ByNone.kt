package com.sollalor.adx.objecs

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.sollalor.adx.activities.AdLoadingActivity
import com.sollalor.adx.enums.LoadingType

/**
 * this is a class configuration with only the feedback process as input
 * the layout container is an empty layout created from the context
 */
class ByNone(
    override var processFeedback: (ad: MyAd?, dialog: AlertDialog?, adLoaderActivity: AdLoadingActivity?) -> Unit
) : AdLoadAndShowConfig() {

    /**
     * Same loading type as ByLayout, but there is no caller-given container.
     */
    override fun instance(context: Context): AdLoadAndShowConfig {
        loadingType = LoadingType.None
        // A new empty layout is created on every call.
        adLayoutContainer=LinearLayout(context)
        return this
    }

}
