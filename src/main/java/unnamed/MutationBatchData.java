package unnamed;

import java.util.HashSet;
import java.util.List;

/**
 * A batch of local writes: its id, the local time it was made, the base mutations and the
 * mutations.
 */
public final class MutationBatchData {
    public final int batchId;
    public final TimestampValue localWriteTime;
    public final List baseMutations;
    public final List mutations;

    public MutationBatchData(int batchId, TimestampValue localWriteTime, List baseMutations, List mutations) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    /** The keys of the documents the batch writes. */
    public HashSet getKeys() {
        HashSet keys = new HashSet();
        for (Object mutation : mutations) {
            keys.add(((Mutation) mutation).key);
        }
        return keys;
    }

    /**
     * Applies the batch's base writes, then its writes, of the document's key to its local view.
     * Returns the fields changed, given those changed before (null: the whole document).
     */
    public FieldMaskSet applyTo(MutableDocument document, FieldMaskSet mutatedFields) {
        for (Object mutation : baseMutations) {
            if (((Mutation) mutation).key.equals(document.key)) {
                mutatedFields = ((Mutation) mutation).applyToLocalView(document, mutatedFields);
            }
        }
        for (Object mutation : mutations) {
            if (((Mutation) mutation).key.equals(document.key)) {
                mutatedFields = ((Mutation) mutation).applyToLocalView(document, mutatedFields);
            }
        }
        return mutatedFields;
    }
}
