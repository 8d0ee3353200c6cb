package unnamed;

import android.os.Binder;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * GMS internal (shrunk name): the binder callback of a service call; its completion source is
 * completed with the answer.
 */
public class c64 extends Binder {
    public final TaskCompletionSource completionSource;

    public c64(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }
}
