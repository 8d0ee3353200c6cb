package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Extends DisposableHandle with a boolean method taking a Throwable and a parent accessor.
 */
public interface sy extends DisposableHandle {
    boolean a(Throwable throwable);

    Job getParent();
}
