// A stand-in for Cloud Firestore's collection reference (firebase-firestore is not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    /** A new document with an id made here. */
    public DocumentReference document() {
        return new DocumentReference(firestore, collectionPath + "/" + FirebaseFirestore.newId());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, collectionPath + "/" + id);
    }

    /**
     * Only Map data is accepted here, as Mapper throws for anything else; Firebase also maps plain
     * objects.
     */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        firestore.write(reference.path, Mapper.toMap(data), false);
        return Tasks.forResult(reference);
    }
}
