/*
 * Optional variant that always holds a value: b() reports presence and both a() and c() return the
 * stored value. Equality holds only against another PresentOptional with an equal value.
 */
package unnamed;

public final class PresentOptional extends OptionalBase {
    public final Object value;

    public PresentOptional(Object obj) {
        this.value = obj;
    }

    @Override // unnamed.OptionalBase
    public final Object a() {
        return this.value;
    }

    @Override // unnamed.OptionalBase
    public final boolean b() {
        return true;
    }

    @Override // unnamed.OptionalBase
    public final Object c() {
        return this.value;
    }

    @Override // unnamed.OptionalBase
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    /**
     * Offsets the value's hash by a fixed constant, so the wrapper never hashes the same as the
     * bare value.
     */
    @Override // unnamed.OptionalBase
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    public final String toString() {
        return "Optional.of(" + String.valueOf(this.value) + ")";
    }
}
