/*
 * Event named after its source, with the next counter id and a sequence number.
 */
package unnamed;

public class SequencedEvent extends BaseEvent {
    public final long sequence;

    public SequencedEvent(long sequence, long handoffOffset, String sequenceTarget, EventSource eventSource) {
        super(eventSource.name, IdGenerator.counter.incrementAndGet());
        this.sequence = sequence;
    }
}
