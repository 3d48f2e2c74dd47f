// Stand-in for Firebase Analytics, not served here: nothing is sent anywhere; logged events (name and
// a copy of the params) and the user id are kept in memory for tests and written to android.util.Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private String userId;
    private boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** Kept only while collection is enabled (the default), as the real SDK sends nothing then. */
    public synchronized void logEvent(String name, Bundle params) {
        if (!collectionEnabled) return;
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        events.add(Pair.create(name, copy));
        Log.i(TAG, "logEvent " + name + " " + copy);
    }

    public synchronized void setUserId(String id) {
        userId = id;
        Log.i(TAG, "setUserId " + id);
    }

    /**
     * The setting is kept in memory only, so it resets with the process; the SDK persists it
     * across app restarts.
     */
    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "setAnalyticsCollectionEnabled " + enabled);
    }

    /** Test hook: the events logged so far, oldest first (name, params). */
    public synchronized List<Pair<String, Bundle>> getLoggedEventsForTest() { return new ArrayList<>(events); }

    /** Test hook: the last user id set, or null. */
    public synchronized String getUserIdForTest() { return userId; }

    /**
     * Only SCREEN_VIEW exists here; the SDK's Event and Param hold many more names.
     */
    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
    }
}
