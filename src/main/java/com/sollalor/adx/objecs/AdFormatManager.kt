/*
 * Base for one network's ad format. getAdFormatManager in AdCore picks the subclass, and AdCore's
 * loadAd and showAd call these two methods.
 */
package com.sollalor.adx.objecs

import android.content.Context
import android.widget.LinearLayout

/** One ad format of one network: loads into and shows from MyAd.ad_cache, reporting through MyAd.setState. */
abstract class AdFormatManager(val context: Context) {
    abstract fun loadAd(myAd: MyAd, viewContainer: LinearLayout)
    abstract fun showAd(myAd: MyAd, viewContainer: LinearLayout)
}
