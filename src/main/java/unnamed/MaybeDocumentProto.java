package unnamed;

/**
 * A stored document entry: a document that does not exist, a found document or one with unknown
 * contents, and whether committed writes are reflected in it.
 */
public final class MaybeDocumentProto {

    /** Which form the entry has. */
    public enum DocumentTypeCase {
        NO_DOCUMENT,
        DOCUMENT,
        UNKNOWN_DOCUMENT,
        DOCUMENTTYPE_NOT_SET
    }

    private final Object document;
    private final boolean hasCommittedMutations;

    public MaybeDocumentProto(Object document, boolean hasCommittedMutations) {
        this.document = document;
        this.hasCommittedMutations = hasCommittedMutations;
    }

    public DocumentTypeCase getDocumentTypeCase() {
        if (document instanceof NoDocumentProto) {
            return DocumentTypeCase.NO_DOCUMENT;
        }
        if (document instanceof DocumentProto) {
            return DocumentTypeCase.DOCUMENT;
        }
        if (document instanceof UnknownDocumentProto) {
            return DocumentTypeCase.UNKNOWN_DOCUMENT;
        }
        return DocumentTypeCase.DOCUMENTTYPE_NOT_SET;
    }

    public NoDocumentProto getNoDocument() {
        return (NoDocumentProto) document;
    }

    public DocumentProto getDocument() {
        return (DocumentProto) document;
    }

    public UnknownDocumentProto getUnknownDocument() {
        return (UnknownDocumentProto) document;
    }

    public boolean getHasCommittedMutations() {
        return hasCommittedMutations;
    }
}
