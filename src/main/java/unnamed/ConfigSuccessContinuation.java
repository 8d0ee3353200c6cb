package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Ends a config step (defaults stored: kind 9, fetch done: kind 10) with an empty result, so the
 * next step only learns that it succeeded.
 */
public final class ConfigSuccessContinuation implements SuccessContinuation<ConfigDefaults, Void> {
    public final int kind;

    public ConfigSuccessContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(ConfigDefaults result) {
        return Tasks.forResult(null);
    }
}
