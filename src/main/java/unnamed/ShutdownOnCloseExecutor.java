/*
 * A scheduled thread pool that can be closed with try-with-resources. close stops new submissions
 * and then blocks the caller until every running and queued task has finished.
 */
package unnamed;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ShutdownOnCloseExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable
{
    public ShutdownOnCloseExecutor(final int corePoolSize, final ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
    }

    // Waits for termination; on interrupt forces shutdown once and restores the interrupt flag at the end.
    @Override
    public final void close() {
        if ((java.util.concurrent.ExecutorService) this == ForkJoinPool.commonPool()) {
            return;
        }
        boolean b = this.isTerminated();
        if (!b) {
            // shutdown rejects new tasks but lets submitted ones continue, so the wait below
            // covers them.
            this.shutdown();
            boolean b2 = false;
            while (!b) {
                try {
                    // The one-day timeout repeats inside the loop, so close waits with no overall
                    // limit until termination.
                    b = this.awaitTermination(1L, TimeUnit.DAYS);
                }
                catch (final InterruptedException ex) {
                    // A first interrupt cancels outstanding work via shutdownNow; later interrupts
                    // just continue waiting.
                    if (!b2) {
                        this.shutdownNow();
                        b2 = true;
                    }
                }
            }
            if (b2) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
