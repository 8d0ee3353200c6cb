/*
 * Immutable value key that pairs a document path with a read time split into seconds and
 * nanoseconds. Equality and hashing cover all three fields together, so it works as a key in
 * hash-based collections.
 */
package unnamed;

import java.util.Objects;

public final class BackfillKey {
    public final String path;
    public final int readTimeSeconds;
    public final int readTimeNanos;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof BackfillKey)) {
            return false;
        } else {
            final BackfillKey key = (BackfillKey) other;
            // The int fields are compared first because they are cheap, and the path goes through
            // Objects.equals, so two keys with null paths are equal.
            return this.readTimeSeconds == key.readTimeSeconds && this.readTimeNanos == key.readTimeNanos && Objects.equals(this.path, key.path);
        }
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: keys that are equal there hash from the same three values, so they
        // always produce the same hash.
        return Objects.hash(this.path, this.readTimeSeconds, this.readTimeNanos);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DocumentTypeBackfiller.BackfillKey(path=").append(this.path).append(", readTimeSeconds=").append(this.readTimeSeconds).append(", readTimeNanos=");
        return builder.append(this.readTimeNanos).append(")").toString();
    }

    public BackfillKey(String path, int readTimeSeconds, int readTimeNanos) {
        this.path = path;
        this.readTimeSeconds = readTimeSeconds;
        this.readTimeNanos = readTimeNanos;
    }
}
