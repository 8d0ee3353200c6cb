/*
 * Holds a Crashlytics report together with its session id and report file, with equals, hashCode
 * and toString based on all three fields.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

public final class CrashlyticsReportWithSessionId {
    public final File reportFile;
    public final String sessionId;
    public final CrashlyticsReport report;

    public CrashlyticsReportWithSessionId(CrashlyticsReport crashlyticsReport, String sessionId, File reportFile) {
        this.report = crashlyticsReport;
        // Only sessionId is checked for null. report and reportFile are stored as given, and
        // equals and hashCode call methods on them, so a null in either makes those calls throw.
        if (sessionId == null) {
            throw new NullPointerException("Null sessionId");
        } else {
            this.sessionId = sessionId;
            this.reportFile = reportFile;
        }
    }

    public boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof CrashlyticsReportWithSessionId) {
                CrashlyticsReportWithSessionId other = (CrashlyticsReportWithSessionId) obj;
                if (!this.report.equals(other.report) || !this.sessionId.equals(other.sessionId) || !this.reportFile.equals(other.reportFile)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Folds the three hashes as ((report ^ 1000003) * 1000003 ^ sessionId) * 1000003 ^
        // reportFile. Equal objects compare the same three fields, so they get equal hashes.
        return ((this.report.hashCode() ^ 1000003) * 1000003 ^ this.sessionId.hashCode()) * 1000003 ^ this.reportFile.hashCode();
    }

    public String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
