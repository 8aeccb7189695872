// Stand-in for Firebase's DatabaseReference: a path into the in-memory FirebaseDatabase.
package com.google.firebase.database;

import java.util.Locale;

public class DatabaseReference {

    private static long lastPushTime;
    private static int pushSequence;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        String childPath = FirebaseDatabase.normalize(key);
        return new DatabaseReference(database, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /** A child under a new key; keys sort in creation order and are unique in this process. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /** The last path segment, or null at the root. */
    public String getKey() {
        return lastSegment(path);
    }

    /** Stores value here (null removes it) and notifies this node's listeners. */
    public void setValue(Object value) {
        // Only listeners on this exact path hear it; the real database also notifies ancestors and
        // descendants.
        database.set(path, value);
    }

    /** Registers the listener; it gets the current value, then every later change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    static String lastSegment(String path) {
        if (path.isEmpty()) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now > lastPushTime) {
            lastPushTime = now;
            pushSequence = 0;
        } else {
            pushSequence++;
        }
        return String.format(Locale.US, "-%013d%06d", lastPushTime, pushSequence);
    }
}
