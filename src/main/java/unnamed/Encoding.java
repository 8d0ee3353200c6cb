/*
 * Immutable value type wrapping a non-null name. Equality, hashing and the printed form all depend
 * on that name alone.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode dereference name without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;

        String otherName = ((Encoding) o).name;
        String ownName = this.name;
        return ownName.equals(otherName);
    }

    @Override
    public final int hashCode() {
        // Equal names give equal hashes, matching equals.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Output looks like Encoding{name="utf-8"}.
        builder.append("Encoding{name=\"");
        return builder.append(this.name).append("\"}").toString();
    }
}
