package unnamed;

/**
 * An optional value: a() and c() give the value, b() tells whether one is present.
 */
public abstract class OptionalBase {
    public abstract Object a();

    public abstract boolean b();

    public abstract Object c();

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();
}
