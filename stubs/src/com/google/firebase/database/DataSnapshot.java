// Stand-in for Firebase's DataSnapshot: a node's value at one moment.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The stored value when it is an instance of type, else null. */
    public <T> T getValue(Class<T> type) {
        // The real snapshot converts types or throws instead.
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
