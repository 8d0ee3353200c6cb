package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out ids in increasing order from one process-wide counter (event sequence numbers, trace
 * span ids).
 */
public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong();

    /** The next id, as text. */
    public String next() {
        return String.valueOf(counter.incrementAndGet());
    }
}
