package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.io.File;
import java.io.IOException;
import java.util.SortedSet;
import java.util.concurrent.Callable;

/**
 * Records one uncaught exception on the report controller's worker: the fatal event goes into the
 * open session's report, an app-exception marker is written, and once the app settings are read
 * the stored reports are sent (DataHolder kind 8). Without an open session nothing is recorded.
 */
public final class UncaughtExceptionTask implements Callable<Task<Void>> {
    public final ReportController controller;
    public final long timestampMillis;
    public final Throwable exception;
    public final Thread thread;
    public final SettingsProvider settingsProvider;

    public UncaughtExceptionTask(ReportController controller, long timestampMillis, Throwable exception, Thread thread,
            SettingsProvider settingsProvider) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.exception = exception;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Task<Void> call() {
        SortedSet<String> sessions = controller.reporter.listSortedOpenSessionIds();
        if (sessions.isEmpty()) {
            Log.e("FirebaseCrashlytics", "Tried to write a fatal exception while no session was open.", null);
            return Tasks.forResult(null);
        }
        String sessionId = sessions.first();
        controller.reporter.persistFatalEvent(exception, thread, sessionId, timestampMillis / 1000L);
        try {
            new File(controller.markerDir, ReportController.APP_EXCEPTION_MARKER_PREFIX + timestampMillis).createNewFile();
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not create app exception marker file.", e);
        }
        return settingsProvider.getSettingsAsync()
                .onSuccessTask(controller.executors.common, new DataHolder(new CrashTaskWrapper(controller), sessionId));
    }
}
