// Part of the Cloud Firestore stand-in: turns written data (a map) into the stored map.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

final class Mapper {
    private Mapper() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) {
            return new HashMap<>((Map<String, Object>) data);
        }
        throw new IllegalArgumentException("Only maps can be written to this Firestore stand-in: " + data);
    }
}
