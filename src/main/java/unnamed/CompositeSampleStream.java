/*
 * Wraps a SampleStream and forwards each of its calls unchanged, while keeping an immutable copy
 * of a list taken at construction.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CompositeSampleStream implements SampleStream {
    /**
     * Receives every forwarded call, so it must be non-null or each call fails.
     */
    public final SampleStream stream;
    public final ImmutableList snapshot;

    public CompositeSampleStream(SampleStream sampleStream, List list) {
        this.stream = sampleStream;
        // Copied, so later changes to the caller's list don't reach the snapshot; Guava's copyOf
        // rejects null elements with a NullPointerException.
        this.snapshot = ImmutableList.copyOf(list);
    }

    @Override // unnamed.SampleStream
    public final long getBufferedPositionUs() {
        return this.stream.getBufferedPositionUs();
    }

    @Override // unnamed.SampleStream
    public final long getNextLoadPositionUs() {
        return this.stream.getNextLoadPositionUs();
    }

    @Override // unnamed.SampleStream
    public final boolean isReady() {
        return this.stream.isReady();
    }

    @Override // unnamed.SampleStream
    public final boolean readData(Measurement measurement) {
        return this.stream.readData(measurement);
    }

    @Override // unnamed.SampleStream
    public final void seekToUs(long j) {
        this.stream.seekToUs(j);
    }
}
