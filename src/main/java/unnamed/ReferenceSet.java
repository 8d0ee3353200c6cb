package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

/** The documents referenced by each target id (the local views' references). */
public final class ReferenceSet {
    public final HashMap referencesByTarget = new HashMap();

    public void addReference(DocumentKey key, int targetId) {
        ((LinkedHashMap) referencesByTarget.computeIfAbsent(targetId, id -> new LinkedHashMap())).put(key, Boolean.TRUE);
    }

    /** Removes every reference of the target and gives the keys they pointed at. */
    public Iterable referencesForTarget(int targetId) {
        LinkedHashMap keys = (LinkedHashMap) referencesByTarget.remove(targetId);
        LinkedHashMap removed = keys != null ? keys : new LinkedHashMap();
        return () -> new IteratorWrapper(removed.entrySet().iterator());
    }
}
