/*
 * Byte-count listener that accumulates bytes for one transfer and checks them, under the limiter's
 * lock, against a per-transfer cap and a running total on the limiter; when a limit is exceeded it
 * runs the task from limiter.trigger after releasing the lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ThrottleTask extends ByteCountListener {
    public final TransferState state;
    public final TransferLimiter limiter;
    public long pendingBytes;

    public ThrottleTask(TransferLimiter limiter, TransferState state) {
        this.limiter = limiter;
        this.state = state;
    }

    @Override
    public final void accumulate(long byteCount) {
        if (limiter.triggeredState.value != null) {
            return;
        }
        FlushTask flushImmediateTask;
        synchronized (limiter.lock) {
            // Checked again under the lock, since another thread may set it between the first
            // check and acquiring the lock.
            if (limiter.triggeredState.value != null || state.done) {
                return;
            }
            pendingBytes += byteCount;

            if (pendingBytes > limiter.reportedBytes) {
                if (pendingBytes > limiter.maxBytesPerTransfer) {
                    state.limitExceeded = true;
                } else {
                    // Only the growth since reportedBytes is added to the total, e.g. reported 100
                    // and pending 150 add 50.
                    if (((AtomicLong) limiter.totalCounter.bytes).addAndGet(pendingBytes - limiter.reportedBytes) > limiter.maxTotalBytes) {
                        state.limitExceeded = true;
                    }
                    limiter.reportedBytes = pendingBytes;
                }
                flushImmediateTask = state.limitExceeded ? limiter.trigger(state) : null;
            } else {
                return;
            }
        }
        if (flushImmediateTask != null) {
            flushImmediateTask.run();
        }
    }
}
