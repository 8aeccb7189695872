// Stand-in for Firebase's FirebaseDatabase: one in-memory database per process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** Stored values by normalized path ("" is the root). */
    private final Map<String, Object> values = new HashMap<String, Object>();
    /** Value listeners by normalized path. */
    private final Map<String, List<ValueEventListener>> listeners =
            new HashMap<String, List<ValueEventListener>>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    /** Strips leading, trailing and repeated slashes: "/a//b/" becomes "a/b". */
    static String normalize(String path) {
        if (path == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append('/');
            }
            out.append(segment);
        }
        return out.toString();
    }

    /**
     * Unlike Firebase, which keeps one tree and tells a parent's listeners when any child below it
     * changes, this stub keeps values by exact path, so writing a child neither changes the
     * parent's snapshot nor notifies listeners on the parent or children.
     */
    void set(String path, Object value) {
        DataSnapshot snapshot = new DataSnapshot(value);
        List<ValueEventListener> toNotify;
        synchronized (this) {
            if (value == null) {
                values.remove(path);
            } else {
                values.put(path, value);
            }
            List<ValueEventListener> registered = listeners.get(path);
            toNotify = registered == null
                    ? new ArrayList<ValueEventListener>()
                    : new ArrayList<ValueEventListener>(registered);
        }
        for (ValueEventListener listener : toNotify) {
            deliver(listener, snapshot);
        }
    }

    void listen(String path, ValueEventListener listener) {
        DataSnapshot snapshot;
        synchronized (this) {
            List<ValueEventListener> registered = listeners.get(path);
            if (registered == null) {
                registered = new ArrayList<ValueEventListener>();
                listeners.put(path, registered);
            }
            registered.add(listener);
            snapshot = new DataSnapshot(values.get(path));
        }
        deliver(listener, snapshot);
    }

    private static void deliver(final ValueEventListener listener, final DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
