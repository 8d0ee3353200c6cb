/*
 * Holds a counter that starts at -1; reset replaces it with its negation, floored at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends Resettable {
    public final AtomicLong counter = new AtomicLong(-1L);
    public static final int INITIAL_TAG;

    static {
        INITIAL_TAG = 0;
        new CounterConfig(3);
    }

    @Override
    public final void reset() {
        // For example, -5 becomes 5, -1 becomes 1 and 7 becomes 0.
        this.counter.set(Math.max(-this.counter.get(), 0L));
    }
}
