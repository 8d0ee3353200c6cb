package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A local write of one document: the fields to set, or null to delete it. */
public final class Mutation {
    public final DocumentKey key;
    public final Map value;

    public Mutation(DocumentKey key, Map value) {
        this.key = key;
        this.value = value;
    }

    /** Applies the acknowledged write to the backend's copy, at the version the backend committed it. */
    public void applyToRemoteDocument(MutableDocument document, MutationResult result) {
        if (value == null) {
            document.convertToNoDocument(result.version);
        } else {
            document.convertToFoundDocument(result.version, new HashMap(value));
        }
        document.hasCommittedMutations = true;
    }
}
