package unnamed;

/**
 * Ads SDK internal (shrunk name): gives the cached signal value for a fetch time.
 */
public interface j07 {
    String a(long fetchTime);
}
