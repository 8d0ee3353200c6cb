/*
 * Wraps an object id string so that ids compare and hash by that string.
 */
package unnamed;

/**
 * An object id of a stored document.
 */
public final class ObjectIdData {
    public final String value;

    public ObjectIdData(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ObjectIdData)) {
            return false;
        }
        ObjectIdData that = (ObjectIdData) other;
        return java.util.Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode() {
        // Objects.hash over one argument gives 31 plus that argument's hash, so a null value
        // hashes to 31, and equal strings give equal hashes, as equals needs.
        return java.util.Objects.hash(java.util.Objects.hashCode(value));
    }
}
