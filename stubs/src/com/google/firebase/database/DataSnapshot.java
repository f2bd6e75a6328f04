// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of one location of the in-memory tree.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public String getKey() {
        return key;
    }

    /** Maps the stored value onto the class: a bean by its field names, or a String/number/Boolean. */
    public <T> T getValue(Class<T> valueType) {
        return InMemoryTree.toObject(node, valueType);
    }
}
