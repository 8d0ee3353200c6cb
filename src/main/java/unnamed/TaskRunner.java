/*
 * Packs many unrelated deferred actions into one Runnable. A constructor sets kind, and run()
 * switches on it, casting the untyped target and payload to whatever that kind needs. Most kinds
 * forward the payload to a listener, callback or sink held by the target. Others complete futures,
 * stop activities or invoke subscribers through reflection, animate RecyclerView items, resolve a
 * DNS route, or shut an engine down. For kind 25 the runner is an OrderedExecutor's worker:
 * drainQueue pulls tasks from the queue and keeps the current one in payload, which toString
 * reports. A target or payload of the wrong type fails with ClassCastException when run.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.impl.Processor;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class TaskRunner implements Runnable {

    /**
     * Kind 4 carries its own TaskContext as payload, and each run polls one queued post from it.
     * The dispatcher is stored as target, but kind 4 never reads it.
     */
    public TaskRunner(EventDispatcher dispatcher) {
        this.kind    = 4;
        this.target  = dispatcher;
        this.payload = new TaskContext(28, false);
    }

    public TaskRunner(Object target, Object payload, boolean flag, int kind) {
        this.kind    = kind;
        this.target  = target;
        this.payload = payload;
    }

    public TaskRunner(int kind, Object payload, Object target) {
        this.kind    = kind;
        this.payload = payload;
        this.target  = target;
    }

    /**
     * Worker for an OrderedExecutor. Payload starts null and holds a task only while drainQueue is
     * running it.
     */
    public TaskRunner(OrderedExecutor orderedExecutor) {
        this.kind         = 25;
        this.target       = orderedExecutor;
    }

    public TaskRunner(DnsResolver dnsResolver, ResolveListener listener) {
        this.kind         = 13;
        this.target       = dnsResolver;
        // A null listener fails here with a NullPointerException naming savedListener, before the
        // runner can be scheduled.
        Preconditions.checkNotNull(listener, "savedListener");
        this.payload      = listener;
    }

    public TaskRunner(SwipeHelper swipeHelper, PendingMove pendingMove, int flag) {
        this.kind         = 17;
        this.target       = swipeHelper;
        this.payload      = pendingMove;
    }

    /**
     * Kind 26. The payload is a work id. Only a running WorkSpec whose constraints differ from
     * Constraints.NONE is tracked. A null record or an unconstrained one is skipped.
     */
    private final void updateCache() {
        Processor processor  = ((ServiceHolder)target).store.getProcessor();
        final String  id         = (String) payload;
        WorkSpec workRecord = processor.getRunningWorkSpec(id);
        if (workRecord != null && !Intrinsics.areEqual(Constraints.NONE, workRecord.constraints)) {
            // The map entry and the listening Job are stored under one lock and under the same
            // generational id, so readers holding syncLock never see one without the other.
            synchronized (((ServiceHolder)target).syncLock) {
                ((ServiceHolder)target).map.put(WorkSpecKt.generationalId(workRecord), workRecord);
                ServiceHolder holder = (ServiceHolder) target;
                Job job = WorkConstraintsTrackerKt.listen(holder.context, workRecord, (kotlinx.coroutines.CoroutineDispatcher) ((PopupMenuBuilder) holder.payload).config, holder);
                ((ServiceHolder)target).cache.put(WorkSpecKt.generationalId(workRecord), job);
            }
        }
    }

    // EventBus keeps invokeSubscriber package-private: call the subscription's method on its subscriber here.
    private static void invokeSubscriber(QueuedPost post) {
        try {
            // getDeclaredField looks only at the subscription's own class, not its superclasses. A
            // missing field raises NoSuchFieldException, which surfaces as the
            // IllegalStateException below.
            java.lang.reflect.Field subscriberField = post.subscription.getClass().getDeclaredField("subscriber");
            java.lang.reflect.Field methodField = post.subscription.getClass().getDeclaredField("subscriberMethod");
            subscriberField.setAccessible(true);
            methodField.setAccessible(true);
            Object subscriberMethod = methodField.get(post.subscription);
            java.lang.reflect.Field method = subscriberMethod.getClass().getDeclaredField("method");
            method.setAccessible(true);
            ((Method) method.get(subscriberMethod)).invoke(subscriberField.get(post.subscription), post.event);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The wrapper is dropped so the subscriber's own exception becomes the cause.
            throw new RuntimeException("Invoking subscriber failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final FutureCallback callback = (FutureCallback) target;
                final ListenableFuture future = (ListenableFuture) payload;
                // Fast path: a future that exposes its failure directly reports it without going
                // through getDoneValue.
                if (future instanceof InternalFutureFailureAccess) {
                    final Throwable failure = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    value = CommonUtils.getDoneValue(future);
                } catch (ExecutionException ex) {
                    // The ExecutionException is unwrapped so the callback sees the original
                    // failure.
                    callback.onFailure(ex.getCause());
                    return;
                } catch (Throwable t) {
                    // Any other Throwable, such as a cancellation, goes to onFailure as is.
                    // onSuccess runs only once a value has been retrieved.
                    callback.onFailure(t);
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            case 1:
                ((ValueBox)payload).value = target;
                return;
            case 2: {
                Object token          = target;
                Object activityThread = payload;
                try {
                    Method stopWithReason = ActivityRecreateHelper.stopActivityMethod;
                    // The three-argument stop method, which takes a reason string, is preferred
                    // whenever it was found. Otherwise the two-argument legacy method is used.
                    if (stopWithReason != null) {
                        stopWithReason.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreateHelper.legacyStopActivityMethod.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" propagates. Other RuntimeExceptions are dropped without
                    // logging.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable th) {
                    // Any other Throwable is logged and swallowed, including the
                    // InvocationTargetException that wraps an exception thrown by the invoked
                    // method.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            }
            case 3:
                ((ReceiverHost)target).context.unregisterReceiver((ScreenReceiverFactory)payload);
                return;
            case 4: {
                // Each run delivers at most one post, so one runner must be posted per queued
                // event.
                QueuedPost post = ((TaskContext) payload).poll();
                if (post != null) {
                    invokeSubscriber(post);
                } else {
                    // An empty queue means this run had no post to deliver, which is reported
                    // through Checks.fail.
                    Checks.fail("No pending post available");
                }
                return;
            }
            case 5:
                ((BundleSender)target).bundleSink.accept((Bundle) payload);
                return;
            case 6: {
                final AnimatorHost host             = (AnimatorHost) target;
                final ArrayList moveInfos           = (ArrayList) payload;
                // Holders are added to pendingAnimators before each animation starts, so the list
                // already contains them when a listener fires.
                final ArrayList localPendingAnims   = host.pendingAnimators;
                final long      duration            = host.duration;
                final int       size                = moveInfos.size();
                for (int i = 0; i < size; i++) {
                    final ChangeRecord change = (ChangeRecord) moveInfos.get(i);
                    final View oldView      = change.oldHolder == null ? null : change.oldHolder.itemView;
                    final View newView      = change.newHolder == null ? null : change.newHolder.itemView;
                    if (oldView != null) {
                        final ViewPropertyAnimator oldViewPropsAnim =
                                oldView.animate().setDuration(duration);
                        localPendingAnims.add(change.oldHolder);

                        // The old view slides by the distance of the move and fades out. For
                        // example, fromX 10 and toX 50 give translationX 40.
                        oldViewPropsAnim.translationX(((change.toX - change.fromX)))
                                        .translationY((change.toY - change.fromY))
                                        .alpha((0f))
                                        .setListener(new ChangeAnimationListener(host, change, oldViewPropsAnim, oldView, (0)))
                                        .start();
                    }
                    if (newView != null) {
                        final ViewPropertyAnimator newViewPropsAnim =
                                newView.animate();
                        localPendingAnims.add(change.newHolder);
                        // The new view animates from its offset back to translation 0 and fades in
                        // to alpha 1, with the same duration as the old view.
                        newViewPropsAnim.translationX(0f)
                                        .translationY(0f)
                                        .setDuration(duration)
                                        .alpha((1f))
                                        .setListener(new ChangeAnimationListener(host, change, newViewPropsAnim, newView, (1)))
                                        .start();
                    }
                }
                // The batch is emptied and removed from host.batches so it is not animated again.
                moveInfos.clear();
                host.batches.remove(moveInfos);
                return;
            }
            case 7: {
                final CallCallback callCallback = ((Transport)target).listener;
                final CallStatus failStatus        = (CallStatus)payload;
                callCallback.onFailure(failStatus.description, failStatus.cause);
                return;
            }
            case 8: {
                final HeaderReader reader = (HeaderReader) target;
                final HeaderBlock headers = (HeaderBlock) payload;
                // After the first decode failure, later header blocks are skipped. reader.failure
                // keeps that first failure, with its cause and description.
                if (reader.failure == null) {
                    try {
                        reader.decoder.decode(headers);
                    } catch (Throwable t) {
                        reader.failure = CallStatus.UNKNOWN.withCause(t).withDescription("Failed to read headers");
                        reader.logger.log("Failed to read headers", t);
                    }
                }
                return;
            }
            case 9:
                ((StreamCallbacks)target).listener.onData((DataFrame)payload);
                return;
            case 10:
                ((StreamCallbacks)target).listener.onPing((Ping) payload);
                return;
            case 11:
                ((StreamCallbacks)target).listener.onClose((CallStatus) payload);
                return;
            case 12:
                ((HeaderWriter)((DelegatingWriter)target).delegate).writeHeaders((HeaderBlock)payload);
                return;
            case 13: {
                DnsResolver resolver = (DnsResolver) target;
                String hostname = resolver.hostname;
                Executor executor = resolver.executor;
                Logger logger = DnsResolver.logger;
                Level level = Level.FINER;
                // Checking the level first avoids building the log string when FINER logging is
                // off.
                if (logger.isLoggable(level)) {
                    logger.finer("Attempting DNS resolution of " + hostname);
                }
                ConnectionRoute connectionRoute = null;
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (IOException) null;
                    }
                    ProxyAddress proxyAddress;
                    // An unresolved address is enough for the proxy selector. Name resolution is
                    // not done here.
                    InetSocketAddress unresolved = InetSocketAddress.createUnresolved(hostname, resolver.port);
                    ProxyResult proxyResult      = resolver.proxySelector.resolve(unresolved);
                    // With a proxy, the route has a single proxy address. Without one, the
                    // resolver's default route is used.
                    if (proxyResult != null) {
                        proxyAddress = new ProxyAddress(proxyResult);
                    } else {
                        proxyAddress = null;
                    }
                    if (proxyAddress != null) {
                        if (logger.isLoggable(level)) {
                            logger.finer("Using proxy address " + proxyAddress);
                        }
                        RouteBuilder builder = ConnectionRoute.builder();
                        List proxies = Collections.singletonList(proxyAddress);
                        final RouteSelection selection = new RouteSelection(null, proxies);
                        builder.selection = selection;
                        connectionRoute = new ConnectionRoute(selection, (RoutePool) builder.pool, (RouteFilter) builder.filter);
                    } else {
                        connectionRoute = resolver.defaultRoute();
                    }
                    // Results are delivered through the resolver's executor, not on this thread.
                    executor.execute(new DeliverTask(1, this, connectionRoute));
                } catch (IOException e) {
                    // An IOException is handed to an ErrorTask on the same executor instead of
                    // being thrown.
                    executor.execute(new ErrorTask(0, this, e));
                } finally {
                    // The finally block runs on every exit, including unchecked exceptions. On
                    // failure connectionRoute is still null, so FinishTask gets hasNext false.
                    boolean hasNext = connectionRoute != null && connectionRoute.selection.hasNext();
                    executor.execute(new FinishTask(this, hasNext, 0));
                }
                return;
            }
            case 14: {
                final Subscription subscription = (Subscription) payload;
                // The channel is closed before either lock is taken. The locks are then taken in
                // the order subscription lock, then manager.
                subscription.channel.close();
                synchronized (subscription.lock) {
                    synchronized ((SubscriptionManager) target) {
                        final SubscriptionSet subscriptionSet = ((SubscriptionManager) target).subscriptions;
                        // The subscription is handled only while it is still registered under the
                        // default executor key. Otherwise only flush runs.
                        if (subscriptionSet.keys.contains(new ExecutorKey((Subscription) payload, SharedUtils.DEFAULT_EXECUTOR))) {
                            ((SubscriptionManager) target).tracker.start();
                            final SubscriptionManager subscriptionManager = (SubscriptionManager) target;
                            final Subscription        current             = (Subscription) payload;
                            try {
                                current.handle(subscriptionManager.tracker, subscriptionManager.config);
                            } catch (Throwable thrown) {
                                // The exception is wrapped together with its subscription and
                                // leaves both synchronized blocks, so release and flush are
                                // skipped.
                                throw new WrappedException(current, thrown);
                            }
                            ((SubscriptionManager) target).release((Subscription) payload);
                        }
                        ((SubscriptionManager) target).flush();
                    }
                }
                return;
            }
            case 15: {
                final StrictThreadFactory task = (StrictThreadFactory) target;
                // With strictMode on, any network access on this thread kills the process under
                // StrictMode's death penalty.
                if (task.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) payload).run();
                } catch (Throwable t) {
                    // Level 6 is Log.ERROR. The Throwable is swallowed in every case, so the
                    // thread survives a failing task.
                    if (Log.isLoggable("GlideExecutor", (6)))
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                }
                return;
            }
            case 16: {
                final Engine engine = (Engine) target;
                // Shutdown happens once. An engine already in SHUTDOWN ignores later statuses.
                if (engine.stateHolder.state != EngineState.SHUTDOWN) {
                    engine.status = (CallStatus) payload;
                    final Engine.Session listenerA = engine.listenerA;
                    final Engine.Session listenerB = engine.listenerB;
                    // Both listeners are cleared from the engine before shutdown proceeds. They
                    // are notified from the saved local copies only at the end, after the engine's
                    // own state is torn down.
                    engine.listenerA = null;
                    engine.listenerB = null;
                    Engine.setState(engine, EngineState.SHUTDOWN);
                    engine.stopper.stop();
                    // ShutdownTask is queued only if no tasks are pending.
                    if (engine.pendingTasks.isEmpty())
                        engine.executor.execute(new ShutdownTask(engine, 2));
                    engine.executor.flush();
                    if (engine.lifecycleA != null) {
                        engine.lifecycleA.close();
                        engine.lifecycleA = null;
                        engine.sessionA   = null;
                    }
                    if (engine.lifecycleB != null) {
                        engine.lifecycleB.close();
                        engine.sessionB.removeListener((CallStatus) payload);
                        engine.lifecycleB = null;
                        engine.sessionB   = null;
                    }
                    if (listenerA != null)
                        listenerA.removeListener((CallStatus) payload);
                    if (listenerB != null)
                        listenerB.removeListener((CallStatus) payload);
                }
                return;
            }
            case 17: {
                final PendingMove    moveInfo   = (PendingMove) payload;
                final RecyclerView.ViewHolder holder = moveInfo.holder;
                final SwipeHelper    helper     = (SwipeHelper) target;
                final RecyclerView recyclerView = helper.recyclerView;
                if (recyclerView != null && recyclerView.isAttachedToWindow() &&
                        !moveInfo.overridden && holder.getAdapterPosition() != (-1)) {
                    final RecyclerView.ItemAnimator animator = helper.recyclerView.getItemAnimator();
                    // onComplete fires only after the item animator is idle and every tracked move
                    // has ended.
                    if (animator == null || !animator.isRunning()) {
                        final ArrayList moves = helper.moves;
                        final int size = moves.size();
                        boolean anyRunning = false;
                        for (int i = 0; i < size; i++) {
                            if (!((PendingMove) moves.get(i)).ended) {
                                anyRunning = true;
                                break;
                            }
                        }
                        if (!anyRunning) {
                            helper.callback.onComplete(holder);
                            return;
                        }
                    }
                    // While animations are still running, the same runner is posted again so the
                    // check repeats later.
                    helper.recyclerView.post((this));
                }
                return;
            }
            case 18:
                ((StatusListener)target).onStatus((CallStatus)payload);
                return;
            case 19: {
                ((RunnableTask)payload).run();
                final Transport transport = (Transport) target;
                transport.owner.engine.executor
                        .execute(new ResumeTask(transport, (2)));
                return;
            }
            case 20:
                // The barrier wait is capped at 1000 ms, but the latch wait has no timeout. A
                // broken barrier or a timeout skips the latch and returns quietly.
                try {
                    ((CyclicBarrier) payload).await(1000, TimeUnit.MILLISECONDS);
                    ((CountDownLatch)target).await();
                } catch (BrokenBarrierException ex) {
                } catch (InterruptedException exx) {
                    // The interrupt flag is restored so the caller can still see it.
                    Thread.currentThread().interrupt();
                } catch (TimeoutException exxx){}
                return;
            case 21:
                ((SuspendedCall) target).invokeHandler((CancelHandler) payload);
                return;
            case 22: {
                final ConnectionManager manager = (ConnectionManager) target;
                final PooledConnection connection = manager.acquire(manager.request.key, false, true);
                // A null from acquire means there is nothing to connect, and no task is scheduled.
                if (connection != null) {
                    ((ConnectionManager) target).executor.execute(new ConnectTask(
                            (this), connection, false, (20)));
                }
                return;
            }
            case 23: {
                final ConnectionManager manager = (ConnectionManager) ((ConnectionOwner) target).manager;
                final PooledConnection connection = (PooledConnection) payload;
                final ManagerConfig config = ConnectionManager.DEFAULT_CONFIG;
                manager.handleConnection(connection);
                return;
            }
            case 24: {
                final View view        = (View) payload;
                // Centers the view horizontally. With left 300, container width 400 and view width
                // 100, scrollX is 300 - 150 = 150, which puts the view at 150 to 250 within 400.
                final int  scrollX     =
                        view.getLeft() -
                                (((CenteringScrollView)target)
                                               .getWidth() - view.getWidth()) / 2;
                (((CenteringScrollView)target))
                        .smoothScrollTo(scrollX, 0);
                (((CenteringScrollView)target))
                        .pendingView = null;
                return;
            }
            case 25:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((OrderedExecutor)target).queue) {
                        ((OrderedExecutor)target).state = 1;
                    }
                    throw e;
                }
            case 26:
                updateCache();
                return;
            case 27: {
                final Future future = (ListenableFuture) payload;
                // Cancellation is passed on as a cancel with no cause.
                final boolean cancelled = future.isCancelled();
                final SuspendedCall continuation = (SuspendedCall) target;
                if (cancelled) {
                    continuation.cancel(null);
                } else {
                    try {
                        // lets the checked exception be caught below
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // getUninterruptibly blocks until the future completes and ignores
                        // interrupts.
                        continuation.resumeWith(Uninterruptibles.getUninterruptibly(future));
                    } catch (ExecutionException ex) {
                        Throwable cause = ex.getCause();
                        // A failure without a cause cannot be resumed as a Result failure, so a
                        // KotlinNullPointerException is thrown instead.
                        if (cause == null) {
                            KotlinNullPointerException npe = new KotlinNullPointerException();
                            KotlinChecks.sanitizeStackTrace(npe, KotlinChecks.class.getName());
                            throw npe;
                        }
                        continuation.resumeWith(ResultKt.createFailure(cause));
                    }
                }
                return;
            }
            case 28: {
                final BoardAnimationController controller = (BoardAnimationController) payload;
                final List lines = (List) target;
                final AnimationFrameState boardState = controller.boardState;
                // Without an activity nothing changes. Otherwise the stored and displayed lines
                // are replaced by the new list, not appended to it.
                if (controller.activity != null) {
                    boardState.clear();
                    controller.activity.clearLines();
                    boardState.lines.addAll(lines);
                    controller.addLines(lines);
                }
                return;
            }
            // Every kind without its own case ends here, including any value above 28 or below 0.
            default: {
                final Rect objectRange = new Rect();
                final ProfileManager manager = (ProfileManager) target;
                final View primary = (View) manager.primary;
                // The visible rectangle is taken in global coordinates, then its left edge is
                // replaced by the view's x position on screen.
                primary.getGlobalVisibleRect(objectRange);
                final int[] objectLocation = new int[2];
                primary.getLocationOnScreen(objectLocation);
                (objectRange).left = (objectLocation[0]);
                final ViewGroup parent = (ViewGroup) payload;
                final View secondary = (TooltipView) manager.secondary;
                // -2 is WRAP_CONTENT for both width and height
                parent.addView(secondary, -2, -2);
                // The tooltip is positioned in the pre-draw listener, which receives this runner
                // and the measured rectangle.
                secondary.getViewTreeObserver().
                        addOnPreDrawListener(
                                new PreDrawListener(1, ((this)),
                objectRange));
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 25: {
                final Runnable running = (Runnable) payload;
                if (running != null) {
                    return "SequentialExecutorWorker{running=" + running + "}";
                }
                int state = ((OrderedExecutor) target).state;
                // State 1 prints IDLE, 2 QUEUED, 3 QUEUING, 4 RUNNING, and anything else "null".
                // For example, state 2 gives SequentialExecutorWorker{state=QUEUED}.
                return "SequentialExecutorWorker{state=" + (state != 1
                        ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                        + "}";
            }
            case 0: {
                final FutureCallback callback = (FutureCallback) target;
                // Kind 0 shows the callback it will notify. Kinds without a case here use
                // Object.toString.
                return MoreObjects.toStringHelper(TaskRunner.class.getSimpleName()).addValue(callback).toString();
            }
            default:
                return super.toString();
        }
    }

    public void drainQueue() {
        boolean wasInterrupted = false;
        boolean hasSetRunning  = false;
        try {
            while (true) {
                synchronized (((OrderedExecutor)target).queue) {
                    // Claiming the executor happens once per call. State 4 already set means
                    // another worker owns the queue.
                    if (!hasSetRunning) {
                        OrderedExecutor orderedExecutor = (OrderedExecutor) target;
                        // 4 means another worker is already running
                        if (orderedExecutor.state == 4) {
                            return;
                        }
                        orderedExecutor.runCount++;
                        orderedExecutor.state = 4;
                        hasSetRunning = true;
                    }
                    // Polling and resetting the state to 1 happen under the same lock, so a task
                    // queued concurrently either is taken here or finds the executor idle.
                    if ((payload = (Runnable) ((OrderedExecutor)target).queue.poll()) == null) {
                        ((OrderedExecutor)target).state = 1;
                        return;
                    }
                }
                // The interrupt flag is cleared before each task so an interrupt left by one task
                // does not reach the next one. It is collected and restored on exit.
                wasInterrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (Exception t) {
                    // Exceptions are logged and the loop goes on to the next task. Errors escape
                    // to run(), which resets the state.
                    OrderedExecutor.LOGGER.get().log(Level.SEVERE, "Exception while executing runnable " + payload, t);
                } finally {
                    // payload is cleared after every task, so toString shows a running task only
                    // while it executes.
                    payload = null;
                }
            }
        } finally {
            if (wasInterrupted)
                Thread.currentThread().interrupt();
        }
    }

    // selects which task run() performs
    public final int kind;

    /**
     * Its type depends on kind, for example DnsResolver for 13 and OrderedExecutor for 25.
     */
    public final Object target;

    /**
     * Not final because drainQueue reuses it to hold the task currently running for kind 25.
     */
    public Object payload;
}
