package unnamed;

import kotlinx.coroutines.DispatchException;

public abstract class DispatchedTaskHelper {
    public static final MarkerToken UNDEFINED = new MarkerToken("UNDEFINED", 6);
    public static final MarkerToken REUSABLE_CLAIMED = new MarkerToken("REUSABLE_CLAIMED", 6);

    /**
     * Dispatched continuations either go through their dispatcher or run inline on this thread's
     * loop. Any other continuation is resumed directly.
     */
    public static final void resumeCancellable(Resumable continuation, Object result) {
        if (continuation instanceof DispatchedResumable) {
            DispatchedResumable dispatched = (DispatchedResumable) continuation;
            TaskDispatcher dispatcher = dispatched.dispatcher;
            Resumable delegate = dispatched.continuation;
            Throwable failure = ResultHelper.exceptionOrNull(result);
            Object state;
            if (failure == null) {
                state = result;
            } else {
                // A failed result is kept as FailedState so it can be stored as pending state.
                state = new FailedState(failure, false);
            }
            if (isDispatchNeeded(dispatcher, delegate.getContext())) {
                // Pending state and mode are set before dispatching, because the task reads them
                // when it runs.
                dispatched.pendingState = state;
                dispatched.resumeMode = 1;
                dispatchSafely(dispatcher, delegate.getContext(), dispatched);
                return;
            }
            TaskLoop loop = LoopRegistry.current();
            // A loop that is already running queues the task instead of nesting it.
            if (loop.useCount >= 4294967296L) {
                dispatched.pendingState = state;
                dispatched.resumeMode = 1;
                loop.queueTask(dispatched);
            } else {
                // Every acquire is matched by exactly one release, on the normal path or just
                // before a fatal rethrow.
                loop.acquire(true);
                try {
                    TaskJob job = (TaskJob) delegate.getContext().get(JobKeys.KEY);
                    // A cancelled job gets its cancellation exception instead of the result.
                    if (job != null && !job.isActive()) {
                        dispatched.resumeWith(ResultFactory.failure(job.getCancellationException()));
                    } else {
                        Object countOrElement = dispatched.countOrElement;
                        TaskContext context = delegate.getContext();
                        // The continuation's thread context is installed for the resume. It is
                        // restored afterwards unless the completion still needs it.
                        Object previous = ThreadContextHelper.update(context, countOrElement);
                        UndispatchedCompletion completion;
                        if (previous != ThreadContextHelper.NO_ELEMENTS) {
                            completion = CoroutineHelpers.setupUndispatchedCompletion(delegate, context, previous);
                        } else {
                            completion = null;
                        }
                        try {
                            delegate.resumeWith(result);
                        } finally {
                            if (completion == null || completion.clearThreadContext()) {
                                ThreadContextHelper.restore(context, previous);
                            }
                        }
                    }
                    // Runs tasks queued by nested resumes before this loop is released.
                    while (loop.runNextQueued()) {}
                } catch (Throwable throwable) {
                    // If handleFailure itself throws, the loop is released before the error
                    // propagates.
                    try {
                        dispatched.handleFailure(throwable);
                    } catch (Throwable fatal) {
                        loop.release(true);
                        throw fatal;
                    }
                }
                loop.release(true);
            }
            return;
        }
        continuation.resumeWith(result);
    }

    /**
     * Anything the dispatcher throws is wrapped in DispatchException with the dispatcher and
     * context attached.
     */
    public static final void dispatchSafely(TaskDispatcher dispatcher, TaskContext context, Runnable runnable) {
        try {
            try {
                dispatcher.dispatch(context, runnable);
                return;
            } catch (Throwable throwable) {
                throw new DispatchException(throwable, dispatcher, context);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Failures in isDispatchNeeded are wrapped the same way as in dispatchSafely.
     */
    public static final boolean isDispatchNeeded(TaskDispatcher dispatcher, TaskContext context) {
        try {
            try {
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
        throw (T) thrown;
    }
}
