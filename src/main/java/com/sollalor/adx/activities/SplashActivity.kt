/*
 * Clears the splash flag through setIsSplash(false) when the launcher screen is destroyed, before
 * the base teardown runs.
 */
package com.sollalor.adx.activities

import com.sollalor.adx.objecs.setIsSplash

/** Base of the app's launcher screen; the splash is over once it is gone. */
open class SplashActivity : SollalorActivity() {
    override fun onDestroy() {
        setIsSplash(false)
        super.onDestroy()
    }
}
