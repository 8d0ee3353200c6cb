package unnamed;

/**
 * Marks a field to be deleted.
 */
public final class DeleteFieldValue extends FieldValueSentinel {
    public static final DeleteFieldValue INSTANCE = new DeleteFieldValue();

    @Override
    public String getMethodName() {
        return "FieldValue.delete";
    }
}
