package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * After a fetch, makes the fetched values the active ones.
 */
public final class ActivateContinuation implements SuccessContinuation<Void, Boolean> {
    public final RemoteConfigInstance config;

    public ActivateContinuation(RemoteConfigInstance config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return config.activate();
    }
}
