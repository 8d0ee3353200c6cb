package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.GeneralSecurityException;

/**
 * Task helpers. As a continuation (kind 11) it ends an optional step with a null result whether
 * the step worked or not, so a following whenAll goes on. fail throws a GeneralSecurityException
 * that callers need not declare.
 */
public final class TaskHelper implements Continuation {
    public final int kind;

    public TaskHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return Tasks.forResult(null);
    }

    public static void fail(String message) {
        TaskHelper.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
