package unnamed;

/**
 * A session of a crash report.
 */
public abstract class SessionReport {
}
