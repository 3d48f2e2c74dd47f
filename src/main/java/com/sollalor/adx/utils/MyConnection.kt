/*
 * Checks network availability through the framework's network utilities.
 */
package com.sollalor.adx.utils

import android.content.Context
import sollalor.frameworks.utils.getNetworkUtils

object MyConnection {
    fun isOnline(context: Context): Boolean = context.getNetworkUtils().isOnline()
}
