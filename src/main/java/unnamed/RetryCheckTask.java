/*
 * Runs a license check for the app's own package and version, retrying with growing delays. Mode 0
 * only reposts the task as mode 1 on the owner's executor, so every check runs there, scheduled
 * retries included. Mode 1 delivers the check result to the callback, except a valid result with
 * flags 32768 or a thrown error, which leads to a retry through the owner's handler. After attempt
 * 3 the callback gets null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class RetryCheckTask implements Runnable {
    /**
     * 0 dispatches to the executor; any other value runs the check.
     */
    public final int mode;
    public final RetryOwner owner;
    public final RetryCallback callback;
    public final int attempt;
    public final long delayMillis;

    public RetryCheckTask(RetryOwner owner, RetryCallback callback, int attempt, long delayMillis, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
        this.attempt = attempt;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Mode 0: hand the check over to the executor as mode 1
                owner.executor.execute(new RetryCheckTask(owner, callback, attempt, delayMillis, 1));
                break;

            default:
                // Mode 1: run the check on the executor
                RetryOwner retryOwner = owner;
                RetryCallback retryCallback = callback;

                try {
                    Context context = retryOwner.context;
                    // The version code is passed to the checker as a decimal string.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    LicenseResult result = LicenseChecker.check(context, context.getPackageName(),
                            Integer.toString(packageInfo.versionCode));
                    // A valid result carrying flags 32768 is retried; any other result is delivered
                    if (!result.isValid() || result.getFlags() != 32768L) {
                        retryCallback.onResult(result);
                        return;
                    }
                } catch (Throwable t) {
                    // Ignore and proceed to retry logic
                }

                int attempt = this.attempt;
                // The delay is 100 ms after attempt 1 and doubles after that: attempt 1 schedules
                // attempt 2 after 100 ms, attempt 2 schedules attempt 3 after 200 ms, and attempt
                // 3 ends the retries.
                if (attempt < 3) {
                    int nextAttempt = attempt + 1;
                    long nextDelay = (attempt == 1) ? 100L : (delayMillis + delayMillis);
                    RetryCheckTask nextTask = new RetryCheckTask(retryOwner, retryCallback, nextAttempt, nextDelay, 0);
                    // A zero or negative delay runs the next task at once, which still moves to
                    // the executor through mode 0.
                    if (nextDelay > 0L) {
                        retryOwner.handler.schedule(nextTask, nextDelay);
                    } else {
                        nextTask.run();
                    }
                } else {
                    // Once the attempts run out, null tells the callback that no usable result
                    // came.
                    retryCallback.onResult(null);
                }
                break;
        }
    }
}
