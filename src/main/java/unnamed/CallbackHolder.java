/*
 * Packs many unrelated callbacks into one class. Each constructor stores a kind code and a
 * delegate object, and every interface method casts the delegate to the type it expects and
 * forwards to it, switching on kind where one interface serves several flows. Kind and delegate
 * are fixed at construction, so a method only works on an instance built for its flow; any other
 * delegate type fails with a ClassCastException. getInstance keeps one shared instance built from
 * a Context, whose delegate is the shared AdsSettingsStore that setPaidPublisherOption writes to.
 * Two private helpers use reflection to reach non-public library members for the permission-result
 * and recycler-animation paths.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.sessions.api.CrashEventReceiver;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.main_board.SaveEditBoardDialogFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeoutException;
import com.google.gson.JsonParser;

//different classes in one
public final class CallbackHolder implements AssetUriLoader.AssetFetcherFactory, ModelLoaderFactory, TaskResultListener, LoadFailureListener,
        ActivityResultCallback, ListCallback, DigestSource, CollapsedSize, EventCallback, PayloadListener,
        ResponseListener, ValueGetter {

    /**
     * Picks the branch in the methods that switch on it: onPhotoResult and onError (3, 7, 10,
     * otherwise), onListLoaded (15, otherwise) and build (4, otherwise). Constructors set it to 0
     * (Context), 19 (View or WindowInsetsController), 24 (ClipHolder), 26 (ByteBuffer) or 29
     * (AppComponent), or take it as an argument.
     */
    public final int kind;

    /**
     * The object every callback casts and forwards to. Its runtime type must match the cast in the
     * method being called.
     */
    public final Object delegate;

    /**
     * Sets kind 24 and keeps only the listener as delegate. clipHolder is checked for null but not
     * stored.
     */
    public CallbackHolder(ClipHolder clipHolder, WindowInsetsListener nonBatchedListener) {
        this.kind = 24;
        this.delegate = nonBatchedListener;
        Objects.requireNonNull(clipHolder);
    }

    public static final LogState LOCK = new LogState();
    /**
     * Set lazily by getInstance under the class lock.
     */
    public static CallbackHolder instance;

    /**
     * Gets or creates the shared instance.
     */
    public static final CallbackHolder getInstance(Context context) {
        // The class monitor makes racing first calls create a single instance.
        // setPaidPublisherOption locks the same monitor.
        synchronized (CallbackHolder.class) {
            if (instance == null) {
                // The Context constructor sets kind 0 and the shared AdsSettingsStore as delegate,
                // which setPaidPublisherOption needs.
                instance = new CallbackHolder(context);
            }

            return instance;
        }
    }

    /**
     * Only valid when delegate is the AdsSettingsStore set by the Context constructor. Turning the
     * option off also removes the four related keys; turning it on leaves them as they are.
     */
    public void setPaidPublisherOption(boolean paidPublisherOption) {
        synchronized (CallbackHolder.class) {
            AdsSettingsStore settings = (AdsSettingsStore) this.delegate;

            // putBoolean takes the value first and the key second.
            settings.putBoolean(paidPublisherOption, "paidv2_publisher_option");
            // Passing false writes false and then deletes the four keys. Passing true keeps
            // whatever values they already hold.
            if (!paidPublisherOption) {
                settings.remove("paidv2_creation_time");
                settings.remove("paidv2_id");
                settings.remove("vendor_scoped_gpid_v2_id");
                settings.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    /**
     * Writes one line to standard error: formatted time, "logging error [", the log site, "]: "
     * and the message.
     */
    public static void printLogEntry(String i, ErrorHandler ErrorHandler) {
        StringBuilder sb = new StringBuilder();

        long nanoseconds = ((ErrorHandler.timestampNanos));
        // Nanoseconds become milliseconds for Date, e.g. 1,500,000,000 ns becomes 1,500 ms.
        Date createdTime = new Date(nanoseconds / 1000000L);
        // A new formatter on each call means no SimpleDateFormat instance is shared between calls.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        sb.append(dateFormat.format(createdTime));
        sb.append(": ");

        sb.append("logging error [");

        LogLocation errorSite = ErrorHandler.logSite;

        // The line is printed only when a log site exists. Without one, nothing is written and
        // control passes to throwIllegalState with the message shown.
        if (errorSite != null) {
            BitmapUtils.appendLogSite(1, errorSite, sb);
            sb.append("]");
            sb.append(": ");
            sb.append(i);

            PrintStream stream = System.err;
            stream.println(sb);
            // Flushing makes the line appear at once rather than staying in a buffer.
            System.err.flush();
            return;
        }
        ResultFolderHandler.throwIllegalState("cannot request log site information prior to postProcess()");
    }

    /**
     * Callback invoked when an operation has completed successfully.
     */
    @Override
    public void onPhotoResult(Object result) {
        // Kind 3 completes adding a position, 7 completes reordering players and 10 completes a
        // board edit. Every other kind expects a List result and hands it to the delegate's
        // onListLoaded.
        switch (kind) {
            case 3:
                // The analytics event is logged before the dialog check, so it is recorded even
                // when no dialog is shown.
                App.instance.analytics.logEvent("position_added", null);
                // For kind 3 the delegate is a PresenterCallback, and its presenter's content
                // holds the dialog.
                AddPositionPresenter presenter = (AddPositionPresenter) ((PresenterCallback) this.delegate).presenter;
                if (AddPositionPresenter.hasDialog(presenter)) {
                    AddPositionDialog dialog = (AddPositionDialog) presenter.content;
                    // Show a nice toast
                    Toast.makeText(dialog.getContext(), R.string.position_added_msg, Toast.LENGTH_SHORT).show();
                    // Notify position added
                    EventBus.getDefault().post(new PositionAddedEvent());
                    // Dismissal comes last, after the toast has used the dialog's context and the
                    // event has been posted.
                    dialog.dismissInternal(false, false);
                }
                break;
            case 7:
                RefreshTask refreshTask = (RefreshTask) this.delegate;
                PlayerListViewModel playerListPresenter = (PlayerListViewModel) refreshTask.target;
                // The event is posted only when the "new_board_mode" preference is true. It
                // defaults to false when unset.
                boolean newBoardMode = playerListPresenter.preferences.sharedPreferences.getBoolean("new_board_mode", false);
                if (newBoardMode) {
                    EventBus eventBus = EventBus.getDefault();
                    int boardId = refreshTask.boardId;
                    PlayersOrderChangedEvent event = new PlayersOrderChangedEvent(boardId);
                    eventBus.post(event);
                }

                break;
            case 10:
                // For kind 10 the chain is DispatchHelper, then its RefreshTask, then that task's
                // BoardAnimationController.
                RefreshTask refreshTask1 = (RefreshTask) ((DispatchHelper) this.delegate).target;
                BoardAnimationController boardPresenter = (BoardAnimationController) refreshTask1.target;
                // The saving dialog is closed before the message is shown and the edited board is
                // reloaded by its id.
                boardPresenter.activity.savingDialog.dismiss();
                String message = App.instance.getApplicationContext().getString(R.string.board_edited_message);
                boardPresenter.activity.showError(message);
                boardPresenter.activity.reloadBoard(refreshTask1.boardId, false);
                break;
            default:
                ((ListCallback) this.delegate).onListLoaded((List) result);
                break;
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        // The exception is ignored. requireContext throws IllegalStateException if the fragment is
        // no longer attached.
        final BoardCallback holder = (BoardCallback) this.delegate;
        SaveEditBoardDialogFragment fragment = holder.fragment;
        Toast.makeText(fragment.requireContext(), R.string.folders_loading_failure_message, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void updateDigests(MessageDigest[] digests, long position, int size) {
        final ByteBuffer buffer;
        // The delegate is the buffer slice stored by the ByteBuffer constructor.
        ByteBuffer master = (ByteBuffer) this.delegate;
        // Make a thread-safe copy of this ByteBuffer for this digest operation
        synchronized (master) {
            // position is narrowed to int, so it must fit in the int range.
            int iPosition = (int) position;
            // clear resets the limit to capacity first, so setting the new position cannot fail
            // against the previous call's smaller limit. For example, position 100 with size 50
            // gives a window over bytes 100 to 149.
            master.clear();
            master.position(iPosition);
            master.limit(iPosition + size);
            // The slice shares content with master but has its own position and limit. Once the
            // lock is released, other threads can re-window master without moving this view.
            buffer = master.slice();
        }

        for (MessageDigest digest : digests) {
            // Each update reads the slice to its end. Rewinding to 0 gives every digest the same
            // bytes.
            buffer.position(0);
            digest.update(buffer);
        }
    }

    @Override
    public void resetView() {
        // The delegate is an AddPositionPresenter. Loading is stopped and the error shown only
        // while a view is attached.
        AddPositionPresenter presenter = (AddPositionPresenter) this.delegate;
        // Ensure there's an attached view
        if (!presenter.isViewAttached()) {
            return;
        }
        ((PlaysView) presenter.view).setLoading(false);
        ((PlaysView) presenter.view).showError();
    }

    @Override
    public int getCollapsedWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.delegate;
        // All size getters here report the button's collapsed size.
        return fab.getCollapsedSize();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.delegate;
        // Gives a square of the collapsed size in both dimensions.
        return new ViewGroup.LayoutParams(fab.getCollapsedSize(), fab.getCollapsedSize());
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.delegate;
        return fab.getCollapsedSize();
    }

    /**
     * Callback invoked when a list has been loaded.
     */
    @Override
    public void onListLoaded(List players) {
        // Kind 15 shows plays on an AddPositionPresenter. Any other kind treats the list as
        // folders for a BoardCallback's save/edit fragment.
        switch (kind) {
            case 15:
                // Store the boards and show them
                AddPositionPresenter presenter = (AddPositionPresenter) this.delegate;
                // A null list is stored as an empty list, so the isEmpty check below is safe and
                // the empty view is shown.
                presenter.content = players != null ? players : Collections.emptyList();
                // Ensure there's an attached view
                if (presenter.isViewAttached()) {
                    ((PlaysView) presenter.view).setLoading(false);
                    // Display games
                    ((PlaysView) presenter.view).showPlays((List) presenter.content);
                    // Hide the empty view if necessary
                    ((PlaysView) presenter.view).setEmptyVisible(((List) presenter.content).isEmpty());
                }
                break;
            default:
                // The delegate is a BoardCallback. Nothing happens if its fragment is null.
                final BoardCallback holder = (BoardCallback) this.delegate;

                SaveEditBoardDialogFragment fragment = holder.fragment;
                if (fragment != null) {
                    // With no folders, only edit mode proceeds: the board to edit is still loaded,
                    // but folders are not stored and the folder arrow is not enabled.
                    if (players.isEmpty()) {
                        if (fragment.hasBoardToEdit()) {
                            // Select the list id of the list intended for editing
                            int listId = -1;
                            BaseBundle arguments = fragment.getArguments();
                            if (arguments != null) {
                                // The id falls back to -1 when the fragment has no arguments or no
                                // "BoardToEditId".
                                listId = arguments.getInt("BoardToEditId", -1);
                            }

                            final BoardCallback editPresenter = holder;
                            DbContext helper = editPresenter.dbContext;
                            // Loads positions for listId on the helper's executor. The result goes
                            // through the DataHolder back to the same BoardCallback.
                            DataHolder dataHolder = new DataHolder(editPresenter, 23);
                            helper.executor.execute(
                                    new LoadPositionsTask(helper, listId, 2),
                                    new CallbackAdapter(dataHolder, 13));
                        }
                    } else {
                        // Save boards
                        fragment.folders = players;
                        // The folder picker opens only once folders are present.
                        fragment.ivAddToFolderArrowRight.setEnabled(true);
                        BaseBundle arguments = fragment.getArguments();
                        // A shared board takes priority over editing. If "SharedBoard" is true and
                        // "BoardToEditId" is also present, only the fields are filled and the
                        // default folder selected.
                        if (arguments != null && arguments.getBoolean("SharedBoard", false)) {
                            // Update the board details
                            BaseBundle bundle = fragment.getArguments();
                            if (bundle != null) {
                                // Each field falls back to an empty string when its argument is
                                // missing.
                                fragment.etPlayName.setText(bundle.getString("SharedBoardName", ""));
                                fragment.etDesc.setText(bundle.getString("SharedBoardDesc", ""));
                                fragment.etPoints.setText(bundle.getString("SharedBoardPoints", ""));
                                fragment.etProgressions.setText(bundle.getString("SharedBoardProgressions", ""));
                            }

                            fragment.selectDefaultFolder();
                        } else if (fragment.hasBoardToEdit()) {
                            // Select the list id of the list intended for editing
                            int listId = -1;
                            BaseBundle bundle = fragment.getArguments();
                            if (bundle != null) {
                                listId = bundle.getInt("BoardToEditId", -1);
                            }

                            final BoardCallback editPresenter = holder;
                            DbContext helper = editPresenter.dbContext;
                            DataHolder dataHolder = new DataHolder(editPresenter, 23);
                            helper.executor.execute(
                                    new LoadPositionsTask(helper, listId, 2),
                                    new CallbackAdapter(dataHolder, 13));
                        } else {
                            fragment.selectDefaultFolder();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getCollapsedPadding2() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.delegate;
        // Centers the icon within the collapsed size, e.g. (56 − 24) / 2 = 16. Integer division
        // drops the half for an odd difference: (57 − 24) / 2 = 16.
        return (fab.getCollapsedSize() - fab.getIconSize()) / 2;
    }

    @Override
    public int getCollapsedPaddingX() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.delegate;
        return (fab.getCollapsedSize() - fab.getIconSize()) / 2;
    }

    @Override
    public void onError(Exception e) {
        // Handles the same kinds as onPhotoResult. Every other kind forwards to the delegate's
        // resetView, and the exception itself is dropped.
        switch (kind) {
            case 3:
                AddPositionPresenter presenter = (AddPositionPresenter) ((PresenterCallback) this.delegate).presenter;
                if (AddPositionPresenter.hasDialog(presenter)) {
                    AddPositionDialog dialog = (AddPositionDialog) presenter.content;
                    // Show a nice error toast.
                    Toast.makeText(dialog.getContext(), R.string.position_add_error_msg, Toast.LENGTH_SHORT).show();
                }
                break;
            case 7:
                RefreshTask refreshTask = (RefreshTask) this.delegate;
                PlayerListViewModel playerListPresenter = (PlayerListViewModel) refreshTask.target;
                // The reorder error is shown whatever the board-mode preference is.
                playerListPresenter.showError(new ErrorMessage(R.string.change_players_order_error));
                break;
            case 10:
                RefreshTask refreshTask1 = (RefreshTask) ((DispatchHelper) this.delegate).target;
                BoardAnimationController boardPresenter = (BoardAnimationController) refreshTask1.target;
                // Same steps as the success path, but with the failure message. The board is
                // reloaded either way.
                boardPresenter.activity.savingDialog.dismiss();
                String message = App.instance.getApplicationContext().getString(R.string.board_edit_failure_message);
                boardPresenter.activity.showError(message);
                boardPresenter.activity.reloadBoard(refreshTask1.boardId, false);
                break;
            default:
                ((ListCallback) this.delegate).resetView();
                break;
        }
    }

    /**
     * Kind 26. The delegate is a slice starting at the buffer's current position. For example,
     * position 10 and limit 100 give a slice of capacity 90 whose index 0 is byte 10 of the
     * source.
     */
    public CallbackHolder(ByteBuffer buffer) {
        this.kind = 26;
        this.delegate = buffer.slice();
    }

    public CallbackHolder(Object o, int i) {
        this.kind = i;
        this.delegate = o;
    }

    /**
     * Only the interface is kept as delegate; the StubBase argument is not stored.
     */
    public CallbackHolder(StubBase o, IInterface i, int kind) {
        this.kind = kind;
        this.delegate = i;
    }

    /**
     * Kind 29. Builds a ComponentFactory from the component's context and preferences modules, a
     * SwitchingProvider over its data module, and three of its providers.
     */
    public CallbackHolder(AppComponent c) {
        this.kind = 29;

        DataModule mutableLiveData = c.dataModule;
        SwitchingProvider moduleProvider = new SwitchingProvider(mutableLiveData, 22);

        ApplicationContextModule applicationContextModule = c.applicationContextModule;
        SharedPreferencesModule sharedPreferencesModule = c.sharedPreferencesModule;
        DoubleCheckProvider provider0 = c.configProvider;
        DoubleCheckProvider provider8 = c.repositoryProvider;
        DoubleCheckProvider provider13 = c.clientProvider;

        this.delegate = new ComponentFactory(applicationContextModule, sharedPreferencesModule, moduleProvider, provider0, provider8, provider13);
    }

    @Override
    public ModelLoader build(final MultiModelLoaderFactory multiFactory) {
        final ModelLoader loader;
        switch (kind) {
            case 4:
                AssetManager assetManager = (AssetManager) this.delegate;
                loader = new AssetUriLoader(assetManager, this);
                break;
            default:
                Resources resources = (Resources) this.delegate;
                ModelLoader modelLoader =
                        multiFactory.build(Uri.class, AssetFileDescriptor.class);
                loader = new ResourceLoader(resources, modelLoader);
                break;
        }
        return loader;
    }

    @Override
    public void teardown() {
    }

    /**
     * Kind 0. Unlike getInstance, this constructor takes no lock itself.
     */
    public CallbackHolder(Context context) {
        this.kind = 0;
        AdsSettingsStore settings;

        // Reuses the shared AdsSettingsStore when it exists and creates it on first use.
        if (AdsSettingsStore.instance == null) {
            AdsSettingsStore.instance = new AdsSettingsStore(context);
        }
        settings = AdsSettingsStore.instance;

        this.delegate = settings;
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String str) {
        // Opens the asset at the given path as a file descriptor when the AssetUriLoader built in
        // build asks for it.
        return new FileDescriptorAssetPathFetcher(assetManager, str);
    }

    public ChannelSource buildRequest(String str, UploadHeaders headers, FileContent body, TransferOptions TransferOptions) {
        // The delegate must be a RequestClient. It and the transfer options are passed into
        // whichever request is built.
        RequestClient client = (RequestClient) this.delegate;
        if (!"POST".equalsIgnoreCase("put") && !"POST".equalsIgnoreCase("post")) {
            ImmutableGuard.throwIllegalArgument();
            return null;
        }
        if (body.getSize() != -1L && body.getSize() < 0L) {
            return new StreamingRequest(str, headers, body, client, TransferOptions);
        }
        return new BufferedRequest(str, "POST", headers, body, "", client, TransferOptions, false);
    }

    /**
     * Kind 19. The KeyboardController is created without a view and drives the given insets
     * controller directly.
     */
    public CallbackHolder(WindowInsetsController controller) {
        this.kind = 19;

        KeyboardController wic = new KeyboardController((View) null, 20);
        wic.insetsController = controller;
        this.delegate = wic;
    }

    public CallbackHolder(View view) {
        this.kind = 19;

        int sdk = Build.VERSION.SDK_INT;
        // WindowInsetsController exists from API 30, so newer devices get a KeyboardController
        // bound to the view. Older ones fall back to an InputController.
        if (sdk >= 30) {
            KeyboardController wic = new KeyboardController(view, 20);
            wic.view = view;
            this.delegate = wic;
        } else {
            this.delegate = new InputController(view, 20);
        }
    }

    public void hideView(View view) {
        // Only an attached view is hidden, but the callback always fires with 0.
        if (view.getParent() != null) view.setVisibility(View.GONE);

        // The delegate must be a VisibilityCallback.
        VisibilityCallback callback = (VisibilityCallback) this.delegate;
        callback.onVisibilityChanged(0);
    }

    @Override
    public void onEvent(WebViewConfiguration localAdWebViewConfiguration) {
        // The configuration is serialized and sent to the RemoteCallback delegate. A
        // RemoteException is logged and not rethrown.
        try {
            ((RemoteCallback) this.delegate).onResult(localAdWebViewConfiguration.serialize());
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
    }


    @Override
    public void onActivityResult(Object result) {
        Map<String, Boolean> map = (Map<String, Boolean>) result;

        FragmentManager parent = (FragmentManager) this.delegate;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList<Boolean> booleansList = new ArrayList<Boolean>(map.values());
        int[] grantResults = new int[booleansList.size()];
        for (int i = 0; i < booleansList.size(); i++) {
            grantResults[i] = ((Boolean) booleansList.get(i)).booleanValue() ? 0 : -1;
        }
        // The fragment manager's launch queue, its entries and its lookup by who are
        // package-private in the library, so they are reached reflectively.
        Object pending = ((ArrayDeque) readField(parent, FragmentManager.class, "mLaunchedFragments")).pollFirst();
        if (pending == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = (String) readField(pending, pending.getClass(), "mWho");

        // The fragment that made the request is found by its who string. If it is no longer known,
        // the result is dropped with a warning.
        Object fragment = callMethod(parent, FragmentManager.class, "findFragmentByWho", new Class<?>[] {String.class}, who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        // The request code comes from the same queue entry, so it matches the fragment just found.
        int requestCode = (Integer) readField(pending, pending.getClass(), "mRequestCode");
        ((Fragment) fragment).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable e) {
        ReportController handler = (ReportController) this.delegate;
        // Locking the handler makes concurrent crashes go through one at a time.
        synchronized (handler) {
            String message = "Handling uncaught exception \"" + e + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is built every time but logged only when debug
            // logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            CrashEventReceiver.notifyCrashOccurred();
            long currentTimeMillis = System.currentTimeMillis();
            // The report work runs on the common executor. The crashing thread then blocks until
            // it finishes, even on the main thread.
            Task task = handler.executors.common.submitTask(
                    new UncaughtExceptionTask(handler, currentTimeMillis, e, thread, settingsProvider));
            try {
                Utils.awaitEvenIfOnMainThread(task);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception ex) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex);
            }
        }
    }

    public void animateChangeForRecycler(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        // The delegate is the RecyclerView, and its item animator must be a DefaultItemAnimator.
        RecyclerView parent = (RecyclerView) this.delegate;

        boolean animationRunning = true;
        viewHolder.setIsRecyclable(false);
        DefaultItemAnimator changeAnimator = (DefaultItemAnimator) parent.getItemAnimator();
        // A move is animated only when preInfo exists and the left/top changed. In that case
        // postInfo must not be null. For example, pre (0,0) and post (0,100) move the item; a null
        // preInfo or an unchanged position animates it as an add.
        if (preInfo != null && !(preInfo.left == postInfo.left && preInfo.top == postInfo.top)) {
            animationRunning = changeAnimator.animateMove(
                    viewHolder,
                    preInfo.left,
                    preInfo.top,
                    postInfo.left,
                    postInfo.top
            );
        } else {
            // animateAdd resets the holder's animation, makes it invisible and queues it as a
            // pending addition.
            changeAnimator.animateAdd(viewHolder);
        }

        // After an add the flag stays true. After a move, runPendingAnimations is posted only if
        // animateMove returned true.
        if (animationRunning) {
            parent.postOnAnimation(parent.getItemAnimator()::runPendingAnimations);
        }
    }

    public void animateMoveForRecycler(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        // preInfo must not be null, since its left and top are read directly. A null postInfo
        // means the view's current left and top are used.
        RecyclerView parent = (RecyclerView) this.delegate;

        boolean isRemoved = true;
        // The recycler's scrap and the animating-view bookkeeping are package-private in the
        // library, so they are reached reflectively.
        callMethod(readField(parent, RecyclerView.class, "mRecycler"), RecyclerView.Recycler.class, "unscrapView", new Class<?>[] {RecyclerView.ViewHolder.class}, viewHolder);
        // The holder is taken out of the recycler's scrap and registered as animating before its
        // animation is queued.
        callMethod(parent, RecyclerView.class, "addAnimatingView", new Class<?>[] {RecyclerView.ViewHolder.class}, viewHolder);
        viewHolder.setIsRecyclable(false);
        DefaultItemAnimator moveAnimator = (DefaultItemAnimator) parent.getItemAnimator();

        int fromX = preInfo.left;
        int fromY = preInfo.top;
        View view = viewHolder.itemView;

        int toX = postInfo == null ? view.getLeft() : postInfo.left;
        int toY = postInfo == null ? view.getTop() : postInfo.top;

        if (!((Boolean) callMethod(viewHolder, RecyclerView.ViewHolder.class, "isRemoved", new Class<?>[0])) && (fromX != toX || fromY != toY)) {
            // The view is laid out at the target with its size kept. For example, toX 10 and width
            // 100 give left 10 and right 110.
            view.layout(toX, toY, view.getWidth() + toX, view.getHeight() + toY);
            // A removed holder, or one whose position did not change, is animated as a removal
            // instead.
            isRemoved = moveAnimator.animateMove(viewHolder, fromX, fromY, toX, toY);
        } else {
            // animateRemove resets the holder's animation and queues it as a pending removal.
            moveAnimator.animateRemove(viewHolder);
        }

        // Pending animations are posted after a removal, or after a move that animateMove
        // accepted.
        if (isRemoved) {
            parent.postOnAnimation(parent.getItemAnimator()::runPendingAnimations);
        }
    }

    @Override
    public void onPayload(RequestResult response) {
        ((WindowInsetsListener) this.delegate).handleResult((PayloadResult) response);
    }


    @Override
    public void onResponse(Object obj) {
        DataSourceHolder holder = (DataSourceHolder) this.delegate;
        SourceResult result = (SourceResult) obj;
        DataSource source = result.source;
        // A source that is present but not ready leaves state unchanged. A missing or ready source
        // sets state to 1.
        if (source != null && !source.isReady()) {
            return;
        }
        holder.state = 1;
    }

    @Override
    public Object getValue() {
        // Returns the delegate itself, whatever this instance was built with.
        return this.delegate;
    }

    @Override
    public long capacity2() {
        // For the ByteBuffer constructor, this is the number of bytes that remained in the source
        // buffer at construction.
        ByteBuffer buffer = (ByteBuffer) this.delegate;
        return buffer.capacity();
    }

    @Override
    public void onDataString(String serializedData) {
        ((WindowInsetsListener) this.delegate).handleData(JsonParser.parseString(serializedData));
    }

    // Reads a library field that has no public accessor.
    private static Object readField(Object owner, Class<?> type, String name) {
        try {
            // getDeclaredField searches only the given class, not its superclasses, so type must
            // be the declaring class. Any reflective failure surfaces as IllegalStateException.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Calls a library method that is not public.
    private static Object callMethod(Object owner, Class<?> type, String name, Class<?>[] types, Object... args) {
        try {
            // The parameter types must match the declared signature exactly. A missing method or a
            // failed invoke surfaces as IllegalStateException.
            Method method = type.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(owner, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
