/*
 * Gives each thread its own SecureRandom, made the first time that thread reads the value.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * A per-thread value; kind 13 holds a SecureRandom for the thread.
 */
public final class IndexedThreadLocal extends ThreadLocal {
    public final int kind;

    public IndexedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        // Only a default branch exists, so every kind yields a SecureRandom.
        switch (this.kind) {
            default:
                SecureRandom secureRandom = new SecureRandom();
                // Drawing one value forces the generator to seed itself now, not at its first real
                // use.
                secureRandom.nextLong();
                return secureRandom;
        }
    }
}
