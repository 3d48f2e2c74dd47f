// Stand-in for the session service's storage: an in-memory store (users, access tokens, ids and
// the records of each collection) used by the loopback SessionServer. Nothing is persisted.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class SessionStore {
    /** The collections the CRUD routes serve; "users" also holds the registered users. */
    public static final List<String> COLLECTIONS = List.of("users", "session_events", "user_sessions", "entities", "user_tokens");

    // Ids start at the start time in ms, so ids of one run do not repeat those of an earlier run.
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());
    private final Map<String, Map<Long, JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();

    public SessionStore() {
        for (String name : COLLECTIONS) collections.put(name, new LinkedHashMap<>());
    }

    public long newId() {
        return nextId.getAndIncrement();
    }

    /** Adds a user from the register body; null when the username is missing or already taken. */
    public synchronized JsonObject register(JsonObject user) {
        String username = text(user, "username");
        if (username.isEmpty() || findUser(username) != null) return null;
        return create("users", user, 0L);
    }

    /** Checks username and password; on success issues an access token and returns the user with it. */
    public synchronized JsonObject login(String username, String password) {
        JsonObject user = findUser(username);
        if (user == null || username.isEmpty() || !text(user, "password").equals(password)) return null;
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("_id").getAsLong());
        JsonObject result = user.deepCopy();
        result.addProperty("access_token", token);
        result.addProperty("refresh_token", UUID.randomUUID().toString());
        return result;
    }

    /** The user id of a "Bearer <token>" header value, or null when the token was not issued here. */
    public synchronized Long userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return tokens.get(authorization.substring(7).trim());
    }

    /**
     * Stores a record; a missing or 0 _id gets a new one, records of other collections than users get
     * the posting user's id as user_id when they carry none. Null when the _id is already taken.
     */
    public synchronized JsonObject create(String collection, JsonObject record, long userId) {
        JsonObject stored = record.deepCopy();
        long id = stored.has("_id") && !stored.get("_id").isJsonNull() ? stored.get("_id").getAsLong() : 0L;
        if (id == 0L) id = newId();
        Map<Long, JsonObject> records = collections.get(collection);
        if (records.containsKey(id)) return null;
        stored.addProperty("_id", id);
        if (!collection.equals("users") && (!stored.has("user_id") || stored.get("user_id").getAsLong() == 0L)) {
            stored.addProperty("user_id", userId);
        }
        records.put(id, stored);
        return stored;
    }

    public synchronized JsonObject read(String collection, long id) {
        return collections.get(collection).get(id);
    }

    public synchronized List<JsonObject> reads(String collection) {
        return new ArrayList<>(collections.get(collection).values());
    }

    /** Replaces a stored record, keeping its _id; null when there is none. */
    public synchronized JsonObject update(String collection, long id, JsonObject record) {
        Map<Long, JsonObject> records = collections.get(collection);
        if (!records.containsKey(id)) return null;
        JsonObject stored = record.deepCopy();
        stored.addProperty("_id", id);
        if (!stored.has("user_id") && records.get(id).has("user_id")) stored.add("user_id", records.get(id).get("user_id"));
        records.put(id, stored);
        return stored;
    }

    public synchronized boolean delete(String collection, long id) {
        return collections.get(collection).remove(id) != null;
    }

    /** Every collection by name, for GET /__store. */
    public synchronized JsonObject toJson() {
        JsonObject all = new JsonObject();
        collections.forEach((name, records) -> {
            JsonArray array = new JsonArray();
            records.values().forEach(array::add);
            all.add(name, array);
        });
        return all;
    }

    private JsonObject findUser(String username) {
        for (JsonObject user : collections.get("users").values()) {
            if (text(user, "username").equals(username)) return user;
        }
        return null;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
