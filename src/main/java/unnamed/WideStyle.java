package unnamed;

/** The row style that sets a field to the server's time (Firestore's FieldValue.serverTimestamp()). */
public final class WideStyle extends RowStyle {
    @Override
    public String label() {
        return "FieldValue.serverTimestamp";
    }
}
