// Stand-in for Firebase Realtime Database's DatabaseReference: reads and writes one location of the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(InMemoryTree tree, String[] path) {
        super(tree, path);
    }

    /** A location below this one; the path may hold several segments separated by '/'. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(tree, InMemoryTree.join(path, InMemoryTree.split(pathString)));
    }

    /** A new child location whose key is a chronologically ordered push id. Nothing is written. */
    public DatabaseReference push() {
        return child(tree.nextPushId());
    }

    /** The last segment of the path, or null at the root. */
    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    /** Replaces the value here: a String, Boolean, number, Map, List or bean; null removes it. */
    public Task<Void> setValue(Object value) {
        Map<String[], Object> writes = new LinkedHashMap<>();
        writes.put(path, value);
        return write(writes);
    }

    /** Writes each entry at its path relative to this location, all in one change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String[], Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            writes.put(InMemoryTree.join(path, InMemoryTree.split(e.getKey())), e.getValue());
        }
        return write(writes);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    private Task<Void> write(Map<String[], Object> writes) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            tree.write(writes);
            source.setResult(null);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
