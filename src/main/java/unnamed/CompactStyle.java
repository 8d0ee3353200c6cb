package unnamed;

/** The row style that marks a field for deletion (Firestore's FieldValue.delete()). */
public final class CompactStyle extends RowStyle {
    @Override
    public String label() {
        return "FieldValue.delete";
    }
}
