package unnamed;

/**
 * A document as the local writes leave it, with the fields those writes changed (null when they
 * replaced the whole document).
 */
public final class OverlayedDocument {
    public final MutableDocument document;
    public final FieldMaskSet mutatedFields;

    public OverlayedDocument(MutableDocument document, FieldMaskSet mutatedFields) {
        this.document = document;
        this.mutatedFields = mutatedFields;
    }
}
