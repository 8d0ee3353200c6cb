package unnamed;

/**
 * The reporter that an ad session's reports go through.
 */
public final class ReportingWrapper {
    public final EventReporter reporter;

    public ReportingWrapper(EventReporter reporter) {
        this.reporter = reporter;
    }
}
