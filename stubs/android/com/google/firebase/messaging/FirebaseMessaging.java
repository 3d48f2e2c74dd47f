// Stand-in for Firebase Cloud Messaging, not served here: no server; the token is a random UUID made
// on the device once and kept in the preferences "com.google.firebase.messaging" (key "token"); a new
// token is handed to the app's FirebaseMessagingService (intent NEW_TOKEN) as the real SDK does;
// subscribed topics are recorded there too (key "topics"), and every Task is already complete.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() { return instance; }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences prefs() {
        return app().getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /**
     * Defaults to true without reading the manifest's firebase_messaging_auto_init_enabled
     * meta-data, which the SDK consults first.
     */
    public boolean isAutoInitEnabled() { return prefs().getBoolean("auto_init", true); }

    public void setAutoInitEnabled(boolean enabled) { prefs().edit().putBoolean("auto_init", enabled).apply(); }

    public synchronized Task<String> getToken() {
        String token = prefs().getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs().edit().putString("token", token).apply();
            Context app = app();
            ResolveInfo service = app.getPackageManager().resolveService(
                    new Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(app.getPackageName()), 0);
            if (service != null) {
                app.startService(new Intent(FirebaseMessagingService.NEW_TOKEN)
                        .setClassName(app, service.serviceInfo.name).putExtra("token", token));
            }
        }
        return Tasks.forResult(token);
    }

    /**
     * Any topic string is accepted here, while the SDK rejects names outside its allowed pattern.
     * There is no unsubscribeFromTopic or deleteToken either.
     */
    public synchronized Task<Void> subscribeToTopic(String topic) {
        Set<String> topics = new HashSet<>(prefs().getStringSet("topics", new HashSet<>()));
        topics.add(topic);
        prefs().edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }

    /** Test hook: the topics subscribed so far. */
    public Set<String> getSubscribedTopicsForTest() { return prefs().getStringSet("topics", new HashSet<>()); }
}
