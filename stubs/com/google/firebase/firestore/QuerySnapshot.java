// A stand-in for Cloud Firestore's query result (firebase-firestore is not served here).
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<DocumentSnapshot> {
    final Query query;
    final List<DocumentSnapshot> documents;

    QuerySnapshot(Query query, List<DocumentSnapshot> documents) {
        this.query = query;
        this.documents = documents;
    }

    /**
     * This gives the snapshot's own list, so changes to it alter the snapshot; Firestore builds a
     * new list on each call.
     */
    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public Query getQuery() {
        return query;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<DocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
