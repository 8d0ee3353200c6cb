package unnamed;

/**
 * The crash-time report task of a Crashlytics report controller: holds the controller whose
 * stored reports are sent once the app settings arrive (DataHolder kind 8 is that step).
 */
public final class CrashTaskWrapper {
    public final ReportController controller;

    public CrashTaskWrapper(ReportController controller) {
        this.controller = controller;
    }
}
