package unnamed;

import java.util.concurrent.Executor;

/** Refreshes its state; DispatchTask runs refresh() directly or on the executor. */
public abstract class RefreshController {
    public final Executor executor;

    public RefreshController(Executor executor) {
        this.executor = executor;
    }

    public abstract void refresh();
}
