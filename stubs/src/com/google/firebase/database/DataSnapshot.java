// Stand-in for Firebase's DataSnapshot: a node's key and value at one moment.
package com.google.firebase.database;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The stored value when it is an instance of type, else null. */
    public <T> T getValue(Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public Object getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }
}
