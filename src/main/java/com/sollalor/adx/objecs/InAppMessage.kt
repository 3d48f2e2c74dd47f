/*
 * Mutable holder pairing a message key with a map of arbitrary values.
 */
package com.sollalor.adx.objecs

data class InAppMessage(
    var key: String = "",
    var datas: MutableMap<String, Any> = mutableMapOf()
)
