package unnamed;

import java.util.Collections;
import java.util.PriorityQueue;

/**
 * Keeps the lowest sequence numbers seen, at most maxElements of them; the head of the heap is the
 * highest of those kept.
 */
public final class SequenceNumberQueue {
    public final int maxElements;
    public final Object heap;

    public SequenceNumberQueue(int maxElements, int unused) {
        this.maxElements = maxElements;
        this.heap = new PriorityQueue<Long>(maxElements, Collections.reverseOrder());
    }

    public void add(long sequenceNumber) {
        PriorityQueue<Long> queue = (PriorityQueue<Long>) heap;
        if (queue.size() < maxElements) {
            queue.add(sequenceNumber);
        } else if (sequenceNumber < queue.peek()) {
            queue.poll();
            queue.add(sequenceNumber);
        }
    }
}
