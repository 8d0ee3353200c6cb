package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.lang.reflect.Method;

/**
 * Crashlytics' report controller as its crash-time step sees it: the library's controller (its
 * class is package-private, so it is held as an object), its report coordinator and its workers.
 */
public final class ReportController {
    public final Object controller;
    public final SessionReportingCoordinator reporter;
    public final CrashlyticsWorkers executors;

    public ReportController(Object controller, SessionReportingCoordinator reporter, CrashlyticsWorkers executors) {
        this.controller = controller;
        this.reporter = reporter;
        this.executors = executors;
    }

    /** Logs the app exception events of the stored reports to analytics; the task ends when they are logged. */
    public static Task submitAll(ReportController controller) {
        try {
            Method method = controller.controller.getClass().getDeclaredMethod("logAnalyticsAppExceptionEvents");
            method.setAccessible(true);
            return (Task) method.invoke(controller.controller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
