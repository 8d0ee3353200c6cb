/*
 * Tracks retry timing with exponential backoff. Each advance records a jittered next-attempt time
 * and doubles the delay up to maxDelay, and reset returns to the initial delay with no attempts.
 * shouldGiveUp compares the attempt count and the delay against a flag-controlled retry limit.
 * State changes are synchronized on the instance, so one object can be shared across threads.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;

import java.util.Random;

public final class ExponentialBackoff {
    public final Random random = new Random();
    public final long initialDelay;
    public final long maxDelay;
    public long minRetries = 5;
    public long currentDelay;
    public long nextAttemptTime = 0;
    public final Clock clock;
    public final BackoffListener listener;
    public long attempts;

    public ExponentialBackoff(long initialDelay, long maxDelay, Clock clock, BackoffListener listener) {
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        this.listener = listener;
        this.attempts = 0;
        this.clock = clock;
        // Puts currentDelay at initialDelay, which nextJitteredDelay and advance depend on.
        reset();
    }

    public final synchronized void reset() {
        this.currentDelay = this.initialDelay;
        this.attempts = 0;
        this.nextAttemptTime = 0;
    }

    // Current delay with up to 20% random jitter either way.
    public final synchronized long nextJitteredDelay() {
        double delay = this.currentDelay;
        double jitter = 0.2d * delay;
        long low = (long) (delay - jitter);
        // Picks uniformly within 20% either side of the delay. For example, a delay of 1000 gives
        // a low of 800 and a range of 401 values, so the result is 800 to 1200.
        return low + (long) (this.random.nextDouble() * ((long) (delay + jitter) - low + 1L));
    }

    public final synchronized void advance() {
        long nextJitteredDelay = nextJitteredDelay();
        this.clock.getClass();
        this.nextAttemptTime = System.currentTimeMillis() + nextJitteredDelay;
        // Adding currentDelay to itself doubles it, capped at maxDelay: 1000 becomes 2000, and
        // with a maxDelay of 3000 the next step gives 3000, not 4000.
        this.currentDelay = Math.min((long) (((double) this.currentDelay) + (this.currentDelay * 1.0d)), this.maxDelay);
        this.attempts++;
        if (((Boolean) AdSettings.instance.flagStore.get(AdFlags.BACKOFF_LOGGING)).booleanValue()) {
            this.listener.onBackoff(System.currentTimeMillis(), this.attempts, this.currentDelay, this.minRetries, this.maxDelay);
        }
    }

    public final boolean shouldGiveUp() {
        synchronized (this) {
            AdSettings settings = AdSettings.instance;
            // A negative flag value disables giving up, so the method falls through to false.
            if (((Integer) settings.flagStore.get(AdFlags.BACKOFF_RETRY_LIMIT)).intValue() >= 0) {
                // Gives up only after more attempts than the larger of minRetries and the flag,
                // and only once the delay has reached its cap.
                return this.attempts > Math.max(this.minRetries, ((Integer) settings.flagStore.get(AdFlags.BACKOFF_RETRY_LIMIT)).intValue())
                        && this.currentDelay >= this.maxDelay;
            }
        }
        return false;
    }
}
