/*
 * Runnable that copies a finished future's outcome into its owner and then triggers the owner's
 * completion.
 */
package unnamed;

public final class CompletionRunnable implements Runnable {
    public final PendingResult owner;

    public final ExecutableFuture result;

    public CompletionRunnable(PendingResult owner, ExecutableFuture result) {
        this.owner = owner;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only completes the owner if this runnable is still its pending value.
        if (this.owner.value == this) {
            ExecutableFuture executableFuture = this.result;
            PendingResult pendingResult = this.owner;
            // The compare-and-set only succeeds while the owner still holds this runnable, so if
            // another thread has already replaced the value, finish is skipped and completion
            // happens once.
            if (ResultUpdater.UPDATER.compareAndSet(pendingResult, this, PendingResult.extractValue(executableFuture))) {
                PendingResult.finish(this.owner);
            }
        }
    }
}
