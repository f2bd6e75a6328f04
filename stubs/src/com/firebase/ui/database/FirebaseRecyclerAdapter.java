// Stand-in for FirebaseUI's FirebaseRecyclerAdapter: a RecyclerView adapter over the children of a
// database location, kept in key order and updated (with the matching notifyItem* calls) as children
// are added, changed or removed, between startListening() and stopListening().
package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirebaseRecyclerOptions<T> options;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private final Map<String, T> parsed = new HashMap<>();
    private boolean listening;

    /**
     * Nothing here calls an onDataChanged hook, which FirebaseUI's adapter offers and calls once
     * the initial data has loaded.
     */
    private final ChildEventListener childListener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
            int index = indexAfter(previousChildName);
            snapshots.add(index, snapshot);
            notifyItemInserted(index);
        }

        @Override
        public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            int index = indexOf(snapshot.getKey());
            parsed.remove(snapshot.getKey());
            snapshots.set(index, snapshot);
            notifyItemChanged(index);
        }

        @Override
        public void onChildRemoved(DataSnapshot snapshot) {
            int index = indexOf(snapshot.getKey());
            parsed.remove(snapshot.getKey());
            snapshots.remove(index);
            notifyItemRemoved(index);
        }

        @Override
        public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            int from = indexOf(snapshot.getKey());
            snapshots.remove(from);
            int to = indexAfter(previousChildName);
            snapshots.add(to, snapshot);
            notifyItemMoved(from, to);
        }

        // A cancelled query is ignored here; FirebaseUI's adapter passes it to its
        // onError(DatabaseError) hook, which this stub lacks.
        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        if (!listening) {
            listening = true;
            options.query.addChildEventListener(childListener);
        }
    }

    public void stopListening() {
        if (listening) {
            listening = false;
            options.query.removeEventListener(childListener);
            snapshots.clear();
            parsed.clear();
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        DataSnapshot snapshot = snapshots.get(position);
        T model = parsed.get(snapshot.getKey());
        if (model == null) {
            model = options.parser.parseSnapshot(snapshot);
            parsed.put(snapshot.getKey(), model);
        }
        return model;
    }

    @Override
    public int getItemCount() {
        return listening ? snapshots.size() : 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    private int indexOf(String key) {
        for (int i = 0; i < snapshots.size(); i++) {
            if (snapshots.get(i).getKey().equals(key)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Key not found: " + key);
    }

    private int indexAfter(String previousChildName) {
        return previousChildName == null ? 0 : indexOf(previousChildName) + 1;
    }
}
