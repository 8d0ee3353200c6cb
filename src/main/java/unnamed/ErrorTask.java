package unnamed;

import java.io.IOException;

/** Kind 0: tells the listener of a DNS resolution (TaskRunner kind 13) that it failed. */
public final class ErrorTask implements Runnable {
    public final int kind;
    public final TaskRunner runner;
    public final IOException error;

    public ErrorTask(int kind, TaskRunner runner, IOException error) {
        this.kind = kind;
        this.runner = runner;
        this.error = error;
    }

    @Override
    public void run() {
        ((ResolveListener) runner.payload).onError(error);
    }
}
