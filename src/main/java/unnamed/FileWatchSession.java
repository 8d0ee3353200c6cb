package unnamed;

import android.os.FileObserver;

/** Watches a file for changes until stopped; its listener is told when watching stops. */
public final class FileWatchSession {
    public FileObserver fileObserver;
    public Listener listener;

    /** Told when the session stops watching. */
    public interface Listener {
        void onStopped();
    }
}
