/*
 * Holds document keys in a read-only sorted view; insert returns a new set with the key added and
 * leaves the old one as it was.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * An immutable sorted set of document keys; insert gives a new set.
 */
public final class KeySet implements Iterable<DocKey> {
    public final SortedSet<DocKey> entries;

    public KeySet() {
        this.entries = Collections.unmodifiableSortedSet(new TreeSet<>());
    }

    private KeySet(SortedSet<DocKey> entries) {
        this.entries = Collections.unmodifiableSortedSet(entries);
    }

    public KeySet insert(DocKey key) {
        // A key that is already present returns this same instance, with no copy made.
        if (entries.contains(key)) {
            return this;
        }
        TreeSet<DocKey> copy = new TreeSet<>(entries);
        copy.add(key);
        return new KeySet(copy);
    }

    @Override
    public Iterator<DocKey> iterator() {
        return entries.iterator();
    }
}
