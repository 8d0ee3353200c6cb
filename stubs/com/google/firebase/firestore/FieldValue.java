// A stand-in for Cloud Firestore's special field values (firebase-firestore is not served here):
// server time, delete, increment and array union/remove, applied by the local FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FieldValue {
    static final FieldValue DELETE = new FieldValue(0, null);
    private final int kind;
    private final Object operand;

    private FieldValue(int kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    public static FieldValue delete() {
        return DELETE;
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(1, null);
    }

    public static FieldValue increment(long by) {
        return new FieldValue(2, by);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(3, Arrays.asList(elements));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(4, Arrays.asList(elements));
    }

    Object apply(Object old) {
        switch (kind) {
            case 0:
                return this;
            case 1:
                return Timestamp.now();
            case 2:
                // A stored double is cut to a long before adding; Firebase keeps it a double.
                return (old instanceof Number ? ((Number) old).longValue() : 0L) + (Long) operand;
            default: {
                List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
                for (Object element : (List<?>) operand) {
                    if (kind == 3 && !list.contains(element)) {
                        list.add(element);
                    } else if (kind == 4) {
                        // Only the first equal element goes; Firebase removes every instance.
                        list.remove(element);
                    }
                }
                return list;
            }
        }
    }
}
