package unnamed;

import androidx.tracing.ProcessTrack;

import android.app.Application;
import android.os.Build;

public final class ProcessIdentity {
    /**
     * Built once when the class is initialised, using the shared cache.
     */
    public static final ProcessIdentity DEFAULT = new ProcessIdentity(ProcessCache.INSTANCE, new Options(27));
    public final Options options;
    public final ProcessTrack processInfo;

    public ProcessIdentity(ProcessCache processCache, Options options) {
        this.options = options;
        // When the cache is already filled, the lock is skipped. The second check inside the lock
        // keeps a single ProcessTrack.
        if (processCache.initialized) {
            this.processInfo = ProcessCache.current;
            return;
        }
        int pid = android.os.Process.myPid();
        // Application.getProcessName exists only from API 28. Earlier releases get a label built
        // from the pid.
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : Utils.concat("Process pid(", pid, ")");
        // The shared process info is created only once, guarded by the cache's lock.
        synchronized (processCache.lock) {
            if (!processCache.initialized) {
                ProcessCache.current = new ProcessTrack(processCache, pid, processName);
                processCache.initialized = true;
            }
        }
        this.processInfo = ProcessCache.current;
    }

}
