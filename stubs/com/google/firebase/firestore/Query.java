// A stand-in for Cloud Firestore's query (firebase-firestore is not served here): filters, order,
// limits and cursors run over the documents of one collection of the local FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Without orderBy, results keep insertion order, where Firebase orders by document id; ties on the
 * order field also keep insertion order instead of falling back to id.
 */
public class Query {
    public enum Direction {ASCENDING, DESCENDING}

    final FirebaseFirestore firestore;
    final String collectionPath;
    final List<Object[]> filters;
    final String orderField;
    final Direction direction;
    final int limit;
    final boolean limitToLast;
    final DocumentSnapshot startAfter;
    final DocumentSnapshot endBefore;
    DocumentSnapshot endAt;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), null, Direction.ASCENDING, -1, false, null, null);
    }

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, String orderField, Direction direction,
          int limit, boolean limitToLast, DocumentSnapshot startAfter, DocumentSnapshot endBefore) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
        this.limitToLast = limitToLast;
        this.startAfter = startAfter;
        this.endBefore = endBefore;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    private Query with(List<Object[]> f, String order, Direction dir, int lim, boolean last, DocumentSnapshot after, DocumentSnapshot before) {
        Query query = new Query(firestore, collectionPath, f, order, dir, lim, last, after, before);
        query.endAt = endAt;
        return query;
    }

    private Query filter(String field, int op, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[]{field, op, value});
        return with(f, orderField, direction, limit, limitToLast, startAfter, endBefore);
    }

    public Query whereEqualTo(String field, Object value) {
        return filter(field, 0, value);
    }

    public Query whereArrayContains(String field, Object value) {
        return filter(field, 1, value);
    }

    public Query whereIn(String field, List<?> values) {
        return filter(field, 2, values);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return with(filters, field, direction, limit, limitToLast, startAfter, endBefore);
    }

    /**
     * A count of 0 gives no documents and a negative one no limit here; Firebase rejects both.
     */
    public Query limit(long count) {
        return with(filters, orderField, direction, (int) count, false, startAfter, endBefore);
    }

    /**
     * No orderBy is needed here, unlike Firebase, which throws for such a query.
     */
    public Query limitToLast(long count) {
        return with(filters, orderField, direction, (int) count, true, startAfter, endBefore);
    }

    /**
     * Cursors are matched by document path only, and one not in the results is ignored; Firebase
     * positions by the snapshot's field values.
     */
    public Query startAfter(DocumentSnapshot snapshot) {
        return with(filters, orderField, direction, limit, limitToLast, snapshot, endBefore);
    }

    public Query endBefore(DocumentSnapshot snapshot) {
        return with(filters, orderField, direction, limit, limitToLast, startAfter, snapshot);
    }

    public Query endAt(DocumentSnapshot snapshot) {
        Query query = with(filters, orderField, direction, limit, limitToLast, startAfter, endBefore);
        query.endAt = snapshot;
        return query;
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Runnable notify = () -> listener.onEvent(run(), null);
        firestore.listeners.add(notify);
        firestore.mainHandler.post(notify);
        return () -> firestore.listeners.remove(notify);
    }

    QuerySnapshot run() {
        List<DocumentSnapshot> docs = new ArrayList<>();
        for (String path : firestore.childrenOf(collectionPath)) {
            Map<String, Object> data = firestore.read(path);
            if (data != null && matches(data)) {
                docs.add(new DocumentSnapshot(new DocumentReference(firestore, path), data));
            }
        }
        // Documents without the order field stay in and sort first; Firebase leaves them out.
        if (orderField != null) {
            docs.sort((a, b) -> {
                int c = compare(a.get(orderField), b.get(orderField));
                return direction == Direction.ASCENDING ? c : -c;
            });
        }
        if (startAfter != null) {
            int index = indexOf(docs, startAfter);
            docs = index < 0 ? docs : new ArrayList<>(docs.subList(index + 1, docs.size()));
        }
        if (endBefore != null) {
            int index = indexOf(docs, endBefore);
            docs = index < 0 ? docs : new ArrayList<>(docs.subList(0, index));
        }
        if (endAt != null) {
            int index = indexOf(docs, endAt);
            docs = index < 0 ? docs : new ArrayList<>(docs.subList(0, index + 1));
        }
        if (limit >= 0 && docs.size() > limit) {
            docs = limitToLast ? new ArrayList<>(docs.subList(docs.size() - limit, docs.size())) : new ArrayList<>(docs.subList(0, limit));
        }
        return new QuerySnapshot(this, docs);
    }

    private static int indexOf(List<DocumentSnapshot> docs, DocumentSnapshot snapshot) {
        for (int i = 0; i < docs.size(); i++) {
            if (docs.get(i).reference.equals(snapshot.reference)) {
                return i;
            }
        }
        return -1;
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] f : filters) {
            Object value = data.get((String) f[0]);
            int op = (Integer) f[1];
            if (op == 0 && !Objects.equals(normalize(value), normalize(f[2]))) {
                return false;
            }
            if (op == 1 && !(value instanceof Collection && ((Collection<?>) value).contains(f[2]))) {
                return false;
            }
            // Compared without normalize, so an Integer in the list misses a stored Long of the
            // same value that Firebase would match.
            if (op == 2 && !((List<?>) f[2]).contains(value)) {
                return false;
            }
        }
        return true;
    }

    private static Object normalize(Object value) {
        return value instanceof Number && !(value instanceof Double || value instanceof Float) ? ((Number) value).longValue() : value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Timestamp && b instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
