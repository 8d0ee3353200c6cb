package unnamed;

/** Holds one value. */
public interface ValueGetter {
    Object getValue();
}
