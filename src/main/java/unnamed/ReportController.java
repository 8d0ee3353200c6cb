package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.io.File;

/**
 * The Crashlytics report controller as the crash path sees it: the workers its tasks run on, the
 * coordinator that stores and sends the session reports, the analytics logger that app-exception
 * events go to, and the folder of app-exception markers (one empty file ".ae<time in ms>" for each
 * fatal crash not yet told to analytics).
 */
public final class ReportController {
    public static final String APP_EXCEPTION_MARKER_PREFIX = ".ae";

    public final CrashlyticsWorkers executors;
    public final SessionReportingCoordinator reporter;
    public final AnalyticsEventLogger analyticsLogger;
    public final File markerDir;

    public ReportController(CrashlyticsWorkers executors, SessionReportingCoordinator reporter,
            AnalyticsEventLogger analyticsLogger, File markerDir) {
        this.executors = executors;
        this.reporter = reporter;
        this.analyticsLogger = analyticsLogger;
        this.markerDir = markerDir;
    }

    /**
     * Tells analytics of every fatal crash that has a marker ("_ae" with its timestamp) and removes
     * the markers. A marker whose name holds no time is only removed.
     */
    public static Task submitAll(ReportController controller) {
        File[] markers = controller.markerDir.listFiles((dir, name) -> name.startsWith(APP_EXCEPTION_MARKER_PREFIX));
        if (markers == null) {
            return Tasks.forResult(null);
        }
        for (File marker : markers) {
            try {
                long timestamp = Long.parseLong(marker.getName().substring(APP_EXCEPTION_MARKER_PREFIX.length()));
                Bundle params = new Bundle();
                params.putInt("fatal", 1);
                params.putLong("timestamp", timestamp);
                controller.analyticsLogger.logEvent("_ae", params);
            } catch (NumberFormatException e) {
                Log.w("FirebaseCrashlytics", "Could not parse app exception timestamp from file " + marker.getName(), null);
            }
            marker.delete();
        }
        return Tasks.forResult(null);
    }
}
