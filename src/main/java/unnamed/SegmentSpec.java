package unnamed;

/**
 * One field of an index as queries use it: kind 1 ascending, 2 descending, 3 array-contains, and
 * the field.
 */
public final class SegmentSpec {
    public final int kind;
    public final FieldPath fieldPath;

    public SegmentSpec(int kind, FieldPath fieldPath) {
        this.kind = kind;
        this.fieldPath = fieldPath;
    }
}
