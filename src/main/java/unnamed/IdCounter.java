/*
 * Holds one process-wide `AtomicLong`, starting at zero, for thread-safe counting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdCounter
{
    public static final AtomicLong COUNTER;
    
    static {
        COUNTER = new AtomicLong();
    }
}
