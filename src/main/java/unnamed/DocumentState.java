/*
 * Maps a stored document to one of four states by testing its type code and flags in a fixed
 * order; each state carries a numeric value from 1 to 4.
 */
package unnamed;

public enum DocumentState {
  NO_DOCUMENT(1),
  FOUND_DOCUMENT(2),
  UNKNOWN_DOCUMENT(3),
  INVALID_DOCUMENT(4);

  public final int value;

  DocumentState(int value) {
    this.value = value;
  }

  public static DocumentState fromDocument(StoredDocument document) {
    if (StringFormatter.isSame(document.documentType, 3)) {
      return NO_DOCUMENT;
    }
    if (document.isFoundDocument()) {
      return FOUND_DOCUMENT;
    }
    if (StringFormatter.isSame(document.documentType, 4)) {
      return UNKNOWN_DOCUMENT;
    }
    // Reaching this point requires the document not to be valid, or checkState fails with the
    // given message.
    SharedUtils.checkState(!document.isValidDocument(), "MutableDocument has an unknown type");
    return INVALID_DOCUMENT;
  }
}
