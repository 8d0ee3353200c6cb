package unnamed;

/**
 * A field named by its path in server format.
 */
public final class FieldReferenceProto {
    private final String fieldPath;

    public FieldReferenceProto(String fieldPath) {
        this.fieldPath = fieldPath;
    }

    public String getFieldPath() {
        return fieldPath;
    }
}
