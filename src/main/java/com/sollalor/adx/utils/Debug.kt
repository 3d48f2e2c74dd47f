/*
 * Forwards log calls to the framework's elog, under the JVM class name DebugKt.
 */
@file:JvmName("DebugKt")

package com.sollalor.adx.utils

fun elog(vararg msg: Any?) {
    sollalor.frameworks.utils.elog(*msg)
}

fun String.elog() {
    elog(this)
}
