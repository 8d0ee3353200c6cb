/*
 * Immutable pair of an int index and a nullable value, with equality, hashing and toString all
 * based on both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {

    public final int index;
    public final Object value;

	@Override
	public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IndexedValue) {
                IndexedValue that = (IndexedValue)other;
                // Intrinsics.areEqual treats two null values as equal.
                if (this.index == that.index && Intrinsics.areEqual(this.value, that.value)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is index × 31 plus the value's hash, or plus 0 for null; for index 2 and value
        // "a", that is 62 + 97 = 159.
        int hash = Integer.hashCode(this.index) * 31;
        Object value = this.value;
        return hash + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

}
