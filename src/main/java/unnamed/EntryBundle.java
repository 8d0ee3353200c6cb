package unnamed;

import java.util.Arrays;

/**
 * The metadata of a track: its entries, in order. The with methods return a new bundle.
 */
public final class EntryBundle {
    public final MetadataEntry[] entries;

    public EntryBundle(MetadataEntry... entries) {
        this.entries = entries;
    }

    public EntryBundle withEntry(MetadataEntry entry) {
        MetadataEntry[] merged = Arrays.copyOf(entries, entries.length + 1);
        merged[entries.length] = entry;
        return new EntryBundle(merged);
    }

    // A null or empty bundle leaves this one as it is.
    public EntryBundle withEntries(EntryBundle other) {
        if (other == null || other.entries.length == 0) {
            return this;
        }
        MetadataEntry[] merged = Arrays.copyOf(entries, entries.length + other.entries.length);
        System.arraycopy(other.entries, 0, merged, entries.length, other.entries.length);
        return new EntryBundle(merged);
    }
}
