/*
 * Reads a whole file from the app's assets as text and closes the reader afterwards.
 */
@file:JvmName("JsonFileUntilsKt")

package core.gallery.utils

import android.content.Context

fun Context.readJsonFile(fileName: String): String {
    return applicationContext.assets.open(fileName).bufferedReader().use { it.readText() }
}
