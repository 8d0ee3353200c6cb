package unnamed;

/**
 * A stored field transform: the field path in server format and the transform (1 sets the field
 * to the server time).
 */
public final class FieldTransformProto {
    private final String fieldPath;
    private final int transformType;

    public FieldTransformProto(String fieldPath, int transformType) {
        this.fieldPath = fieldPath;
        this.transformType = transformType;
    }

    public String getFieldPath() {
        return fieldPath;
    }

    public int getTransformType() {
        return transformType;
    }
}
