package unnamed;

/** A mutable slot that a task fills with a value. */
public final class ValueBox {
    public Object value;
}
