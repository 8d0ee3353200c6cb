/*
 * Builds slash-separated resource paths from segment lists or strings, returning the shared EMPTY
 * for zero segments; withSegments lets the base class create ResourcePath values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A slash-separated resource path ("projects/p/databases/d/documents/users/u").
 */
public final class ResourcePath extends PathSegments {
    public static final ResourcePath EMPTY = new ResourcePath(Collections.emptyList());

    private ResourcePath(List segments) {
        super(segments);
    }

    @Override
    protected PathSegments withSegments(List segments) {
        return new ResourcePath(segments);
    }

    public static ResourcePath fromSegments(List segments) {
        return segments.isEmpty() ? EMPTY : new ResourcePath(segments);
    }

    /**
     * Empty segments (a leading, trailing or doubled slash) are dropped; "//" is refused.
     */
    public static ResourcePath fromString(String path) {
        // The check runs on the raw string, so "a//b" throws instead of being split.
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        ArrayList segments = new ArrayList();
        // For "/users/u/" split yields "", "users", "u"; the empty piece is dropped, leaving two
        // segments, and "/" alone gives EMPTY.
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return fromSegments(segments);
    }
}
