// Stand-in for Firebase Realtime Database's Query: a location in the in-memory tree that listeners attach to.
package com.google.firebase.database;

import java.util.Arrays;

public class Query {
    final InMemoryTree tree;
    final String[] path;

    Query(InMemoryTree tree, String[] path) {
        this.tree = tree;
        this.path = path;
    }

    /** Fires once with the current value, then on every change at or below this location. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        tree.addListener(path, listener, false);
        return listener;
    }

    /** Fires onChildAdded for every current child, then for each child added, changed or removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        tree.addListener(path, listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        tree.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        tree.removeListener(path, listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", Arrays.asList(path));
    }
}
