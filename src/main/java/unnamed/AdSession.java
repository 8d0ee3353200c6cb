package unnamed;

/**
 * An ad session an overlay opens for: the reporter its overlay events go to.
 */
public final class AdSession {
    public Object eventReporter;
}
