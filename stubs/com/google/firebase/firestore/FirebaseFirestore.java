// A stand-in for Cloud Firestore (firebase-firestore is not served here), the server of the chat,
// its conversations and messages, and the user profiles. Documents are kept in memory on this
// machine, by path; reads, writes, batches, queries (equality, array-contains, order, limits,
// cursors) and snapshot listeners do the real work on them. Listeners are told on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Documents by path ("conversations/abc/messages/xyz"). */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, path);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new HashMap<>(data);
    }

    /** Paths of the documents directly in the collection at collectionPath. */
    synchronized List<String> childrenOf(String collectionPath) {
        List<String> paths = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (String path : documents.keySet()) {
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                paths.add(path);
            }
        }
        return paths;
    }

    void write(String path, Map<String, Object> data, boolean merge) {
        synchronized (this) {
            Map<String, Object> old = documents.get(path);
            Map<String, Object> next = merge && old != null ? new HashMap<>(old) : new HashMap<>();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Object value = resolve(entry.getValue(), next.get(entry.getKey()));
                if (value == FieldValue.DELETE) {
                    next.remove(entry.getKey());
                } else {
                    next.put(entry.getKey(), value);
                }
            }
            documents.put(path, next);
        }
        changed();
    }

    void remove(String path) {
        synchronized (this) {
            documents.remove(path);
        }
        changed();
    }

    /** The value stored for a written value: server timestamps, increments and array unions are applied. */
    static Object resolve(Object value, Object old) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).apply(old);
        }
        return value;
    }

    void changed() {
        for (Runnable listener : listeners) {
            mainHandler.post(listener);
        }
    }
}
