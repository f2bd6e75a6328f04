// Stand-in for FirebaseUI's SnapshotParser (com.firebaseui:firebase-ui-database): turns one child snapshot into a model.
package com.firebase.ui.database;

import com.google.firebase.database.DataSnapshot;

public interface SnapshotParser<T> {
    T parseSnapshot(DataSnapshot snapshot);
}
