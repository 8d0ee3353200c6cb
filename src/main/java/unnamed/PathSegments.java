package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A path made of string segments, such as a document or collection path.
 */
public abstract class PathSegments {
    public final List segments;

    protected PathSegments(List segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    /**
     * A path of the same kind with the given segments.
     */
    protected abstract PathSegments withSegments(List segments);

    public final String getSegment(int index) {
        return (String) this.segments.get(index);
    }

    public final PathSegments append(String segment) {
        ArrayList appended = new ArrayList(this.segments);
        appended.add(segment);
        return withSegments(appended);
    }

    @Override
    public String toString() {
        return String.join("/", (List<String>) this.segments);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PathSegments && getClass() == other.getClass()
                && this.segments.equals(((PathSegments) other).segments);
    }

    @Override
    public int hashCode() {
        return this.segments.hashCode();
    }
}
