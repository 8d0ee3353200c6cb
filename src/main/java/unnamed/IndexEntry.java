package unnamed;

import java.util.List;

/**
 * A stored index definition: its fields in order.
 */
public final class IndexEntry {
    private final List segments;

    public IndexEntry(List segments) {
        this.segments = segments;
    }

    public List getSegments() {
        return segments;
    }
}
