package unnamed;

/** Told how an attempt to connect to a service ended. */
public interface ConnectionReportCallback {
    void onConnectionReport(ConnectionOutcome outcome);
}
