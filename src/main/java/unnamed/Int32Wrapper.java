/*
 * Immutable int holder with value equality: two wrappers are equal when their ints match, the hash
 * is the int itself, and toString prints Int32Value{value=...}.
 */
package unnamed;

public final class Int32Wrapper {
    public final int value;

    public Int32Wrapper(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Int32Wrapper)) {
            return false;
        }
        return this.value == ((Int32Wrapper) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return new StringBuilder("Int32Value{value=").append(this.value).append("}").toString();
    }
}
