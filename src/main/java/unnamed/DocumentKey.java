package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The path of one document in the local cache (collection/id/collection/id...). */
public final class DocumentKey {
    public final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        this.path = path;
    }

    /** The path of the collection holding the document. */
    public ResourcePath parentPath() {
        List segments = path.segments;
        return ResourcePath.fromSegments(new ArrayList(segments.subList(0, segments.size() - 1)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && path.equals(((DocumentKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
