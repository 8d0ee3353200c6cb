/*
 * Future source whose kind, fixed at construction, picks both the task and the priority. Kind 0
 * submits a DeferredTask with code 13 and reports priority 5; any other kind uses code 23 and
 * priority 21. Each fetchFuture call submits a new task built around this supplier to the
 * scheduler and returns its ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SwitchingFutureSupplier implements PrioritizedFutureSource {
    public final int kind;
    public final DelegatingExecutorService scheduler;
    public final InputSupplier input;

    public SwitchingFutureSupplier(DelegatingExecutorService scheduler, InputSupplier input, int i) {
        this.kind = i;
        this.scheduler = scheduler;
        this.input = input;
    }

    @Override // unnamed.PrioritizedFutureSource
    public final ListenableFuture fetchFuture() {
        switch (this.kind) {
            case 0:
                DeferredTask task = new DeferredTask(this, 13);
                return this.scheduler.submitCallableListenable(task);
            default:
                DeferredTask task2 = new DeferredTask(this, 23);
                return this.scheduler.submitCallableListenable(task2);
        }
    }

    @Override // unnamed.PrioritizedFutureSource
    public final int getPriority() {
        switch (this.kind) {
            case 0:
                return 5;
            default:
                return 21;
        }
    }
}
