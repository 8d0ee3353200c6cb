package unnamed;

import java.util.HashSet;
import java.util.List;

/** The local writes sent to the backend together under one batch id. */
public final class MutationBatch {
    public final int batchId;
    public final List mutations;

    public MutationBatch(int batchId, List mutations) {
        this.batchId = batchId;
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
}
