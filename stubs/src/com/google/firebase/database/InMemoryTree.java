// Part of the Firebase Realtime Database stand-in: the tree itself, held in memory for the process.
// A node is a String, Long, Double or Boolean leaf, or a TreeMap of children ordered the way Firebase
// orders keys. Nodes are never changed once stored: a write copies the maps along its path, so a
// listener can keep the node it last saw and compare. Listener callbacks run later on the main thread,
// as Firebase's do. Beans are turned into nodes and back with Gson, by field name.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

final class InMemoryTree {
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** Keys that read as 32-bit integers come first, in numeric order; the rest follow as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private static final Gson GSON = new Gson();

    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastRandChars = new int[12];
    private long lastPushTime;
    private Object root;

    private static final class Registration {
        final String[] path;
        final Object listener;
        final boolean childEvents;
        Object last;
        volatile boolean removed;

        Registration(String[] path, Object listener, boolean childEvents) {
            this.path = path;
            this.listener = listener;
            this.childEvents = childEvents;
        }
    }

    // ---- paths ----

    static String[] split(String pathString) {
        // Segments are not checked, so any text becomes a key; Firebase's child() rejects paths
        // containing '.', '#', '$', '[' or ']'.
        List<String> parts = new ArrayList<>();
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts.toArray(new String[0]);
    }

