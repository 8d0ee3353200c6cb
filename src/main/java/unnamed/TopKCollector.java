package unnamed;

/**
 * Feeds sequence numbers into a shared SequenceNumberQueue: kind 0 from targets (their decoded
 * last-listen number), kind 1 from orphaned documents.
 */
public final class TopKCollector {
    public final int kind;
    public final SequenceNumberQueue queue;

    public TopKCollector(int kind, SequenceNumberQueue queue) {
        this.kind = kind;
        this.queue = queue;
    }

    public void accept(Object sequenceNumber) {
        queue.add((Long) sequenceNumber);
    }
}
