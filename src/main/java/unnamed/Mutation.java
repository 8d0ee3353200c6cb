package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A local write of one document: the fields to set, or null to delete it, and the transforms of
 * its fields (TransformEntry) that the backend applies after it.
 */
public class Mutation {
    public final DocumentKey key;
    public final Map value;
    public final ArrayList fieldTransforms = new ArrayList();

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

    /**
     * Applies the write to the local view of the document. Returns the fields changed so far,
     * given those changed before (previousMask); null means the whole document was replaced.
     */
    public FieldMaskSet applyToLocalView(MutableDocument document, FieldMaskSet previousMask) {
        if (value == null) {
            document.convertToNoDocument(document.version);
        } else {
            document.convertToFoundDocument(document.version, new HashMap(value));
        }
        document.hasLocalMutations = true;
        return null;
    }

    /**
     * The write that brings the backend's copy to the document's local view: null when the
     * document has no local writes or none of its fields changed; a set or delete of the whole
     * document when mask is null; else a patch of the masked fields.
     */
    public static Mutation calculateOverlay(MutableDocument document, FieldMaskSet mask) {
        if (!document.hasLocalMutations || (mask != null && mask.mask.isEmpty())) {
            return null;
        }
        if (mask == null) {
            if (document.missing) {
                return new Mutation(document.key, null);
            }
            return new Mutation(document.key, document.data == null ? new HashMap() : new HashMap(document.data));
        }
        ValueObject patch = new ValueObject();
        for (Object path : mask.mask) {
            ProtoValue fieldValue = document.getField((FieldPath) path);
            if (fieldValue != null) {
                patch.set((FieldPath) path, fieldValue);
            }
        }
        return new MutationPatch(document.key, patch, mask, Precondition.NONE);
    }
}
