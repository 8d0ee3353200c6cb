package unnamed;

import java.util.Random;

/**
 * Retry delays that grow by a multiplier from an initial delay up to a cap, each spread by a
 * random jitter (times in nanoseconds). MultiRoleAdapter.createBackoffPolicy sets its values.
 */
public final class ExponentialBackoffPolicy {
    public Random random;
    public long initialDelayNanos;
    public long maxDelayNanos;
    public double multiplier;
    public double jitter;
}
