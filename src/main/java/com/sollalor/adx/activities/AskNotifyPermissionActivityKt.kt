/*
 * Decides whether notifications may be posted, then either goes straight on or routes through
 * AskNotifyPermissionActivity. The check reports through a callback, and it calls that callback
 * immediately. When permission is missing, the continuation is stored in the activity's companion
 * before the stack is cleared and the activity opens.
 */
@file:JvmName("AskNotifyPermissionActivityKt")

package com.sollalor.adx.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.sollalor.adx.objecs.clearStackAndGoActivity
import com.sollalor.adx.utils.elog

fun Context.isGrantNotifyPermission(checked: (Boolean) -> Unit) {
    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on. Earlier
    // versions are treated as granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            checked(true)
        } else {
            checked(false)
        }
    } else {
        checked(true)
    }
}

/***
 * Runs askNotifyDone directly if notifications are allowed, otherwise asks through AskNotifyPermissionActivity
 */
fun Context.startActivityAskNotifyPermission(askNotifyDone: () -> Unit) {
    this.isGrantNotifyPermission {
        elog("isGrantNotifyPermission: $it")
        if (it)
            askNotifyDone()
        else {
            // This has to be set before the activity starts, because its onCreate calls this
            // shared field.
            AskNotifyPermissionActivity.askNotifyDone = askNotifyDone
            clearStackAndGoActivity(AskNotifyPermissionActivity::class.java)
        }
    }
}
