/*
 * Wraps a ResourcePath as a document key and accepts only paths with an even segment count. Keys
 * are ordered segment by segment, and equality, hash and text all come from the path.
 */
package unnamed;

/**
 * The key of a document: its path (collection/document pairs). Keys order by path.
 */
public final class DocKey implements Comparable<DocKey> {
    public static final KeySet EMPTY_KEY_SET = new KeySet();
    public final ResourcePath path;

    public DocKey(ResourcePath path) {
        // An odd count, such as users/u1/posts, ends on a collection rather than a document.
        if (path.segments.size() % 2 != 0) {
            throw new IllegalArgumentException("Not a document key path: " + path);
        }
        this.path = path;
    }

    public static DocKey fromPathString(String path) {
        return new DocKey(ResourcePath.fromString(path));
    }

    @Override
    public int compareTo(DocKey other) {
        int size = Math.min(path.segments.size(), other.path.segments.size());
        for (int i = 0; i < size; i++) {
            int result = path.getSegment(i).compareTo(other.path.getSegment(i));
            if (result != 0) {
                return result;
            }
        }
        // When one path is a prefix of the other, the shorter one sorts first, so a/b comes before
        // a/b/c/d.
        return Integer.compare(path.segments.size(), other.path.segments.size());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocKey && path.equals(((DocKey) other).path);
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
