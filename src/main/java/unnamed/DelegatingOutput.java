/*
 * Forwards track-sink calls to one of two destinations. While useTemp is false, everything goes to
 * the wrapped target; when it is true, data, metadata and input reads go to an internal
 * ByteStreamSink. Format changes always go to the target.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DelegatingOutput implements TrackSink {
    public final SampleTarget buffer;
    public final SampleTarget source;
    public final ByteStreamSink tempSource;
    public final AtomicBoolean useTemp;

    public DelegatingOutput(SampleTarget target) {
        // AtomicBoolean lets the switch be flipped from another thread and be seen at the next
        // call without extra locking.
        this.useTemp = new AtomicBoolean(false);
        this.buffer = target;
        this.source = target;
        this.tempSource = new ByteStreamSink();
    }

    @Override
    public final void writeData(int length, AtomReader reader) {
        this.currentDelegate().writeData(length, reader);
    }

    @Override
    public final void writeMetadata(long time, int flags, int size, int offset, SampleEncryption encryption) {
        this.currentDelegate().writeMetadata(time, flags, size, offset, encryption);
    }

    @Override
    public final void writeFormat(MediaFrame format) {
        this.buffer.writeFormat(format);
    }

    @Override
    public final int readInput(ByteInput input, int length, boolean allowEnd) throws IOException {
        return this.currentDelegate().readInput(input, length, allowEnd);
    }

    @Override
    public final int readInputChunk(ByteInput input, int length, boolean allowEnd) throws IOException {
        return this.currentDelegate().readInputChunk(input, length, allowEnd);
    }

    @Override
    public final void writeDataChunk(AtomReader reader, int length, int part) {
        this.currentDelegate().writeDataChunk(reader, length, part);
    }

    /**
     * The flag is read on every call, so a switch takes effect from the next write. The cast
     * requires both destinations to be TrackSink instances.
     */
    public final TrackSink currentDelegate() {
        return (TrackSink)(this.useTemp.get() ? this.tempSource : this.source);
    }
}
