package unnamed;

/**
 * The optional without a value, the counterpart of PresentOptional: b() is false, c() gives null
 * and a() fails. There is one instance.
 */
public final class AbsentOptional extends OptionalBase {
    public static final AbsentOptional INSTANCE = new AbsentOptional();

    private AbsentOptional() {
    }

    @Override // unnamed.OptionalBase
    public final Object a() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override // unnamed.OptionalBase
    public final boolean b() {
        return false;
    }

    @Override // unnamed.OptionalBase
    public final Object c() {
        return null;
    }

    @Override // unnamed.OptionalBase
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override // unnamed.OptionalBase
    public final int hashCode() {
        return 2040732332;
    }

    public final String toString() {
        return "Optional.absent()";
    }
}
