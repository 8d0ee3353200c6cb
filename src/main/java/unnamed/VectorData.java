/*
 * Holds a vector's doubles and compares vectors by content.
 */
package unnamed;

/**
 * A vector of doubles of a stored document.
 */
public final class VectorData {
    public final double[] values;

    /**
     * Keeps the caller's array as is, so later edits to it show through.
     */
    public VectorData(double[] values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VectorData)) {
            return false;
        }
        VectorData that = (VectorData) other;
        // Compares element by element; hashCode also hashes contents, so equal vectors hash
        // equally.
        return java.util.Arrays.equals(this.values, that.values);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(java.util.Arrays.hashCode(values));
    }
}