    static String[] join(String[] a, String[] b) {
        String[] out = new String[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static boolean overlaps(String[] a, String[] b) {
        int n = Math.min(a.length, b.length);
        for (int i = 0; i < n; i++) {
            if (!a[i].equals(b[i])) {
                return false;
            }
        }
        return true;
    }

    private static Integer intKey(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) {
            return null;
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    // ---- reading and writing ----

    private static Object nodeAt(Object node, String[] path) {
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object setAt(Object node, String[] path, int index, Object value) {
        if (index == path.length) {
            return value;
        }
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            children.putAll((Map<String, Object>) node);
        }
        Object child = setAt(children.get(path[index]), path, index + 1, value);
        if (child == null) {
            children.remove(path[index]);
        } else {
            children.put(path[index], child);
        }
        return children.isEmpty() ? null : children;
    }

    /**
     * Entries are applied one after another in map order, so when one path lies under another the
     * later entry wins; Firebase's updateChildren instead rejects an update whose paths overlap.
     */
    synchronized void write(Map<String[], Object> writes) {
        Object newRoot = root;
        for (Map.Entry<String[], Object> e : writes.entrySet()) {
            newRoot = setAt(newRoot, e.getKey(), 0, normalize(e.getValue()));
        }
        root = newRoot;
        for (Registration reg : new ArrayList<>(registrations)) {
            for (String[] written : writes.keySet()) {
                if (overlaps(reg.path, written)) {
                    dispatchChange(reg);
                    break;
                }
            }
        }
    }

    synchronized String nextPushId() {
        // Only the local clock is used here; Firebase builds push ids from its estimate of server
        // time.
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandChars[i] = random.nextInt(64);
            }
        } else {
            // Same millisecond: add one to the random part so ids still sort in creation order.
            int i = 11;
            while (i > 0 && lastRandChars[i] == 63) {
                lastRandChars[i] = 0;
                i--;
            }
            lastRandChars[i]++;
        }
        StringBuilder id = new StringBuilder(20).append(time);
        for (int i = 0; i < 12; i++) {
            id.append(PUSH_CHARS.charAt(lastRandChars[i]));
        }
        return id.toString();
    }

    // ---- listeners ----

    synchronized void addListener(String[] path, Object listener, boolean childEvents) {
        Registration reg = new Registration(path, listener, childEvents);
        reg.last = nodeAt(root, path);
        registrations.add(reg);
        if (childEvents) {
            String previous = null;
            for (Map.Entry<String, Object> child : children(reg.last).entrySet()) {
                final DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                final String prev = previous;
                post(reg, () -> ((ChildEventListener) reg.listener).onChildAdded(snapshot, prev));
                previous = child.getKey();
            }
        } else {
            final DataSnapshot snapshot = new DataSnapshot(lastKey(path), reg.last);
            post(reg, () -> ((ValueEventListener) reg.listener).onDataChange(snapshot));
        }
    }

    synchronized void removeListener(String[] path, Object listener) {
        for (Registration reg : new ArrayList<>(registrations)) {
            if (reg.listener == listener && java.util.Arrays.equals(reg.path, path)) {
                reg.removed = true;
                registrations.remove(reg);
            }
        }
    }

    private void dispatchChange(Registration reg) {
        Object before = reg.last;
        Object now = nodeAt(root, reg.path);
        if (Objects.equals(before, now)) {
            return;
        }
        reg.last = now;
        if (!reg.childEvents) {
            final DataSnapshot snapshot = new DataSnapshot(lastKey(reg.path), now);
            post(reg, () -> ((ValueEventListener) reg.listener).onDataChange(snapshot));
            return;
        }
        final ChildEventListener listener = (ChildEventListener) reg.listener;
        Map<String, Object> old = children(before);
        Map<String, Object> current = children(now);
        for (Map.Entry<String, Object> child : old.entrySet()) {
            if (!current.containsKey(child.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                post(reg, () -> listener.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        // After all removals, added and changed events go out interleaved in key order; Firebase
        // sends every child_added of a change before any child_changed.
        for (Map.Entry<String, Object> child : current.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            final String prev = previous;
            if (!old.containsKey(child.getKey())) {
                post(reg, () -> listener.onChildAdded(snapshot, prev));
            } else if (!Objects.equals(old.get(child.getKey()), child.getValue())) {
                post(reg, () -> listener.onChildChanged(snapshot, prev));
            }
            previous = child.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
    }

    private static String lastKey(String[] path) {
        return path.length == 0 ? null : path[path.length - 1];
    }

    private static void post(Registration reg, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!reg.removed) {
                event.run();
            }
        });
    }

    // ---- values ----

    /** Turns what the app passes to setValue/updateChildren into a node; null and empty maps mean "nothing". */
    private static Object normalize(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) {
                    map.put(String.valueOf(e.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Collection) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            int i = 0;
            for (Object item : (Collection<?>) value) {
                Object child = normalize(item);
                if (child != null) {
                    map.put(String.valueOf(i), child);
                }
                i++;
            }
            return map.isEmpty() ? null : map;
        }
        // Anything else goes through Gson, which reads fields by name and also takes Java arrays;
        // Firebase maps beans through public getters and fields and rejects arrays.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive p = element.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            if (p.isString()) {
                return p.getAsString();
            }
            String number = p.getAsString();
            if (number.contains(".") || number.contains("e") || number.contains("E")) {
                return p.getAsDouble();
            }
            try {
                return Long.parseLong(number);
            } catch (NumberFormatException e) {
                return p.getAsDouble();
            }
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) {
                    map.put(String.valueOf(i), child);
                }
            }
        } else {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                Object child = fromJson(e.getValue());
                if (child != null) {
                    map.put(e.getKey(), child);
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static JsonElement toJson(Object node) {
        if (node instanceof String) {
            return new JsonPrimitive((String) node);
        }
        if (node instanceof Boolean) {
            return new JsonPrimitive((Boolean) node);
        }
        if (node instanceof Number) {
            return new JsonPrimitive((Number) node);
        }
        Map<String, Object> map = children(node);
        if (looksLikeArray(map)) {
            // Firebase hands back maps keyed 0..n-1 (mostly filled) as lists.
            int size = 0;
            for (String key : map.keySet()) {
                size = Math.max(size, Integer.parseInt(key) + 1);
            }
            JsonArray array = new JsonArray();
            for (int i = 0; i < size; i++) {
                Object child = map.get(String.valueOf(i));
                array.add(child == null ? com.google.gson.JsonNull.INSTANCE : toJson(child));
            }
            return array;
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            object.add(e.getKey(), toJson(e.getValue()));
        }
        return object;
    }

    private static boolean looksLikeArray(Map<String, Object> map) {
        int max = -1;
        for (String key : map.keySet()) {
            Integer index = intKey(key);
            if (index == null || index < 0) {
                return false;
            }
            max = Math.max(max, index);
        }
        return max >= 0 && max < 2 * map.size();
    }

    static <T> T toObject(Object node, Class<T> type) {
        if (node == null) {
            return null;
        }
        return GSON.fromJson(toJson(node), type);
    }
}
