/*
 * Thread named "fonts-androidx" that drops itself to Android's background priority as it starts,
 * then runs its Runnable.
 */
package unnamed;

import android.os.Process;

/**
 * Thread that runs at background priority.
 */
public final  class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final void run() {
        // This must run inside run(), because Process.setThreadPriority changes the calling
        // thread's priority.
        Process.setThreadPriority(priority);
        super.run();
    }
}
