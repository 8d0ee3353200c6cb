/*
 * Implements many unrelated callback, loader and listener interfaces in one class. kind is fixed
 * at construction and selects which branch a shared method such as onSuccess or onMenuItemSelected
 * runs; target holds the object that branch acts on, from a scroll view or buffered stream to a
 * regex program, a Firestore instance or an analytics client. Each method casts target without
 * checking, so an instance must be used only through the interface its constructor prepared it
 * for, and a mismatch throws ClassCastException. Adapters for AndroidX, Material and Crashlytics
 * classes reach non-public members through the three reflective helpers at the end. compileNode
 * and the compile* methods build a regex program by appending instructions to the RegexProgram in
 * target and linking the resulting fragments.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import androidx.core.view.MenuHostHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.content.res.Resources;
import android.os.BaseBundle;

import com.ralsarex.coachboard.ui.teams.team_players.AddPlayerFragment;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.ui.MainActivity;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchHelper implements DifferentialMotionFlingTarget, SuccessContinuation, DataRewinder, ActivityResultCallback, Continuation, TaskListener, ViewUtils.OnApplyWindowInsetsListener, MenuBuilder.Callback, ModelLoaderFactory, ValueZipper, MessageListener, HawkCipher {

    public static final SpanAttributes EMPTY_ATTRS = new SpanAttributes(0, 0, 0, false, false);
    /**
     * Pairs of inclusive code-point bounds, 0–9 and 11–1114111, so every code point up to the
     * Unicode maximum 0x10FFFF except 10 (line feed); compileRange recognises this exact array and
     * gives it op 11.
     */
    public static final int[] WHITESPACE_RANGES = {0, 9, 11, 1114111};
    /**
     * One pair covering every code point from 0 to 0x10FFFF; compileRange gives this exact range
     * op 10.
     */
    public static final int[] ANY_CHAR_RANGES = {0, 1114111};

    public static DispatchHelper instance;

    /**
     * Lazily created on the first call; the method is synchronized on the class, so concurrent
     * first calls share one instance, built with kind 0 and a null target.
     */
    public static synchronized DispatchHelper getInstance() {
        if (instance == null) {
            instance = new DispatchHelper(0, false);
        }
        return instance;
    }

    /**
     * Chooses the branch taken by every method that switches on it; being final, an instance keeps
     * one role for life.
     */
    public final int kind;
    /**
     * The object the current kind operates on; getInstance and the (int, boolean) constructor
     * leave it null, and the int constructor leaves it null for kind 9.
     */
    public Object target;

    /**
     * Kind 9 needs no target, kind 23 gets an ErrorEvent, and every other kind gets a fresh
     * RegexProgram for the compile* methods.
     */
    public DispatchHelper(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                // The plain cipher of the app's key-value storage: it needs no state.
                break;
            case 23:
                this.target = new ErrorEvent(0);
                break;
            default:
                RegexProgram program = new RegexProgram(1);
                program.instructions = new RegexInstruction[10];
                program.size = 0;
                // captureCount starts at 2 and compileCapture only ever raises it, e.g. a group
                // with cap 1 uses slots 2 and 3 and lifts it to 4.
                program.captureCount = 2;
                target = program;
                // Emits the op-5 instruction at index 0 before anything else, so index 0 is
                // reserved: compileNode's case 0 returns a fragment starting there, and
                // combineAlternatives and the alternation loop treat a start of 0 specially.
                newInstruction(5);
        }
    }
    /**
     * Generic wiring: the caller supplies both role and object, and nothing checks that they
     * agree.
     */
    public DispatchHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchHelper(int kind, boolean flag) {
        this.kind = kind;
    }

    public DispatchHelper(boolean b) {
        this.kind = 5;
        target = new AtomicBoolean(b);
    }

    /**
     * Kind 4 holds the app's FirebaseAnalytics client, which logEvent uses.
     */
    public DispatchHelper(MainActivity parent) {
        this.kind = 4;
        target = FirebaseAnalytics.getInstance(parent);
    }

    /**
     * Kind 26 keeps only target; options is not stored.
     */
    public DispatchHelper(ConfigSource target, ConfigOptions options) {
        this.kind = 26;
        this.target = target;
    }

    /**
     * wb is only null-checked and not kept; messages go to and from the channel in target.
     */
    public DispatchHelper(ClipHolder wb, MessageChannel target) {
        this.kind = 28;
        this.target = target;
        Objects.requireNonNull(wb);
    }

    public DispatchHelper(InputStream src, ArrayPool pool) {
        // Kind 17 pairs with cleanup and rewindAndGet, which cast target back to this buffered
        // stream; its buffers come from pool.
        this.kind = 17;
        // Marks up to 5242880 bytes (5 MiB) so rewindAndGet() can rewind to this starting position.
        this.target = new RecyclableBufferedInputStream(src, pool);
        ((RecyclableBufferedInputStream) this.target).mark(5242880);
    }


    /**
     * Returns false without touching the scroller for a zero velocity. Otherwise any fling in
     * progress is aborted first, and the float velocity is truncated toward zero, e.g. -3.7
     * becomes -3.
     */
    @Override
    public boolean startDifferentialMotionFling(float f) {
        //a NestedScrollView
        if (f == 0) {
            return false;
        }
        stopDifferentialMotionFling();
        ((NestedScrollView) target).fling((int) f);
        return true;
    }

    /**
     * Only kind 17 instances, whose target is the buffered stream, may call this; release hands
     * the stream's buffer back through RecyclableBufferedInputStream.
     */
    @Override
    public void cleanup() {
        ((RecyclableBufferedInputStream) target).release();
    }

    /**
     * Only kind 19 forwards the item: the popup's listener decides whether it was handled, and
     * every other kind reports false.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        switch (kind) {
            case 19:
                // The target is AppCompat's PopupMenu; its click listener field is package-private.
                PopupMenu.OnMenuItemClickListener callback = (PopupMenu.OnMenuItemClickListener) readField(target, PopupMenu.class, "mMenuItemClickListener");
                if (callback != null) {
                    return callback.onMenuItemClick(item);
                }
            // A null listener falls through to here, so the item counts as unhandled.
            default:
                return false;
        }
    }

    /**
     * Matches each result to the oldest launch still queued in the fragment manager, so results
     * must arrive in launch order; the polled entry is removed even when its fragment can no
     * longer be found.
     */
    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;

        // The fragment manager's launch queue, its entries and its lookup by who are package-private
        // in the library, so they are read reflectively.
        FragmentManager fragmentManagerImpl = (FragmentManager) this.target;
        // pollFirst returns null for an empty queue, which means no IntentSender launch is
        // pending.
        Object pollFirst = ((ArrayDeque) readField(fragmentManagerImpl, FragmentManager.class, "mLaunchedFragments")).pollFirst();
        if (pollFirst == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        // The entry's class is taken from the object itself, since readField only sees fields
        // declared directly on the class passed in.
        String str = (String) readField(pollFirst, pollFirst.getClass(), "mWho");
        int i = (Integer) readField(pollFirst, pollFirst.getClass(), "mRequestCode");
        // callMethod builds a String parameter list, which matches findFragmentByWho's single
        // String argument; a fragment that is no longer found yields null and only a warning.
        Fragment fragment = (Fragment) callMethod(fragmentManagerImpl, FragmentManager.class, "findFragmentByWho", str);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
        } else {
            fragment.onActivityResult(i, result.getResultCode(), result.getData());
        }
    }

    /**
     * Rewinds to the mark placed in the constructor and returns that same stream, not a new one;
     * reset may throw IOException, which propagates to the caller.
     */
    @Override
    public Object rewindAndGet() throws IOException {
        RecyclableBufferedInputStream reader = (RecyclableBufferedInputStream) target;
        reader.reset();
        return reader;
    }

    /**
     * Copies the system-window insets into the bar's private inset fields for each side whose
     * padding flag is set. The cutout and action menu are re-laid out only when the left or right
     * inset actually changed, so a bottom-only change is stored without a relayout. The insets are
     * returned as received, not consumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        BottomAppBar bottomAppBar = (BottomAppBar) target;
        boolean leftChanged;
        boolean rightChanged = true;
        // The bar's inset flags, insets, animators and relayout steps are private in the library and
        // have no public accessors, so they are reached reflectively.
        Class<?> bar = BottomAppBar.class;
        if ((Boolean) readField(bottomAppBar, bar, "paddingBottomSystemWindowInsets")) {
            writeField(bottomAppBar, bar, "bottomInset", insets.getSystemWindowInsetBottom());
        }
        boolean trackLeft = (Boolean) readField(bottomAppBar, bar, "paddingLeftSystemWindowInsets");
        if (trackLeft) {
            // The old value is read before the write so the comparison sees it, e.g. a stored 0
            // against a new 24 marks the left side changed.
            leftChanged = (Integer) readField(bottomAppBar, bar, "leftInset") != insets.getSystemWindowInsetLeft();
            writeField(bottomAppBar, bar, "leftInset", insets.getSystemWindowInsetLeft());
        } else {
            leftChanged = false;
        }
        if (!(Boolean) readField(bottomAppBar, bar, "paddingRightSystemWindowInsets")) {
            rightChanged = false;
        } else {
            boolean changed = (Integer) readField(bottomAppBar, bar, "rightInset") != insets.getSystemWindowInsetRight();
            writeField(bottomAppBar, bar, "rightInset", insets.getSystemWindowInsetRight());
            rightChanged = changed;
        }
        // Runs for a change on either side; the two private layout steps take no arguments, so
        // callMethod looks them up with an empty parameter list.
        if (leftChanged || rightChanged) {
            Animator animator = (Animator) readField(bottomAppBar, bar, "modeAnimator");
            if (animator != null) {
                animator.cancel();
            }
            Animator otherAnimator = (Animator) readField(bottomAppBar, bar, "menuAnimator");
            if (otherAnimator != null) {
                otherAnimator.cancel();
            }
            callMethod(bottomAppBar, bar, "setCutoutStateAndTranslateFab");
            callMethod(bottomAppBar, bar, "setActionMenuViewPosition");
        }
        return insets;
    }

    /**
     * Dispatches a task's success by kind. Kind 11 expects a List of Integer ids and a
     * PresenterCallback target; kind 12 ignores o and uses the Pair in target; kind 13 reports
     * TRUE to a ResultConsumer. Every other kind passes o, cast to BoardData, to a
     * BoardLoadCallback.
     */
    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            case 11: {
                // One BoardDeleteEvent is posted per id before the single folder_deleted event is
                // logged; an empty list posts none but still logs and reloads.
                for (Integer integer : (List<Integer>) o) {
                    int intValue = integer;
                    EventBus.getDefault().post(new BoardDeleteEvent(intValue));
                }
                App.instance.analytics.logEvent("folder_deleted", null);
                AddPositionPresenter _addPositionPresenter = ((PresenterCallback) this.target).presenter;

                // The reload runs only while the presenter reports its view attached; otherwise
                // the posted events are the only effect.
                if (_addPositionPresenter.isViewAttached()) {
                    ((PositionsListFragment) _addPositionPresenter.view).loadPositions();
                }
                break;
            }
            case 12: {
                // The target is the pair of the edited player and the dialog's holder.
                android.util.Pair repository = (android.util.Pair) target;
                // The holder's fragment must be an AddPlayerFragment; its arguments decide which
                // event names are logged.
                AddPlayerFragment dialog = (AddPlayerFragment) ((DialogHolder) repository.second).fragment;
                DispatchHelper analytics = App.instance.analytics;
                BaseBundle arguments = dialog.getArguments();
                // Missing arguments count as not from the board: a null bundle logs player_edited,
                // while from_board true logs player_edited_board.
                analytics.logEvent(arguments != null && arguments.getBoolean("from_board") ? "player_edited_board" : "player_edited", null);
                if ((Boolean) readField(dialog, AddPlayerFragment.class, "photoChanged")) {
                    DispatchHelper photoAnalytics = App.instance.analytics;
                    BaseBundle photoArguments = dialog.getArguments();
                    photoAnalytics.logEvent(photoArguments != null && photoArguments.getBoolean("from_board") ? "player_photo_added_board" : "player_photo_added", null);
                    // Cleared after logging so the same photo change is not counted again by a
                    // later success on this dialog.
                    writeField(dialog, AddPlayerFragment.class, "photoChanged", false);
                }
                Toast.makeText(dialog.getContext(), "Player edited", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                EventBus bus = EventBus.getDefault();
                // The player's id is posted last, after the dialog has been dismissed, in an
                // IntHolder event.
                int id = ((Player) repository.first).getId();
                IntHolder event = new IntHolder();
                event.value = id;
                bus.post(event);
                break;
            }
            case 13:
                ((ResultConsumer) target).accept(Boolean.TRUE);
                break;
            // Any kind without its own case lands here, so o must be a BoardData.
            default:
                ((BoardLoadCallback) target).onLoaded((BoardData) o);
                break;
        }

    }

    /**
     * Failure counterpart of onSuccess, with the same kinds and targets. Kind 11 shows a database
     * error toast while the view is attached, kind 12 ignores the error, kind 13 reports FALSE,
     * and the rest wrap e in a LoadException.
     */
    @Override
    public void onError(Exception e) {
        switch (kind) {
            case 11: {
                AddPositionPresenter _addPositionPresenter = ((PresenterCallback) this.target).presenter;

                if (_addPositionPresenter.isViewAttached()) {

                    BaseFragment positionView = (PositionsListFragment) _addPositionPresenter.view;
                    e.getMessage();
                    Toast.makeText(positionView.getContext(), R.string.database_error_message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 12:
                break;
            case 13:
                ((ResultConsumer) target).accept(Boolean.FALSE);
                break;
            default:
                ((BoardLoadCallback) target).onFailed(new LoadException(e));

                break;
        }

    }

    /**
     * Maps a registration reply bundle to a token string. Keys are checked in order,
     * registration_id, then unregistered, then error, and the first non-null of the first two is
     * returned as is. An error of RST maps to INSTANCE_ID_RESET, and any other error text goes to
     * RpcErrors.raise unchanged. A bundle with none of the three keys, like a null bundle, maps to
     * SERVICE_NOT_AVAILABLE.
     */
    @Override
    public Object then(Task task) throws IOException {
        // getResult(IOException.class) rethrows an IOException the task failed with; other
        // failures surface as the Tasks API's RuntimeExecutionException.
        BaseBundle result = ((Task<Bundle>) task).getResult(IOException.class);
        if (result != null) {
            String registrationId = result.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = result.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = result.getString("error");
            if (!"RST".equals(error)) {
                if (error != null) {
                    RpcErrors.raise(error);
                    return null;
                }
                String response = String.valueOf(result);
                // 21 is the length of the Unexpected response: prefix, so the builder is sized for
                // prefix plus bundle text, e.g. a 40-character bundle string gives capacity 61.
                int length = response.length();
                Log.w("FirebaseInstanceId", StringFormatter.appendAll(new StringBuilder(length + 21), "Unexpected response: ", response),
                        new Throwable());
                RpcErrors.raise("SERVICE_NOT_AVAILABLE");
                return null;
            }
            RpcErrors.raise("INSTANCE_ID_RESET");
            return null;
        }
        RpcErrors.raise("SERVICE_NOT_AVAILABLE");
        return null;
    }

    @Override
    public float getScaledScrollFactor() {
        //a NestedScrollView
        // The view's own factor is package-private; the platform's scaled vertical scroll factor is the public one.
        NestedScrollView scrollView = (NestedScrollView) target;
        // The sign is flipped, so a platform factor of 64 is returned as -64.
        return -ViewConfiguration.get(scrollView.getContext()).getScaledVerticalScrollFactor();
    }

    /**
     * OverScroller.abortAnimation ends any running fling and moves the scroller to that fling's
     * final position; startDifferentialMotionFling calls this before each new fling.
     */
    @Override
    public void stopDifferentialMotionFling() {
        //a NestedScrollView
        ((OverScroller) readField(target, NestedScrollView.class, "mScroller")).abortAnimation();
    }

    /**
     * Returns a new loader on every call, delegating to the unit model loader; multiFactory is not
     * consulted. target must be the Resources used to resolve ids.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new com.bumptech.glide.load.model.ResourceLoader((Resources) target, UnitModelLoader.getInstance());
    }

    /**
     * Empty, because build keeps no per-factory state to release.
     */
    @Override
    public void teardown() {
    }

    private final void ignoreMenu(MenuBuilder menu) {
    }

    /**
     * Kind 19 ignores mode changes. Any other kind treats target as a Toolbar, lets its menu
     * providers prepare the menu unless the overflow is already showing, then forwards the change
     * to the toolbar's own menu callback if one is set.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (kind) {
            case 19:
                break;
            default:
                Toolbar toolbar = (Toolbar) this.target;
                // The toolbar's menu host helper and menu callback are package-private in the
                // library, so they are read reflectively.
                if (!toolbar.isOverflowMenuShowing()) {
                    // The helper's public onPrepareMenu passes the menu to each of its providers.
                    MenuHostHelper menuHostHelper = (MenuHostHelper) readField(toolbar, Toolbar.class, "mMenuHostHelper");
                    menuHostHelper.onPrepareMenu(menu);
                }
                // Forwarded whether or not the preparation above ran.
                MenuBuilder.Callback clipHolder = (MenuBuilder.Callback) readField(toolbar, Toolbar.class, "mMenuBuilderCallback");
                if (clipHolder != null) {
                    clipHolder.onMenuModeChange(menu);
                }
        }
    }

    /**
     * Compiles a parse node into a fragment. start is the index of its first instruction, and out
     * encodes the holes still to be linked: index << 1 for an instruction's out field, index << 1
     * | 1 for its arg field. Children are compiled depth-first into one shared program, so
     * instruction order follows the walk. Op 16 and unknown ops go to throwIllegalState, and null
     * is returned if that call returns.
     */
    public RegexFragment compileNode(RegexNode node) {
        RegexProgram visitor = (RegexProgram) this.target;
        int parseOp = StringFormatter.ordinal(node.op);
        switch (parseOp) {
            // A fragment starting at reserved index 0 with no holes; nothing is emitted.
            case 0:
                return new RegexFragment(0, 0, 1);
            case 1:
                return compileEmpty();
            // A literal becomes one single-rune range per rune, chained in order, e.g. runes {104,
            // 105} become two instructions with the first's hole patched to the second's start; an
            // empty literal gives an empty-width instruction.
            case 2:
                if (node.runes.length == 0) {
                    return compileEmpty();
                } else {
                    RegexFragment sibling = null;

                    for (int c : node.runes) {
                        int[] items = new int[1];
                        items[0]=c;
                        RegexFragment compiledSibling = compileRange(items, node.flags);
                        if (sibling == null) {
                            sibling = compiledSibling;
                        } else {
                            sibling = combineAlternatives(sibling, compiledSibling);
                        }
                    }
                    return sibling;
                }
            // Runes come as inclusive lo/hi pairs, and the flags decide case folding in
            // compileRange.
            case 3:
                return compileRange(node.runes, node.flags);
            case 4:
                return compileRange(WHITESPACE_RANGES, 0);
            case 5:
                return compileRange(ANY_CHAR_RANGES, 0);
            // Cases 6 to 11 each emit one op-4 instruction whose arg is a distinct single bit, 1
            // through 32.
            case 6:
                return compileChar(1);
            case 7:
                return compileChar(2);
            case 8:
                return compileChar(4);
            case 9:
                return compileChar(8);
            case 10:
                return compileChar(16);
            case 11:
                return compileChar(32);
            // A group brackets its body with two capture instructions, slots cap*2 and cap*2+1,
            // e.g. cap 1 uses 2 and 3; if the body starts at index 0, chaining turns the whole
            // group into a fragment at 0.
            case 12:
                RegexFragment compileCompiler = compileCapture((node.cap << 1));
                RegexFragment compileCompiler2 = compileNode(node.subs[0]);
                RegexFragment compileCompiler3 = compileCapture(((node.cap << 1) | 1));
                return combineAlternatives(combineAlternatives(compileCompiler, compileCompiler2), compileCompiler3);
            // A loop that may run zero times: the split comes first and the body's holes are
            // patched back to it, so the only hole left is the split's exit. Flag bit 32 puts the
            // body on the split's arg branch instead of out.
            case 13:
                return compileSplit(compileNode(node.subs[0]), (node.flags & 32) != 0);
            // One or more: entry is the body itself, then a split loops back to it; the body's
            // start is kept and only the split's exit hole is exposed.
            case 14:
                RegexFragment compileCompiler4 = compileNode(node.subs[0]);
                boolean z3 = ((node.flags & 32) != 0);
                return new RegexFragment(compileCompiler4.start, compileSplit(compileCompiler4, z3).out, 1);
            // Zero or one: a split with the body on one branch and the other left as a hole, then
            // the body's holes are appended, so both paths leave through one combined list.
            case 15:
                RegexFragment compileCompiler5 = compileNode(node.subs[0]);
                boolean z4 = ((node.flags & 32) != 0);
                RegexFragment newState = newInstruction(1);
                RegexInstruction split = ((RegexInstruction[]) visitor.instructions)[newState.start];
                if (z4) {
                    split.arg = compileCompiler5.start;
                    newState.out = (newState.start << 1);
                } else {
                    split.out = compileCompiler5.start;
                    newState.out = ((newState.start << 1) | 1);
                }

                newState.out = visitor.append(newState.out, compileCompiler5.out);
                return newState;
            case 16:
            default:
                ResultFolderHandler.throwIllegalState("regexp: unhandled case in compile");
                break;
            // Concatenation: each child is chained to the previous one, and no children gives an
            // empty-width instruction.
            case 17:
                if (node.subs.length == 0) {
                    return compileEmpty();
                }
                RegexFragment sibling2 = null;
                for (RegexNode sibling3 : node.subs) {
                    RegexFragment compiledSibling = compileNode(sibling3);
                    if (sibling2 == null) {
                        sibling2 = compiledSibling;
                    } else {
                        sibling2 = combineAlternatives(sibling2, compiledSibling);
                    }
                }
                return sibling2;
            // Alternation: each further child is joined by a new split whose out leads to the
            // alternatives so far and whose arg leads to the child, with both hole lists appended,
            // e.g. a|b|c becomes split(split(a, b), c).
            case 18:
                if (node.subs.length == 0) {
                    return compileEmpty();
                }
                RegexFragment sibling4 = null;
                for (RegexNode sibling5 : node.subs) {
                    RegexFragment compiledSibling = compileNode(sibling5);
                    // A child starting at 0 is dropped, and a running result starting at 0 is
                    // replaced by the next child, so branches at index 0 disappear unless every
                    // branch starts there.
                    if (sibling4 != null && sibling4.start != 0) {
                        if (compiledSibling.start == 0) {
                            continue;
                        }
                        RegexFragment compiledCompiler2 = newInstruction(1);
                        //(sibling, subExp)
                        RegexInstruction alternative = ((RegexInstruction[]) visitor.instructions)[compiledCompiler2.start];
                        alternative.out = sibling4.start;
                        alternative.arg = compiledSibling.start;
                        compiledCompiler2.out = visitor.append(sibling4.out, compiledSibling.out);
                        sibling4 = compiledCompiler2;
                        continue;
                    }
                    sibling4 = compiledSibling;
                }
                return sibling4;
        }
        return null;
    }

    /**
     * Converts a Firestore value proto into a plain Java object chosen by ValueTypes.typeOrder,
     * recursing through arrays, maps and server-timestamp fallbacks. Special forms stored as maps
     * under reserved keys such as __int__, __decimal128__, __binary__, __oid__ and __regex__
     * become their wrapper types. References resolve through the FirebaseFirestore in target, so
     * an instance converting references must have been built with one.
     */
    public Object convertValue(ProtoValue value) {
        Object blob;
        switch (ValueTypes.typeOrder(value)) {
            case 0:
                return null;
            case 1:
                return MinKeyMarker.INSTANCE;
            case 2:
                return value.getBooleanValue();
            case 3:
            case 4:
                // Only a value whose type case is 11 is checked for the __int__ and __decimal128__
                // forms; every other number comes back as a long if it is an integer value, else a
                // double.
                if (value.getValueTypeCase() == 11) {
                    if (ValueTypes.isInt32Value(value)) {
                        return new Int32Wrapper((int) ((ProtoValue) value.getMapValue().getFieldsMap().get("__int__")).getIntegerValue());
                    }
                    if (ValueTypes.isDecimal128Value(value)) {
                        return new Decimal128Data(((ProtoValue) value.getMapValue().getFieldsMap().get("__decimal128__")).getStringValue());
                    }
                }

                if (value.isIntegerValue()) {
                    return value.getIntegerValue();
                }
                return value.getDoubleValue();
            case 5: {
                com.google.protobuf.Timestamp timestamp = value.getTimestampValue();
                long seconds = timestamp.getSeconds();
                int nanos = timestamp.getNanos();
                // TimestampValue takes nanoseconds first and seconds second.
                return new TimestampValue(nanos, seconds);
            }
            case 6:
                // The seconds and increment fields sit one map deeper, under
                // __request_timestamp__.
                Map fields = ((ProtoValue) value.getMapValue().getFieldsMap().get("__request_timestamp__")).getMapValue().getFieldsMap();
                long seconds = ((ProtoValue) fields.get("seconds")).getIntegerValue();
                long increment = ((ProtoValue) fields.get("increment")).getIntegerValue();
                return new RequestTimestampData(seconds, increment);
            case 7:
                // Case 1 uses the local write time; case 2 converts the value from before the
                // pending write, giving null when there is none; any other result gives null.
                switch (StringFormatter.ordinal(1)) {
                    case 1: {
                        com.google.protobuf.Timestamp writeTime = ServerTimestamps.getLocalWriteTime(value);
                        long writeSeconds = writeTime.getSeconds();
                        int writeNanos = writeTime.getNanos();
                        return new TimestampValue(writeNanos, writeSeconds);
                    }
                    case 2:
                        ProtoValue previous = ServerTimestamps.getPreviousValue(value);
                        if (previous == null) {
                            return null;
                        }
                        return convertValue(previous);
                    default:
                        return null;
                }
            case 8:
                return value.getStringValue();
            case 9:
                // Type case 7 is a plain bytes value with subtype 0; otherwise the bytes come from
                // a __binary__ map whose first byte is the subtype and the rest the payload.
                if (value.getValueTypeCase() == 7) {
                    com.google.protobuf.ByteString bytes = value.getBytesValue();
                    ViewHelpers.requireNonNull(bytes, "Provided ByteString must not be null.");
                    blob = new BinaryData(0, bytes);
                } else {
                    com.google.protobuf.ByteString raw = ((ProtoValue) value.getMapValue().getFieldsMap().get("__binary__")).getBytesValue();
                    // & 255 reads the byte unsigned, e.g. a stored 0xFF gives subtype 255 rather
                    // than -1; bytes {4, 10, 20} give subtype 4 and payload {10, 20}.
                    int subtype = raw.byteAt(0) & 255;
                    com.google.protobuf.ByteString payload = raw.substring(1, raw.size());
                    ViewHelpers.requireNonNull(payload, "Provided ByteString must not be null.");
                    if (subtype < 0 || subtype > 255) {
                        MultiTaskHandler.throwIllegalArgument("The subtype for Blob must be a value in the inclusive [0, 255] range.");
                        return null;
                    }
                    blob = new BinaryData(subtype, payload);
                }
                return blob;
            case 10:
                FirebaseFirestore _firestore = (FirebaseFirestore) this.target;
                PathSegments resourceName = ResourcePath.fromString(value.getReferenceValue());
                // Requires projects/<p>/databases/<d> at the head of the name; checkArgument
                // reports anything else as an invalid resource name.
                SharedUtils.checkArgument(resourceName.segments.size() > 3 && resourceName.getSegment(0).equals("projects") && resourceName.getSegment(2).equals("databases"), "Tried to parse an invalid resource name: %s", resourceName);
                // Segments 0 to 4 are projects, p, databases, d and documents, so for
                // projects/p/databases/d/documents/teams/t1 the key below is teams/t1.
                String aId = resourceName.getSegment(1);
                String strId = resourceName.getSegment(3);
                DatabaseRef databaseRef = new DatabaseRef(aId, strId);
                // The document's path follows projects/<p>/databases/<d>/documents.
                String key = android.text.TextUtils.join("/", resourceName.segments.subList(5, resourceName.segments.size()));
                // The local store holds one database, so a reference into another one is resolved
                // against it.
                return _firestore.document(key);
            case 11:
                return new ObjectIdData(((ProtoValue) value.getMapValue().getFieldsMap().get("__oid__")).getStringValue());
            case 12:
                double latitude = value.getGeoPointValue().getLatitude();
                double longitude = value.getGeoPointValue().getLongitude();
                return new GeoLocation(latitude, longitude);
            case 13:
                Map regexFields = ((ProtoValue) value.getMapValue().getFieldsMap().get("__regex__")).getMapValue().getFieldsMap();
                return new RegexData(((ProtoValue) regexFields.get("pattern")).getStringValue(), ((ProtoValue) regexFields.get("options")).getStringValue());
            case 14:
                // Elements are converted recursively in their original order, into a list
                // pre-sized to the element count.
                ArrayValueProto array = value.getArrayValue();
                ArrayList arrayList = new ArrayList(array.getValuesCount());
                for (ProtoValue element : (List<ProtoValue>) array.getValuesList()) {
                    arrayList.add(convertValue(element));
                }
                return arrayList;
            case 15:
                // A vector is a map whose value entry is an array of doubles, copied in order,
                // e.g. [1.0, 2.5] becomes a double[] of length 2.
                List values = ((ProtoValue) value.getMapValue().getFieldsMap().get("value")).getArrayValue().getValuesList();
                double[] vector = new double[values.size()];
                for (int i = 0; i < values.size(); i++) {
                    vector[i] = ((ProtoValue) values.get(i)).getDoubleValue();
                }
                return new VectorData(vector);
            case 16:
                // Nested maps recurse through convertMap, which calls back into this method for
                // each entry.
                return convertMap(value.getMapValue().getFieldsMap());
            case 17:
                return MaxKeyMarker.INSTANCE;
            // Any type order outside 0 to 17 is reported through SharedUtils.fail, naming the
            // value's type case.
            default:
                SharedUtils.fail("Unknown value type: ".concat(ValueTypeNames.describe(value.getValueTypeCase())));
                throw null;
        }
    }

    /**
     * Copies each entry into a new HashMap with its value converted. Keys must be Strings, and an
     * empty map gives an empty HashMap.
     */
    public HashMap convertMap(Map map) {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            hashMap.put((String) entry.getKey(), convertValue((ProtoValue) entry.getValue()));
        }
        return hashMap;
    }

    /**
     * Continuation run once app settings are available. With settings it logs the controller's
     * analytics app-exception events, sends cached reports on the common Crashlytics worker and
     * completes the unsent-reports task; null settings only log a warning. Either way it returns
     * an already completed task with a null result, independent of the report sending.
     */
    @Override
    public Task then(Object o) {
        // Crashlytics' own settings and controller; the controller's steps used here are not public,
        // so they are reached reflectively.
        Settings settings = (Settings) o;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        // The controller's class is package-private too, so it is named through the object.
        Object controller = ((android.util.Pair) target).second;
        Class<?> controllerClass = controller.getClass();
        // Events are logged before reports are sent, and the unsent-reports source is completed
        // last; trySetResult does nothing if that source was already completed.
        callMethod(controller, controllerClass, "logAnalyticsAppExceptionEvents");
        ((SessionReportingCoordinator) readField(controller, controllerClass, "reportingCoordinator"))
                .sendReports(((CrashlyticsWorkers) readField(controller, controllerClass, "crashlyticsWorkers")).common);
        ((TaskCompletionSource) readField(controller, controllerClass, "unsentReportsHandled")).trySetResult(null);
        return Tasks.forResult(null);
    }

    /**
     * Builds an immutable list of FieldEntry objects, one per index below subNodes.count. Each
     * entry gets i, the group, its index, the FieldTable in target and references at that index,
     * so references must be at least that long.
     */
    @Override
    public ImmutableList zipValues(int i, FieldGroup subNodes, int[] references) {
        Checks.checkNonNegative(4, "initialCapacity");
        Object[] objArr = new Object[4];
        int succFinger = 0;
        for (int i2 = 0; i2 < subNodes.count; i2++) {
            FieldTable table = (FieldTable) this.target;
            FieldEntry entry = new FieldEntry(i, subNodes, i2, table, references[i2]);
            int length = objArr.length;
            // The array starts with 4 slots and grows only when expandedCapacity returns more than
            // the current length, e.g. the fifth entry triggers the first growth.
            int initialCapacity = MathUtil.expandedCapacity(length, succFinger + 1);
            if (initialCapacity > length) {
                objArr = Arrays.copyOf(objArr, initialCapacity);
            }
            objArr[succFinger] = entry;
            succFinger++;
        }
        // Unused trailing slots are cut off before the copy, so the list holds exactly count
        // entries; a count of 0 gives an empty list.
        return ImmutableList.copyOf(Arrays.copyOf(objArr, succFinger));
    }

    /**
     * Notifies the RecyclerView and clears the child's animation before removal, while the view is
     * still attached. getChildAt returns null for an index outside the current children, and then
     * only removeViewAt runs.
     */
    public void detachView(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            // dispatchChildDetached is package-private; its public hook is onChildDetachedFromWindow.
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    /**
     * An op-7 instruction whose out field is the single hole, used for empty literals,
     * concatenations and alternations.
     */
    public RegexFragment compileEmpty() {
        RegexFragment newState = newInstruction(7);
        newState.out = newState.start << 1;
        return newState;
    }

    /**
     * Posts to the CallbackExecutor's handler, so the DispatchRunnable with code 7 runs later on
     * that handler's thread, not within this call.
     */
    public void scheduleUpdate() {
        ((CallbackExecutor) target).handler.post(new DispatchRunnable(this, 7));
    }

    /**
     * target must be the MessageChannel and listener a MessageHandlerImpl, or the cast throws.
     */
    @Override
    public void setListener(MessageHandler listener) {
        ((MessageChannel) target).setHandler((MessageHandlerImpl) listener);
    }

    /**
     * Same deferral as scheduleUpdate, carrying action inside an ActionRunnable.
     */
    public void postAction(PendingAction action) {
        ((CallbackExecutor) target).handler.post(new ActionRunnable(11, this, action));
    }

    /**
     * Parses the raw text with MessageParser before sending the result on the channel in target.
     */
    @Override
    public void onMessage(String s) {
        ((MessageChannel) target).send(MessageParser.parse(s));
    }

    /**
     * Kind 9: the storage's plain cipher, Base64 of the bytes as they are.
     */
    @Override
    public String encrypt(byte[] plainBytes) {
        // Base64.DEFAULT wraps output lines and ends with a line break, e.g. {1, 2, 3} encodes to
        // AQID plus a newline; decrypt reverses it exactly.
        return Base64.encodeToString(plainBytes, Base64.DEFAULT);
    }

    /**
     * Base64.decode throws IllegalArgumentException for text that is not valid Base64.
     */
    @Override
    public byte[] decrypt(String cipherText) {
        return Base64.decode(cipherText, Base64.DEFAULT);
    }

    /**
     * Only instances built from MainActivity hold FirebaseAnalytics; bundle may be null, as
     * onSuccess passes it.
     */
    public void logEvent(String str, Bundle bundle) {
        ((FirebaseAnalytics) target).logEvent(str, bundle);
    }

    /**
     * An op-4 instruction carrying the bitmask in arg, with its out field as the hole.
     */
    public RegexFragment compileChar(int char_kind) {
        RegexFragment hd = newInstruction(4);
        RegexProgram program = (RegexProgram) this.target;
        ((RegexInstruction[]) program.instructions)[hd.start].arg = char_kind;
        hd.out = (hd.start << 1);
        return hd;

    }

    /**
     * An op-3 instruction carrying slot i in arg. captureCount is raised to i + 1 when smaller,
     * e.g. slot 5 makes it at least 6, and is never lowered.
     */
    public RegexFragment compileCapture(int i) {
        RegexFragment tabbed = newInstruction(3);
        tabbed.out = (tabbed.start << 1);
        ((RegexInstruction[]) ((RegexProgram) this.target).instructions)[tabbed.start].arg = i;
        RegexProgram tThing = (RegexProgram) this.target;
        if (tThing.captureCount < i + 1) {
            tThing.captureCount = i + 1;
        }
        return tabbed;
    }

    /**
     * Builds a loop: one branch of the split enters sibling2, sibling2's holes are patched back to
     * the split, and the other branch becomes the fragment's hole. reverse puts the body on arg
     * and the exit on out; otherwise the roles swap.
     */
    public RegexFragment compileSplit(RegexFragment sibling2, boolean reverse) {
        RegexFragment bold = newInstruction(1);
        RegexProgram _me = (RegexProgram) this.target;
        RegexInstruction awesome = ((RegexInstruction[]) _me.instructions)[bold.start];
        if (reverse) {
            awesome.arg = sibling2.start;
            bold.out = (bold.start << 1);
        } else {
            awesome.out = sibling2.start;
            bold.out = ((bold.start << 1) | 1);
        }
        // Patching sibling2's holes to the split closes the loop; the returned fragment starts at
        // the split, not at the body.
        _me.patch(sibling2.out, bold.start);
        return bold;
    }

    /**
     * Emits an op-8 range instruction for codes, then narrows its op for three shapes. arg keeps
     * the fold bit, flags bit 0, only for a single rune that simpleFold changes. A single rune
     * without that bit, or a pair with equal bounds such as {120, 120}, becomes op 9; the full
     * range 0–1114111 becomes op 10; the two ranges of WHITESPACE_RANGES become op 11; anything
     * else stays op 8.
     */
    public RegexFragment compileRange(int[] codes, int charClass) {
        RegexFragment reg = newInstruction(8);
        RegexInstruction[] instrc = (RegexInstruction[]) ((RegexProgram) this.target).instructions;
        instrc[reg.start].runes = codes;
        int fileAt = charClass & 1;
        if (codes.length != 1 || CaseFolding.simpleFold(codes[0]) == codes[0]) {
            fileAt = 0;
        }
        instrc[reg.start].arg = fileAt;
        reg.out = (reg.start << 1);
        if (((fileAt & 1) == 0 && codes.length == 1) || (codes.length == 2 && codes[0] == codes[1]))
            instrc[reg.start].op = 9;
        else if ((codes.length == 2 && codes[0] == 0 && codes[1] == 1114111))
            instrc[reg.start].op = 10;
        else if (codes.length == 4 && codes[0] == 0 && codes[1] == 9 && codes[2] == 11 && codes[3] == 1114111)
            instrc[reg.start].op = 11;
        return reg;
    }

    /**
     * Chains the two fragments in sequence: sibling's holes are patched to sibling2's start, and
     * the result starts at sibling and exits through sibling2's holes. If either starts at index
     * 0, the result is a fragment at 0 with no holes.
     */
    public RegexFragment combineAlternatives(RegexFragment sibling, RegexFragment sibling2) {
        if (sibling.start == 0 || sibling2.start == 0) {
            return new RegexFragment(0, 0, 1);
        }
        ((RegexProgram) this.target).patch(sibling.out, sibling2.start);
        return new RegexFragment(sibling.start, sibling2.out, 1);
    }

    /**
     * Appends one instruction with the given op and returns a fragment starting at its index with
     * out 0, which the caller then sets. The array doubles when full, e.g. the 11th instruction
     * grows the initial 10 slots to 20.
     */
    public RegexFragment newInstruction(int state) {
        RegexProgram t = (RegexProgram) this.target;
        RegexInstruction[] current = (RegexInstruction[]) t.instructions;
        if (t.size >= current.length) {
            t.instructions = Arrays.copyOf(current, current.length * 2);
        }
        int index = t.size;
        RegexInstruction instruction = new RegexInstruction();
        instruction.op = state;
        ((RegexInstruction[]) t.instructions)[index] = instruction;
        t.size = index + 1;
        return new RegexFragment(index, 0, 1);
    }

    // Reads a library field that has no public accessor.
    private static Object readField(Object owner, Class<?> type, String name) {
        // getDeclaredField finds only fields declared on type itself, not inherited ones, so
        // callers pass the declaring class; any lookup or access failure is rethrown unchecked as
        // IllegalStateException.
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Field.set unboxes the value for primitive fields, so writing bottomInset takes an Integer
     * and photoChanged a Boolean; failures become IllegalStateException.
     */
    private static void writeField(Object owner, Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Calls a library method that is not public; its arguments are Strings or none.
    private static Object callMethod(Object owner, Class<?> type, String name, String... args) {
        // Every parameter type is String, so the target method must take exactly args.length
        // String parameters, or none for an empty call. An exception thrown by the invoked method
        // arrives as InvocationTargetException, itself a ReflectiveOperationException, and is
        // rethrown as IllegalStateException.
        try {
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            Method method = type.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(owner, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
