package unnamed;

/** Told by ExponentialBackoff of each step back: when, how many attempts, the new delay and its bounds. */
public interface BackoffListener {
    void onBackoff(long timeMillis, long attempts, long delayMillis, long minRetries, long maxDelayMillis);
}
