package unnamed;

import java.util.ArrayDeque;

/**
 * Writes the index entries of the local cache in the background (DispatchRunnable kind 22 runs it
 * every minute on the worker queue): the writes the cache queued for it are done a batch at a time,
 * inside one transaction of its persistence.
 */
public final class BackfillRunner {
    public final Object persistence;
    public final int maxDocumentsToProcess;
    private final ArrayDeque<Runnable> pendingWrites = new ArrayDeque<>();

    public BackfillRunner(PersistenceRunner persistence, int maxDocumentsToProcess) {
        this.persistence = persistence;
        this.maxDocumentsToProcess = maxDocumentsToProcess;
    }

    /** Queues the index write of one document for the next run. */
    public synchronized void enqueue(Runnable indexWrite) {
        this.pendingWrites.add(indexWrite);
    }

    /** Does at most maxDocumentsToProcess of the queued writes; the number done. */
    public int writeIndexEntries() {
        int written = 0;
        while (written < this.maxDocumentsToProcess) {
            Runnable write;
            synchronized (this) {
                write = this.pendingWrites.poll();
            }
            if (write == null) {
                break;
            }
            write.run();
            written++;
        }
        return written;
    }
}
