@file:JvmName("DialogUntilsKt")

package sollalor.compass.Utils

/** Set when the location permission has just been granted; lives as long as the process. */
var isPerTrue = false
