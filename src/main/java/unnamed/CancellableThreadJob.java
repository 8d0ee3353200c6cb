/*
 * Cancels work on the thread that created this node by interrupting that thread, coordinated with
 * complete() through one atomic state: 0 active, 1 completed, 2 interrupting, 3 interrupted.
 * invoke and complete race with a compare-and-set from state 0, and the winner decides the
 * outcome. If complete wins, the handle is disposed and no interrupt follows. If invoke wins,
 * complete spins while the state is 2 and then clears the interrupt flag of the calling thread,
 * which is the owner only when complete runs there.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

public final class CancellableThreadJob extends JobNode {
    private volatile int _state$volatile;
    public static final AtomicIntegerFieldUpdater _state$volatile$FU = AtomicIntegerFieldUpdater.newUpdater(CancellableThreadJob.class, "_state$volatile");
    public DisposableHandle handle;
    /**
     * Captured at construction, so the node must be created on the thread that later gets
     * interrupted.
     */
    public final Thread owner = Thread.currentThread();

    /**
     * Returning true asks for invoke as soon as the job starts cancelling, not after it completes.
     */
    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable th) {
            int state;

            while (true) {
                state = _state$volatile$FU.get(this);
                if (state != 0) {
                    break;
                }

                // Claiming state 2 before interrupting lets complete see that an interrupt is
                // under way and wait, instead of returning while the interrupt can still arrive.
                if (_state$volatile$FU.compareAndSet(this, state, 2)) {
                    this.owner.interrupt();
                    // State 3 tells complete that the interrupt has been delivered and its flag
                    // must be cleared.
                    _state$volatile$FU.set(this, 3);
                    return;
                }
            }
            // States 1 to 3 mean the race is already decided, so a repeated cancel does nothing;
            // any other value throws.
            if (state == 1 || state == 2 || state == 3) {
                return;
            } else {
                throwIllegalState(state);
                return;
            }
    }

    public final void complete() {
        while (true) {
            int state = _state$volatile$FU.get(this);
            if (state != 0) {
                if (state != 2) {
                    if (state == 3) {
                        // Clears the interrupt set by invoke so it does not carry into later code
                        // on this thread.
                        Thread.interrupted();
                        return;
                    } else {
                        throwIllegalState(state);
                        return;
                    }
                }

                // state 2: cancellation is interrupting the thread, wait for it to finish
                continue;
            }

            // Moving from 0 to 1 means invoke can no longer interrupt; only then is the handle
            // disposed.
            if (_state$volatile$FU.compareAndSet(this, state, 1)) {
                DisposableHandle handle = this.handle;
                if (handle != null) {
                    handle.dispose();
                }

                return;
            }
        }

    }

    public static void throwIllegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }
}
