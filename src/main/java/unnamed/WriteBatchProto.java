/*
 * Holds one batch of local writes in two lists that the constructor copies, so a caller's lists
 * are never shared with the batch. The static setters and adders change a batch in place, such as
 * the empty one newBuilder wraps. The getters read the batch back by index, and toByteArray passes
 * the whole batch to WireEncoder.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored batch of local writes: its id, the local time it was made, the base writes and the
 * writes.
 */
public final class WriteBatchProto {
    int batchId;
    Timestamp localWriteTime;
    /**
     * These are raw lists, and getBaseWrites and getWrites cast each element to WriteProto on
     * read, so they must hold only writes.
     */
    final ArrayList baseWrites;
    final ArrayList writes;

    public WriteBatchProto(int batchId, Timestamp localWriteTime, List baseWrites, List writes) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseWrites = new ArrayList(baseWrites);
        this.writes = new ArrayList(writes);
    }

    /** A builder of an empty batch. */
    public static WriteBatchBuilder newBuilder() {
        // Starts with id 0, a null write time and two empty lists, until the static setters and
        // adders change them.
        return new WriteBatchBuilder(new WriteBatchProto(0, null, new ArrayList(), new ArrayList()));
    }

    public static void setBatchId(WriteBatchProto message, int batchId) {
        message.batchId = batchId;
    }

    public static void setWriteTime(WriteBatchProto message, Timestamp localWriteTime) {
        message.localWriteTime = localWriteTime;
    }

    public static void addBaseWrite(WriteBatchProto message, WriteProto write) {
        message.baseWrites.add(write);
    }

    public static void addWrite(WriteBatchProto message, WriteProto write) {
        message.writes.add(write);
    }

    /** The batch in the wire format. */
    public byte[] toByteArray() {
        return WireEncoder.encode(this);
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

    /**
     * The index must lie in 0 to getBaseWritesCount() - 1, or ArrayList.get throws
     * IndexOutOfBoundsException; getWrites works the same way.
     */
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
