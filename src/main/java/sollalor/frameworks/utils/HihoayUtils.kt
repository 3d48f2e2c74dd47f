/*
 * Forwards session event tracking from a Context to its container, polls a condition inside a
 * coroutine until it holds or a time budget runs out, and formats the current time.
 */
package sollalor.frameworks.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import sollalor.containers.getContextContainer

fun Context.sessionEventTracking(eventName: String, datas: Map<String, Any>){
    this.getContextContainer {
        it.sessionEventTracking(eventName, datas)
    }
}

suspend fun waitUntilConditionMet(
    condition: () -> Boolean,
    maxWaitMillis: Long = 15_000,
    checkInterval: Long = 500
) {
    // With the defaults, 15_000 / 500 gives 30 checks, each failed check followed by one delay.
    val maxLoops = (maxWaitMillis / checkInterval).toInt()

    repeat(maxLoops) { i ->
        if (condition()) {
            println("✅ Điều kiện đúng tại lần thứ ${i + 1}")
            return
        }
        delay(checkInterval)
    }

    // Reached only after every check failed, so this exception ends the calling coroutine unless
    // it is caught.
    throw Exception("❌ Timeout: điều kiện không thỏa sau ${maxWaitMillis} ms")
}

// The current local time as "yyyy-MM-dd HH:mm:ss".
fun get_current_timestamp_str(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
