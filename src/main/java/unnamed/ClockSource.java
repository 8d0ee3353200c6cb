package unnamed;

/** A clock of the time since boot, in milliseconds. */
public interface ClockSource {
    long elapsedRealtime();
}
