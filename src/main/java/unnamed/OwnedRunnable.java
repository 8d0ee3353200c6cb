/*
 * Runnable with no work of its own. It can record an owner thread through
 * AbstractOwnableSynchronizer and prints as its target.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final TaskHandle target;

    public OwnedRunnable(TaskHandle target) {
        this.target = target;
    }

    /**
     * This static helper lets other classes set the protected owner thread.
     */
    public static void setOwnerThread(OwnedRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.target.toString();
    }
}
