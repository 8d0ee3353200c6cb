package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * A write of some fields of a document (mask), the others kept, done only when the document
 * meets the precondition.
 */
public final class MutationPatch extends Mutation {
    public final FieldMaskSet mask;
    public final Precondition precondition;

    public MutationPatch(DocumentKey key, ValueObject value, FieldMaskSet mask, Precondition precondition) {
        super(key, value.build().getFields());
        this.mask = mask;
        this.precondition = precondition;
    }

    /** The document's fields with the masked ones taken from this write. */
    private Map patchedData(MutableDocument document) {
        ValueObject patched = new ValueObject(document.data);
        for (Object path : mask.mask) {
            ProtoValue fieldValue = ValueObject.getField(value, (FieldPath) path);
            if (fieldValue == null) {
                patched.delete((FieldPath) path);
            } else {
                patched.set((FieldPath) path, fieldValue);
            }
        }
        return new HashMap(patched.build().getFields());
    }

    @Override
    public void applyToRemoteDocument(MutableDocument document, MutationResult result) {
        if (!precondition.isValidFor(document)) {
            // The backend did not apply it: only the version it answered at is known.
            document.version = result.version;
            document.hasCommittedMutations = true;
            return;
        }
        document.convertToFoundDocument(result.version, patchedData(document));
        document.hasCommittedMutations = true;
    }

    @Override
    public FieldMaskSet applyToLocalView(MutableDocument document, FieldMaskSet previousMask) {
        if (!precondition.isValidFor(document)) {
            return previousMask;
        }
        document.convertToFoundDocument(document.version, patchedData(document));
        document.hasLocalMutations = true;
        if (previousMask == null) {
            return null;
        }
        HashSet union = new HashSet(previousMask.mask);
        union.addAll(mask.mask);
        for (Object transform : fieldTransforms) {
            union.add(((TransformEntry) transform).fieldPath);
        }
        return new FieldMaskSet(union);
    }
}
