package unnamed;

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
}
