package unnamed;

import androidx.tracing.EmptyTraceContext;
import androidx.tracing.ProcessTrack;
import androidx.tracing.TraceContext;

import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.os.Build;

public final class ProcessIdentity {
    /**
     * Built once when the class is initialised, using the shared cache.
     */
    public static final ProcessIdentity DEFAULT = new ProcessIdentity(EmptyTraceContext.INSTANCE, category -> false);
    public final Function1<String, Boolean> options;
    public final ProcessTrack processInfo;

    public ProcessIdentity(TraceContext processCache, Function1<String, Boolean> options) {
        this.options = options;
        // When the cache is already filled, the lock is skipped. The second check inside the lock
        // keeps a single ProcessTrack.
        if (processCache.isProcessInitialized) {
            this.processInfo = processCache.getProcess();
            return;
        }
        int pid = android.os.Process.myPid();
        // Application.getProcessName exists only from API 28. Earlier releases get a label built
        // from the pid.
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : "Process pid(" + pid + ")";
        // The shared process info is created only once, guarded by the cache's lock.
        synchronized (processCache.processTrackLock) {
            if (!processCache.isProcessInitialized) {
                processCache.setProcess(new ProcessTrack(processCache, pid, processName));
                processCache.isProcessInitialized = true;
            }
        }
        this.processInfo = processCache.getProcess();
    }

}
