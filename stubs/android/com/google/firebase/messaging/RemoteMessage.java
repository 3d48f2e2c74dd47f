// Stand-in for Firebase Cloud Messaging's RemoteMessage: a delivered message read from a Bundle with
// the real SDK's keys ("from", "google.message_id", "message_type", "google.sent_time", "google.ttl",
// "gcm.notification.*"; every other String extra is data).
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * No getTo, getCollapseKey or getPriority here, unlike the SDK.
 */
public class RemoteMessage {
    private static final String N = "gcm.notification.";
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    private long number(String key) {
        Object value = bundle.get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value instanceof String ? Long.parseLong((String) value) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getFrom() { return bundle.getString("from"); }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public String getMessageType() { return bundle.getString("message_type"); }

    public long getSentTime() { return number("google.sent_time"); }

    public int getTtl() { return (int) number("google.ttl"); }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /** Null unless the message carries a notification payload ("gcm.notification.*" keys). */
    public Notification getNotification() {
        // Here any gcm.notification. key makes a notification. The SDK instead requires the
        // gcm.n.e flag set to "1", and it also reads the newer gcm.n. prefix.
        for (String key : bundle.keySet()) {
            if (key.startsWith(N)) return new Notification();
        }
        return null;
    }

    public class Notification {
        private String get(String key) { return bundle.getString(N + key); }

        public String getTitle() { return get("title"); }

        public String getBody() { return get("body"); }

        public String getClickAction() { return get("click_action"); }

        public String getIcon() { return get("icon"); }

        public String getColor() { return get("color"); }

        public String getSound() { return get("sound2") != null ? get("sound2") : get("sound"); }

        public String getTag() { return get("tag"); }

        public String getChannelId() { return get("android_channel_id"); }

        public Uri getImageUrl() { return get("image") == null ? null : Uri.parse(get("image")); }
    }

    /** Builds a message, as the real SDK's Builder does; the destination is kept under "google.to". */
    public static class Builder {
        private final Bundle bundle = new Bundle();

        /**
         * An empty or null destination is stored as is here; the SDK's Builder rejects it with
         * IllegalArgumentException.
         */
        public Builder(String to) { bundle.putString("google.to", to); }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setMessageId(String messageId) {
            bundle.putString("google.message_id", messageId);
            return this;
        }

        public RemoteMessage build() { return new RemoteMessage(bundle); }
    }
}
