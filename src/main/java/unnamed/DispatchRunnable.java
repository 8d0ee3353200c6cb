/*
 * Packs many unrelated deferred actions into one Runnable type. The constructor stores a target
 * object and an integer kind, and run() switches on the kind, casts the target to the type that
 * branch expects and performs that action. Some kinds repeat themselves: backfill and garbage
 * collection schedule a new instance with the same target and kind, and the animation frame branch
 * posts the scheduler's frame runnable again while work remains. Any throwable raised by a branch
 * leaves run() as itself through sneakyRethrow, not wrapped.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;

import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.fragment.app.FragmentOnAttachListener;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.ui.widget.BoardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final  class DispatchRunnable implements Runnable
{
    /**
     * Selects the branch of run() that executes. The target must have the type that branch casts
     * it to, or run() fails with a ClassCastException.
     */
    public final int kind;
    /**
     * Object the chosen action works on. Its expected type differs for each kind, as the casts in
     * run() show.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        // Every branch runs inside one try, so any exception is rethrown unchanged by the catch at
        // the end, including checked ones from reflection.
        try {
            switch (this.kind) {
            case 0:
                StreamClient stream = (StreamClient) ((DialogHolder) this.target).client;
                String simpleName = stream.getClass().getSimpleName();
                SharedUtils.log(1, simpleName, "(%x) Stream is open", new Object[] {System.identityHashCode(stream)});
                // The state is set to Open before the listener's onOpen runs, so the listener
                // already sees the stream as open.
                stream.state = StreamState.Open;
                stream.listener.onOpen();
                // A health check is scheduled 10000 ms (10 s) ahead only when none is recorded, so
                // repeated opens do not stack checks.
                if (stream.healthCheck == null) {
                    stream.healthCheck = stream.workerQueue.schedule(TimeoutType.HEALTH_CHECK_TIMEOUT, 10000L, new StreamAction(stream, 1));
                }
                return;
            case 1:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone, and the branch ends without recreating it.
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreateHelper.mainHandler;
                    Method method = ActivityRecreateHelper.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate() is used directly. The reflective path
                    // below applies only to older versions.
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // API 26 and 27 need the reflective relaunch method. Other versions below
                        // 28 call recreate() while the recreation callbacks are registered.
                        boolean relaunchNeeded = (sdkInt == 26) || (sdkInt == 27);
                        // The reflective path needs a stop method, either the current or the
                        // legacy one, and on 26 or 27 also the relaunch method. If any of these is
                        // missing, control falls to the plain recreate() at the end.
                        if ((!relaunchNeeded || method != null)
                                && (ActivityRecreateHelper.stopActivityMethod != null || ActivityRecreateHelper.legacyStopActivityMethod != null)) {
                            try {
                                // The activity token and its main thread object are read through
                                // reflective fields. If either is null, control falls to the plain
                                // recreate().
                                final Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    final Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        final Application application = activity.getApplication();
                                        final RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        // The callbacks are registered before the relaunch starts.
                                        // The task carrying the token is posted to the main
                                        // handler, so it runs after the current main-thread
                                        // message.
                                        handler.post(new DeferredPairTask(1,callbacks,token));
                                        try {
                                            if (relaunchNeeded) {
                                                method.invoke(activityThread, new Object[] {token, null, null, 0, false, null, null, false, false});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // The cleanup task is posted in finally, so it is
                                            // queued even when the relaunch or recreate throws.
                                            handler.post(new DeferredCleanupTask(2,application,callbacks));
                                        }
                                        return;
                                    }
                                }
                            }
                            catch (final Throwable ex) {
                            }
                        }
                        // Reached when reflection is unavailable, a token or thread object is
                        // null, or any reflective step threw. The activity is then recreated the
                        // ordinary way.
                        activity.recreate();
                    }
                }
                return;
            case 2:
                // One frame of spring animations. Each entry is advanced by the time since its
                // last frame, clamped, applied, and finished once it settles. The list is then
                // compacted, and another frame is requested if any animations remain.
                FrameScheduler scheduler = (FrameScheduler) ((FrameScheduler) this.target).dispatcher.scheduler;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = scheduler.animations;
                long currentTime = SystemClock.uptimeMillis();
                for (int idx = 0; idx < animations.size(); ++idx) {
                    SpringMotion animation = (SpringMotion) animations.get(idx);
                    if (animation != null) {
                        androidx.collection.SimpleArrayMap startTimes = scheduler.delayedStartTimes;
                        Long startTime = (Long) startTimes.get(animation);
                        if (startTime != null) {
                            // A delayed animation starts once its start time has passed.
                            if (startTime >= currentTime) {
                                continue;
                            }
                            // Once its delay has passed, the entry is removed, so later frames no
                            // longer check a start time for this animation.
                            startTimes.remove(animation);
                        }
                        long lastFrameTime = animation.lastFrameTime;
                        // A zero lastFrameTime marks the first frame. The clock starts and the
                        // current value is applied with no physics step.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = frameTime;
                            animation.applyValue(animation.value);
                        } else {
                            animation.lastFrameTime = frameTime;
                            float durationScale = SpringMotion.getScheduler().durationScale;
                            // Elapsed time is divided by the animation duration scale. For
                            // example, a 16 ms gap at scale 0.5 gives deltaT 32. A scale of 0
                            // gives Integer.MAX_VALUE, so the spring reaches its end in a single
                            // step.
                            long deltaT = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                            boolean finished;
                            // An end request snaps to the final position with zero velocity and
                            // finishes without a physics step. It adopts any pending position
                            // first.
                            if (animation.endRequested) {
                                // Float.MAX_VALUE marks that no pending position exists. A real
                                // pending value replaces finalPosition, and the marker is then
                                // restored.
                                if (animation.pendingPosition != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = animation.pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                }
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0F;
                                animation.endRequested = false;
                                finished = true;
                            } else {
                                SpringParams spring = animation.spring;
                                if (animation.pendingPosition != Float.MAX_VALUE) {
                                    // Half a step towards the old target, then half a step towards the pending one.
                                    long halfDelta = deltaT / 2L;
                                    // Integer halving drops an odd millisecond: a deltaT of 17
                                    // gives two steps of 8 ms each.
                                    MotionState first = spring.update(animation.value, animation.velocity, halfDelta);
                                    SpringParams updated = animation.spring;
                                    updated.finalPosition = animation.pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                    MotionState second = updated.update(first.value, first.velocity, halfDelta);
                                    animation.value = second.value;
                                    animation.velocity = second.velocity;
                                } else {
                                    MotionState motion = spring.update(animation.value, animation.velocity, deltaT);
                                    animation.value = motion.value;
                                    animation.velocity = motion.velocity;
                                }
                                // The stepped value is kept within [minValue, maxValue] before the
                                // settle test.
                                animation.value = Math.max(animation.value, animation.minValue);
                                animation.value = Math.min(animation.value, animation.maxValue);
                                SpringParams params = animation.spring;
                                // The animation counts as settled only when both its speed and its
                                // distance to the target fall below the spring's thresholds. It
                                // then snaps exactly to the target with zero velocity.
                                if (!(Math.abs(animation.velocity) < params.velocityThreshold)
                                        || !(Math.abs(animation.value - (float) params.finalPosition) < params.valueThreshold)) {
                                    finished = false;
                                } else {
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0F;
                                    finished = true;
                                }
                            }
                            // The value is clamped again because the end-request path and the
                            // snapped final position both skip the earlier clamp.
                            animation.value = Math.min(animation.value, animation.maxValue);
                            animation.value = Math.max(animation.value, animation.minValue);
                            animation.applyValue(animation.value);
                            // finish(false) runs only after the final value has been applied.
                            if (finished) {
                                animation.finish(false);
                            }
                        }
                    }
                }
                // Null entries are skipped by the loop above and removed here only when listDirty
                // is set. Walking from the end keeps the indices of unvisited entries stable while
                // removing.
                if (scheduler.listDirty) {
                    for (int idx = animations.size() - 1; idx >= 0; --idx) {
                        if (animations.get(idx) == null) {
                            animations.remove(idx);
                        }
                    }
                    // With no animations left on API 33 and above, the duration-scale listener is
                    // unregistered and its reference cleared.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        TacticsRepository holder = scheduler.scaleListenerHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((ValueAnimator.DurationScaleChangeListener) holder.first);
                        holder.first = null;
                    }
                    scheduler.listDirty = false;
                }
                // While animations remain, the scheduler's own frame runnable is posted for the
                // next Choreographer frame, which keeps the loop going. An empty list ends it.
                if (animations.size() > 0) {
                    ChoreographerHolder choreographerHolder = scheduler.choreographerHolder;
                    DispatchRunnable frameRunnable = scheduler.frameRunnable;
                    ((Choreographer) choreographerHolder.choreographer).postFrameCallback(new RunnableFrameCallback(frameRunnable));
                }
                return;
            case 3:
                // This branch always throws. An OutOfMemoryError becomes a new OutOfMemoryError
                // with advice and the original as its cause, so it stays an Error. Anything else
                // is wrapped in a RuntimeException. Both pass through the final catch unchanged.
                Throwable obj = (Throwable) (this.target);
                if (obj instanceof OutOfMemoryError) {
                    OutOfMemoryError error = new OutOfMemoryError("Firestore (27.2.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    error.initCause(obj);
                    throw error;
                } else {
                    throw new RuntimeException("Internal error in Cloud Firestore (27.2.0).", obj);
                }
            case 4:
                PlayerSet playerSet = (PlayerSet) this.target;
                ((WorkerQueue) playerSet.queue).verifyOnQueueThread();
                // The task runs only while a scheduled future is recorded, and that record is
                // cleared before the task runs.
                if (((ScheduledFuture) playerSet.scheduledFuture) != null) {
                    playerSet.clearSchedule();
                    ((Runnable) playerSet.task).run();
                }
                return;
            case 5:
                PendingActionHost host = (PendingActionHost) this.target;
                GuardedAction action = host.action;
                if (action != null) {
                    ActionState state = (ActionState) action.state;
                    // The action executes only if it is neither cancelled nor completed.
                    // pendingRunnable is cleared in every case, including when no action is set.
                    if (!state.cancelled) {
                        if (!state.completed) {
                            action.execute();
                        }
                    }
                }
                host.pendingRunnable = null;
                return;
            // The product query reports back through a BillingResultCallback built on the same
            // controller.
            case 6:
                ((BillingFlowController) this.target).queryProduct("premium_subscription", "subs", new BillingResultCallback((BillingFlowController) this.target, 1));
                return;
            case 7:
                ((BillingFlowController) ((OwnerHolder) this.target).owner).connected = false;
                Log.d("BillingManager", "Billing service disconnected");
                return;
            case 8:
                BoardDetailsFragment detailsFragment = (BoardDetailsFragment) this.target;
                App.instance.analytics.logEvent("play_edited", null);
                EventBus dispatcher = EventBus.getDefault();
                Board board = (Board) detailsFragment.currentBoard.value;
                // With no current board the event carries boardId -1. hasMultipleFrames is true
                // only for a board with more than one frame.
                int boardId = board != null ? board.getId() : -1;
                Board current = (Board) detailsFragment.currentBoard.value;
                boolean multipleFrames = current != null && current.getFrames() > 1;
                PlayEditedEvent event = new PlayEditedEvent();
                event.boardId = boardId;
                event.hasMultipleFrames = multipleFrames;
                dispatcher.post(event);
                return;
            case 9:
                TeamContext teamContext = (TeamContext) this.target;
                teamContext.sport = teamContext.readSport();
                teamContext.boardColor = teamContext.readBoardColor();
                teamContext.boardMode = teamContext.readBoardMode();
                teamContext.gridMode = teamContext.readGridMode();
                teamContext.firstTeamId = teamContext.readFirstTeamId();
                teamContext.secondTeamId = teamContext.readSecondTeamId();
                teamContext.firstTeamShape = teamContext.readFirstTeamShape();
                teamContext.firstTeamColor = teamContext.readFirstTeamColor();
                teamContext.secondTeamShape = teamContext.readSecondTeamShape();
                teamContext.secondTeamColor = teamContext.readSecondTeamColor();
                teamContext.playerStyle = teamContext.readPlayerStyle();
                teamContext.playerSize = teamContext.readPlayerSize();
                teamContext.firstTeamPlayersCount = teamContext.readFirstTeamPlayersCount();
                teamContext.secondTeamPlayersCount = teamContext.readSecondTeamPlayersCount();
                teamContext.selectedTeam = teamContext.readSelectedTeam();
                teamContext.ballHidden = teamContext.readBallHidden();
                // loaded becomes true only after every field has been read again.
                teamContext.loaded = true;
                return;
            case 10:
                BoardView boardView = (BoardView) this.target;
                // Handles are hidden and the selection cleared only when no vertex is selected
                // (index -1) and no shape is being dragged. Otherwise nothing changes.
                if (boardView.selectedVertexIndex == -1 && !boardView.isDraggingShape) {
                    boardView.vertexHandlesVisible = false;
                    boardView.selectedShape = null;
                    boardView.invalidate();
                    return;
                }
                return;
            case 11:
                ((CarouselLayoutManager) this.target).notifyItemSizeChanged();
                return;
            case 12:
                ComponentContainer2 shareFragment = (ComponentContainer2) ((DispatchHelper) this.target).target;
                shareFragment.setLoading(false);
                // The count is read before the increment, so it is 0 only on the first recorded
                // share. On a first share the branch reads 0, stores 1 and may show the dialog; on
                // the second it reads 1, stores 2 and shows none.
                int count = shareFragment.usageLimits.getCount("shared_boards_count");
                shareFragment.usageLimits.setCount("shared_boards_count", count + 1);
                // The free-share hint is shown only on the first share without premium.
                if (!shareFragment.usageLimits.isProUser() && count == 0 && shareFragment.getActivity() != null && shareFragment.isAdded()) {
                    String y = shareFragment.getString(R.string.new_chat_share_free_message, 5);
                    Context ctx = shareFragment.requireContext();
                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(ctx);
                    dialogBuilder.setTitle(R.string.new_chat_share_free_title);
                    dialogBuilder.params.message = y;
                    dialogBuilder.setPositiveButton(android.R.string.ok, null);
                    dialogBuilder.show();
                }
                // Both analytics events are logged on every share, whether or not the dialog
                // appeared.
                App.instance.analytics.logEvent("messenger_play_shared", null);
                App.instance.analytics.logEvent("play_shared_messenger", null);
                return;
            case 13:
                ((ToggleTarget) this.target).setActiveState(true);
                return;
            case 14:
                PendingRunnableHolder runnableHolder = (PendingRunnableHolder) this.target;
                Runnable runnable = runnableHolder.pending;
                if (runnable != null) {
                    runnable.run();
                    // The pending runnable is cleared only after it returns. If it throws, it
                    // stays set.
                    runnableHolder.pending = null;
                    return;
                }
                return;
            case 15:
                DeferredUpdater.runUpdate((DeferredUpdater) this.target);
                return;
            // The failure goes to the callback's onError instead of being thrown from run().
            case 16:
                ((androidx.credentials.CredentialManagerCallback) ((CredentialUiLauncher) this.target).getCallback()).onError(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 17:
                DropdownIconController dropdownController = (DropdownIconController) this.target;
                boolean isShowing = dropdownController.autoCompleteView.isPopupShowing();
                dropdownController.updateIconState(isShowing);
                // popupShowing records the same state the icon was just updated to.
                dropdownController.popupShowing = isShowing;
                return;
            case 18:
                FileWatchSession watchSession = (FileWatchSession) this.target;
                // Watching stops before the listener is told, so the listener is notified only
                // after observation has ended.
                watchSession.fileObserver.stopWatching();
                watchSession.listener.onStopped();
                return;
            case 19:
                ((QueuedAction) this.target).perform();
                return;
            case 20:
                EmojiFontLoader loader = (EmojiFontLoader) this.target;
                // A null loaderCallback means there is nothing to deliver to, so the fetch is
                // skipped entirely.
                synchronized (loader.lock) {
                    if (loader.loaderCallback == null) {
                        return;
                    }
                }
                try {
                    // Any failure from here on reaches the catch below, which reports it through
                    // onFailed. That includes a non-zero result code.
                    FontsContractCompat.FontInfo font = loader.fetchFont();
                    int resultCode = font.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadata;
                    try {
                        // Each trace section ends in a finally block, so begin and end stay paired
                        // when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontsContractCompat.FontInfo[] fonts = new FontsContractCompat.FontInfo[] {font};
                        Trace.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, font.getUri());
                        // Both the typeface and the memory-mapped font buffer are required to
                        // build the metadata. Either one being null counts as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = MetadataRepo.create(typeface, buffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.lock) {
                        // The callback is read again under the lock and skipped if it has since
                        // become null.
                        EmojiCompat.MetadataRepoLoaderCallback loadCallback = loader.loaderCallback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadata);
                        }
                    }
                    // cleanUp runs after delivery on both the success and the failure path.
                    loader.cleanUp();
                } catch (Throwable error) {
                    synchronized (loader.lock) {
                        EmojiCompat.MetadataRepoLoaderCallback loadCallback = loader.loaderCallback;
                        if (loadCallback != null) {
                            loadCallback.onFailed(error);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            case 21:
                ArrayList<FragmentOnAttachListener> attachListeners = ((FragmentManagerLike) this.target).attachListeners;
                for (FragmentOnAttachListener listener : attachListeners) {
                    // Entries are only type-checked here.
                }
                return;
            case 22:
                TacticsRepository repository = (TacticsRepository) this.target;
                BackfillRunner runner = (BackfillRunner) repository.second;
                // One backfill pass runs as a persistence transaction, and the number of documents
                // written is logged. The same kind is then scheduled on the same repository 60000
                // ms (one minute) later, so backfill repeats as long as the queue runs it.
                Integer written = (Integer) ((PersistenceRunner) runner.persistence).runTransaction("Backfill Indexes", new ValueTask(runner, 24));
                SharedUtils.log(1, "IndexBackfiller", "Documents written: %s", new Object[] {written});
                ((WorkerQueue) repository.first).schedule(TimeoutType.INDEX_BACKFILL, 60000L, new DispatchRunnable(repository, 22));
                return;
            case 23:
                final kotlinx.coroutines.Job punishManager = (kotlinx.coroutines.Job) this.target;
                // A null job is accepted and ignored.
                if (punishManager != null) {
                    punishManager.cancel(null);
                }
                return;
            case 24:
                GarbageCollectionScheduler gcScheduler = (GarbageCollectionScheduler) this.target;
                ResultHolder store = (ResultHolder) gcScheduler.store;
                GcRequest collector = (GcRequest) gcScheduler.collector;
                // Garbage is collected in one transaction before started is set. The same kind is
                // then rescheduled 300000 ms (five minutes) later, which makes collection
                // periodic.
                GcResult results = (GcResult) ((PersistenceRunner) store.persistence).runTransaction("Collect garbage", new TaskDispatcher(21, store, collector));
                gcScheduler.started = true;
                ((WorkerQueue) gcScheduler.queue).schedule(TimeoutType.GARBAGE_COLLECTION, 300000L, new DispatchRunnable(gcScheduler, 24));
                return;
            case 25:
                // The button's own posted step (re-centring after an optical centre change) is
                // private in the served library, so it is reached by reflection.
                Method centreStep = MaterialButton.class.getDeclaredMethod("lambda$setOpticalCenterEnabled$5");
                centreStep.setAccessible(true);
                centreStep.invoke((MaterialButton) this.target);
                return;
            case 26:
                AuthCheckTask authTask = (AuthCheckTask) this.target;
                SessionTracker tracker = SessionTracker.INSTANCE;
                // The activity is resolved first, so a fragment without an activity throws even
                // when no user is signed in. Tracking happens only for a signed-in user.
                androidx.fragment.app.FragmentActivity hostActivity = ((androidx.fragment.app.Fragment) authTask.fragment).requireActivity();
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    tracker.track(hostActivity);
                }
                return;
            case 27:
                OnlineStateTracker stateTracker = (OnlineStateTracker) this.target;
                // The timer reference is cleared because this run is that timer firing. checkState
                // fails unless the state is still 1, and after the log line the state becomes 3.
                stateTracker.onlineStateTimer = null;
                SharedUtils.checkState(stateTracker.state == 1, "Timer should be canceled if we transitioned to a different state.");
                stateTracker.logMessage("Backend didn't respond within 10 seconds\n");
                stateTracker.setState(3);
                return;
            case 28:
                ((ScheduledRefresher) this.target).refresh();
                return;
            // Any kind outside 0 to 28 lands here, so its target must be a ScheduledUpdater.
            default:
                ((ScheduledUpdater) this.target).update();
            }
        } catch (Throwable throwable) {
            // sneakyRethrow never returns normally. The throw keyword here only marks that this
            // path ends.
            throw sneakyRethrow((Throwable) (throwable));
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable propagates
        // as itself.
        throw (T) thrown;
    }
}
