package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A source of work run off the main thread: subscribe runs a task on its executor and hands the
 * result (or the failure) to the listener on the main thread.
 */
public final class Observable {
    public final Executor executor;

    public Observable() {
        this(Executors.newSingleThreadExecutor());
    }

    public Observable(Executor executor) {
        this.executor = executor;
    }

    public final Task subscribe(Callable task, Object listener) {
        Task result = Tasks.call(executor, task);
        if (listener instanceof OnSuccessListener) {
            result.addOnSuccessListener((OnSuccessListener) listener);
        }
        if (listener instanceof OnFailureListener) {
            result.addOnFailureListener((OnFailureListener) listener);
        }
        return result;
    }
}
