package unnamed;

/**
 * A transform applied to one field of a write.
 */
public final class TransformEntry {
    public final FieldPath fieldPath;
    public final Object operation;

    public TransformEntry(FieldPath fieldPath, Object operation) {
        this.fieldPath = fieldPath;
        this.operation = operation;
    }
}
