package unnamed;

/**
 * A thread of a crash report.
 */
public abstract class ThreadInfo {
}
