// Stand-in for the Firebase Realtime Database server and SDK (not served here): one in-memory tree
// per process plays the server. Only the members the app calls are present.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private long pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * Keys come from a counter, not from Firebase's timestamp-and-random push IDs, though they
     * still sort in creation order.
     */
    synchronized String nextPushKey() {
        pushCount++;
        return String.format("-K%015d", pushCount);
    }

    /** Deep copy of the value at path, or null when nothing is stored there. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return Values.copy(node);
    }

    /** Replaces the value at path (null deletes it), then tells the listeners whose data changed. */
    synchronized void write(List<String> path, Object value) {
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            before.add(read(registration.path));
        }
        if (path.isEmpty()) {
            root.clear();
            // A non-map value written at the root leaves the tree empty, whereas Firebase stores
            // that scalar as the value of the whole database.
            if (value instanceof Map) {
                root.putAll(Values.<Map<String, Object>>cast(value));
            }
        } else {
            put(root, path, 0, value);
        }
        for (int i = 0; i < before.size(); i++) {
            Registration registration = registrations.get(i);
            Object now = read(registration.path);
            if (!Objects.equals(before.get(i), now)) {
                deliver(registration, now);
            }
        }
    }

    private static void put(Map<String, Object> node, List<String> path, int index, Object value) {
        String segment = path.get(index);
        if (index == path.size() - 1) {
            if (value == null) {
                node.remove(segment);
            } else {
                node.put(segment, value);
            }
            return;
        }
        Object child = node.get(segment);
        if (!(child instanceof Map)) {
            if (value == null) {
                return;
            }
            child = new TreeMap<String, Object>();
            node.put(segment, child);
        }
        Map<String, Object> childMap = Values.cast(child);
        put(childMap, path, index + 1, value);
        if (childMap.isEmpty()) {
            node.remove(segment);
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(path, listener, once);
        registrations.add(registration);
        deliver(registration, read(path));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                registrations.remove(i);
            }
        }
    }

    /**
     * As Firebase does, callbacks run on the main thread after the current call has returned, and
     * none reaches a listener once it has been removed.
     */
    private void deliver(final Registration registration, Object value) {
        String key = registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1);
        final DataSnapshot snapshot = new DataSnapshot(key, value);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!registrations.contains(registration)) {
                        return;
                    }
                    if (registration.once) {
                        registrations.remove(registration);
                    }
                }
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;
        final boolean once;

        Registration(List<String> path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }
}
