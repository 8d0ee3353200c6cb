package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

/**
 * Runs callbacks on the thread of its handler, each posted in order.
 */
public final class CallbackExecutor implements Executor {
    public final Handler handler;

    public CallbackExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
