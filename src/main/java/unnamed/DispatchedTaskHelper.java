/*
 * Resumes a coroutine continuation with a result, using kotlinx.coroutines' cancellable-resume
 * rules. A DispatchedContinuation is either sent through its dispatcher, queued on an unconfined
 * event loop that is already running, or resumed inline on the current thread's event loop. Any
 * other continuation is resumed directly. The two dispatcher helpers wrap every throwable from the
 * dispatcher in DispatchException, which they rethrow unchecked.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class DispatchedTaskHelper {
    /**
     * Marker symbols compared by identity; nothing in this class reads them.
     */
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");

    public static final void resumeCancellable(Continuation continuation, Object result) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            CoroutineDispatcher dispatcher = dispatched.dispatcher;
            Continuation delegate = dispatched.continuation;
            // A Result.Failure carries its throwable in exception; any other object is a success
            // value and passes through unchanged.
            Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            Object state;
            if (failure == null) {
                state = result;
            } else {
                // A failed result is kept as CompletedExceptionally so it can be stored as pending state.
                state = new CompletedExceptionally(failure, false);
            }
            // The state and resumeMode 1 are stored before dispatching, because the dispatched
            // task reads them when it later runs.
            if (isDispatchNeeded(dispatcher, delegate.getContext())) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                dispatchSafely(dispatcher, delegate.getContext(), dispatched);
                return;
            }
            // This is the event loop bound to the current thread, used when the dispatcher
            // declines to dispatch.
            EventLoop loop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
            // A loop that is already running queues the task instead of nesting it.
            if (loop.isUnconfinedLoopActive()) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                loop.dispatchUnconfined(dispatched);
            } else {
                // The use count goes up once here and comes down once on every way out: at the end
                // after normal or handled completion, or just before a fatal rethrow.
                loop.incrementUseCount(true);
                try {
                    Job job = (Job) delegate.getContext().get(Job.Key);
                    // A job that is no longer active turns the resume into a failure carrying its
                    // cancellation exception, and the given result is dropped.
                    if (job != null && !job.isActive()) {
                        dispatched.resumeWith(ResultKt.createFailure(job.getCancellationException()));
                    } else {
                        Object countOrElement = dispatched.countOrElement;
                        CoroutineContext context = delegate.getContext();
                        // Thread-context elements of the delegate's context are installed for the
                        // inline resume. They are restored afterwards unless an
                        // UndispatchedCoroutine completion reports through clearThreadContext that
                        // it will restore them itself.
                        Object previous = ThreadContextKt.updateThreadContext(context, countOrElement);
                        UndispatchedCoroutine completion;
                        if (previous != ThreadContextKt.NO_THREAD_ELEMENTS) {
                            completion = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, previous);
                        } else {
                            completion = null;
                        }
                        try {
                            delegate.resumeWith(result);
                        } finally {
                            if (completion == null || completion.clearThreadContext()) {
                                ThreadContextKt.restoreThreadContext(context, previous);
                            }
                        }
                    }
                    // Drains any events queued on the loop, including ones the resume just queued,
                    // before the use count drops.
                    while (loop.processUnconfinedEvent()) {}
                } catch (Throwable throwable) {
                    try {
                        // Throwables from the inline path go to handleFatalException. If that call
                        // throws too, the count is released before the new throwable propagates.
                        dispatched.handleFatalException$kotlinx_coroutines_core(throwable);
                    } catch (Throwable fatal) {
                        loop.decrementUseCount(true);
                        throw fatal;
                    }
                }
                loop.decrementUseCount(true);
            }
            return;
        }
        // Any other continuation is resumed on the current thread with no dispatch or cancellation
        // check.
        continuation.resumeWith(result);
    }

    public static final void dispatchSafely(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable runnable) {
        try {
            try {
                dispatcher.dispatch(context, runnable);
                return;
            } catch (Throwable throwable) {
                // The inner catch wraps any dispatch failure in a DispatchException that names the
                // dispatcher and context. The outer catch rethrows it through sneakyThrow, so the
                // method needs no throws clause.
                throw new DispatchException(throwable, dispatcher, context);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final boolean isDispatchNeeded(CoroutineDispatcher dispatcher, CoroutineContext context) {
        try {
            try {
                // Failures from isDispatchNeeded are wrapped and rethrown the same way as in
                // dispatchSafely.
                return dispatcher.isDispatchNeeded(context);
            } catch (Throwable throwable) {
                throw new DispatchException(throwable, dispatcher, context);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the return type
        // exists only so callers can write throw.
        throw (T) thrown;
    }
}
