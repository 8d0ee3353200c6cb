package unnamed;

import com.google.protobuf.Timestamp;

import java.util.List;

/**
 * A stored batch of local writes: its id, the local time it was made, the base writes and the
 * writes.
 */
public final class WriteBatchProto {
    private final int batchId;
    private final Timestamp localWriteTime;
    private final List baseWrites;
    private final List writes;

    public WriteBatchProto(int batchId, Timestamp localWriteTime, List baseWrites, List writes) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseWrites = baseWrites;
        this.writes = writes;
    }

    public int getBatchId() {
        return batchId;
    }

    public Timestamp getLocalWriteTime() {
        return localWriteTime;
    }

    public int getBaseWritesCount() {
        return baseWrites.size();
    }

    public WriteProto getBaseWrites(int index) {
        return (WriteProto) baseWrites.get(index);
    }

    public int getWritesCount() {
        return writes.size();
    }

    public WriteProto getWrites(int index) {
        return (WriteProto) writes.get(index);
    }
}
