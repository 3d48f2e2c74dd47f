/*
 * Configures ad loading into a layout the caller supplies, with loading type None.
 */
package com.sollalor.adx.objecs

import android.content.Context
import android.widget.LinearLayout
import com.sollalor.adx.enums.LoadingType

class ByLayout(
    override var adLayoutContainer: LinearLayout
) : AdLoadAndShowConfig() {
    override fun instance(context: Context): AdLoadAndShowConfig {
        loadingType = LoadingType.None
        // processFeedback is lateinit here, so instance() fills it from onAdClose with an empty
        // block.
        processFeedback = onAdClose{}
        return this
    }

}
