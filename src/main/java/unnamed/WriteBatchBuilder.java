/*
 * Builds copies of a batch: copyOf rebuilds it through the WriteBatchProto constructor, so the
 * copy gets its own write lists.
 */
package unnamed;

/**
 * Builds a stored write batch.
 */
public final class WriteBatchBuilder extends AbstractByteInput {

    public WriteBatchBuilder(WriteBatchProto instance) {
        super(instance);
    }

    @Override
    protected Object copyOf(Object message) {
        WriteBatchProto batch = (WriteBatchProto) message;
        return new WriteBatchProto(batch.batchId, batch.localWriteTime, batch.baseWrites, batch.writes);
    }
}
