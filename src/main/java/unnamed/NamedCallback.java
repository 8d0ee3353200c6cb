package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Callback of a future that nobody waits on (AbstractThemeHelper.addCallback): a result is dropped,
 * a failure goes to the ads error log under the name the caller gave the task.
 */
public final class NamedCallback implements FutureCallback {
    public final String name;
    public final int kind;

    public NamedCallback(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onFailure(Throwable error) {
        AdsRuntime.INSTANCE.errorReporter.report(this.name, error);
    }
}
