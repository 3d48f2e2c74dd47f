package com.sollalor.adx.objecs

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.sollalor.adx.activities.AdLoadingActivity
import com.sollalor.adx.enums.LoadingType

/***********************************
 * This class is a generic configuration for ad loading and capture the layout properties that are common to all ad loaders.
 *  and initialize loading Type
 * **********************************/

abstract class AdLoadAndShowConfig {
    /**
     * Set by instance(); reading any of these lateinit properties before it runs throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var loadingType: LoadingType
    open lateinit var adLayoutContainer: LinearLayout
    /**
     * Open so a subclass can take this or adLayoutContainer from its constructor and let
     * instance() fill the rest.
     */
    open lateinit var processFeedback: (ad: MyAd?, dialog: AlertDialog?, adLoaderActivity: AdLoadingActivity?) -> Unit
    /*****************************************************
     * this sets the loading type and whichever of processFeedback and adLayoutContainer is not given by the subclass
     * @param context: the context to create the layout
     * @return this configuration
     * *****************************************************/
    abstract fun instance(context: Context): AdLoadAndShowConfig
}
