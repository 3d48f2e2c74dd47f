/*
 * Immutable record of a required status plus optional install-referrer details.
 */
package com.sollalor.adx.objecs

/**
 * Omitted fields default to empty, zero or false, though callers may still pass null.
 */
data class InstallReferer(
    val status: String,

    val installReferrer: String? = "",
    val referrerClickTimestampSeconds: Long? = 0,
    val installBeginTimestampSeconds: Long? = 0,
    val googlePlayInstantParam: Boolean? = false,
    val referrerClickTimestampServerSeconds: Long? = 0,
    val installBeginTimestampServerSeconds: Long? = 0,
    val installVersion: String? = ""
)
