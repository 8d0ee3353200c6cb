// A stand-in for Cloud Firestore's write batch (firebase-firestore is not served here): the writes
// are applied together on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Runnable> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference reference, Object data) {
        Map<String, Object> map = Mapper.toMap(data);
        writes.add(() -> firestore.write(reference.path, map, false));
        return this;
    }

    public WriteBatch set(DocumentReference reference, Object data, SetOptions options) {
        Map<String, Object> map = Mapper.toMap(data);
        writes.add(() -> firestore.write(reference.path, map, options.merge));
        return this;
    }

    /**
     * A missing document is created here; Firebase fails the whole commit with NOT_FOUND.
     */
    public WriteBatch update(DocumentReference reference, Map<String, Object> data) {
        writes.add(() -> firestore.write(reference.path, data, true));
        return this;
    }

    public WriteBatch delete(DocumentReference reference) {
        writes.add(() -> firestore.remove(reference.path));
        return this;
    }

    public Task<Void> commit() {
        synchronized (firestore) {
            for (Runnable write : writes) {
                write.run();
            }
        }
        return Tasks.forResult(null);
    }
}
