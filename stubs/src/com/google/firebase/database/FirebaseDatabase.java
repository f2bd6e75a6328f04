// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served by the registry):
// one in-memory JSON tree per process with the listeners the app uses. See InMemoryTree for the work.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final InMemoryTree tree = new InMemoryTree();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(tree, new String[0]);
    }
}
