/*
 * Debug helpers that log at error level and can also show a local notification or post to a
 * Discord webhook; both senders log their text through elog first, and the webhook post runs
 * asynchronously so the caller does not wait on the network.
 */
@file:JvmName("DebugKt")

package sollalor.frameworks.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.sollalor.adx.activities.isGrantNotifyPermission
import com.sollalor.session.service.R
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun Context.pushAppNotify(title: String, vararg msg: Any){
    try {
        // Each argument is prefixed with " - ", so msg of ("a", 1) yields " - a - 1" as the
        // notification body.
        var join = ""
        for (part in msg) { join += " - $part" }
        elog(*msg)

        // The notification appears only when AppEnvironment.IS_TESTING is true and the permission
        // callback reports a grant; logging happens either way, and any exception is discarded.
        if (AppEnvironment.IS_TESTING) {
            this.isGrantNotifyPermission { isGranted ->
                if (isGranted) {
                    this.notify(Intent("Notify"), title, join, R.mipmap.ic_launcher)
                }
            }
        }
    } catch (_: Exception) { }
}

fun pushDiscordNotify(msg: Map<String, Any>, webhookUrl: String = "https://discordapp.com/api/webhooks/WEBHOOK_ID/WEBHOOK_TOKEN") {
    val gson = Gson()
    // Each map entry becomes one embed with the key as title, the value as description and a fixed
    // color, so {"err" to 5} gives {"embeds":[{"title":"err","description":5,"color":65280}]}.
    val data = gson.toJson(
        mapOf("embeds" to msg.map { (key, value) ->
            mapOf(
                "title" to key,
                "description" to value,
                "color" to 65280
            )
        })
    )
    elog(webhookUrl, data)
    // Launched on GlobalScope so the caller returns at once; the response status, or the failure,
    // is only logged.
    GlobalScope.launch {
        try {
            val response: HttpResponse =
                AppEnvironment.httpClient.post(webhookUrl) {
                    contentType(ContentType.Application.Json)
                    setBody(data)
                }
            elog(response.status)
        } catch (e: Exception) {
            elog(webhookUrl, e.message)
        }
    }
}

// Logs every argument, space-separated, at error level under the tag "elog".
fun elog(vararg msg: Any?) {
    Log.e("elog", msg.joinToString(" "))
}
