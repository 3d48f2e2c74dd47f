/*
 * Opens with initNotify as soon as it is created and calls the shared askNotifyDone callback when
 * initNotify reports back. By default, that callback only logs an error.
 */
package com.sollalor.adx.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sollalor.adx.objecs.initNotify
import com.sollalor.adx.utils.elog

open class AskNotifyPermissionActivity : AppCompatActivity() {
    companion object {
        var askNotifyDone: () -> Unit = { elog("askNotifyDone Not Implement!") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNotify(this) { askNotifyDone() }
    }
}
