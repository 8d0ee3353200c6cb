/*
 * Bundles an integer selector with two objects so that one instance can act as the callback for
 * many library and app interfaces. These include a Firebase component factory, task continuations,
 * a database transaction body, a critical section, a popup-menu listener, a result observer and a
 * supplier. Each interface method reads kind, casts target and payload to the types its branch
 * expects, and runs one small operation. An instance therefore only works for the methods and
 * kinds it was built for, and a mismatch shows up as a ClassCastException. The work covers DAO
 * writes, fetch-status bookkeeping in shared preferences, acknowledging document mutation batches,
 * size-gated cache garbage collection, and menu handling that updates views and posts EventBus
 * events.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.PopupMenu;
import android.view.Menu;
import org.greenrobot.eventbus.EventBus;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.data.models.Player;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.functions.FunctionsRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.protobuf.ByteString;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * Runs one of several small operations, selected by {@code kind}, on the two objects it was created with.
 */
public final class TaskDispatcher implements TaskExecutable, SynchronizationGuard.CriticalSection, ComponentFactory, SuccessContinuation, Continuation, ResultObserver, java.util.function.Function, DispatchTarget, java.util.function.Supplier, PopupMenu.OnMenuItemClickListener {
    /**
     * Chooses the branch inside each switching method. Any value without an explicit case runs
     * that method's default branch, so an unknown kind runs the default operation instead of
     * failing.
     */
    public final int kind;
    /**
     * Second operand, whose expected type depends on method and kind. For example, it is a folder
     * name String in call() kind 0 and a Size in call()'s default branch.
     */
    public final Object payload;
    /**
     * Primary object the operation acts on, such as a repository, fragment, cache or fetch call
     * that owns the state being changed.
     */
    public final Object target;

    /**
     * Takes the string before the kind and stores it as payload. In the other constructor, target
     * comes before payload, so the argument order differs between the two.
     */
    public TaskDispatcher(String str, int i, Object obj) {
        this.kind = i;
        this.payload = str;
        this.target = obj;
    }

    /**
     * Stores the arguments in parameter order after the kind: obj becomes target and obj2 becomes
     * payload.
     */
    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Ignores kind, so every instance forwards events the same way whatever selector it was built
     * with.
     */
    @Override
    public void dispatch(DispatchEvent event) {
        // Both objects must be DispatchTargets. The event reaches target first, then payload, and an
        // exception from target stops it from reaching payload.
        DispatchTarget first = (DispatchTarget) this.target;
        DispatchTarget second = (DispatchTarget) this.payload;
        first.dispatch(event);
        second.dispatch(event);
    }

    /**
     * Kind 7 wraps another component's factory in a trace section, kind 16 delegates both
     * ServiceProviders and the container to FunctionsRegistrar.a, and every other kind builds a
     * ContextResult.
     */
    @Override
    public Object create(ComponentContainer componentDescriptor) {
        Object contextResult;
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (i) {
            case 7:
                String str = (String) obj2;
                Component component = (Component) obj;
                try {
                    // The payload string is the trace label. The finally block ends the section
                    // even when the wrapped factory throws, which keeps begin and end calls paired
                    // on the calling thread.
                    Trace.beginSection(str);
                    return component.getFactory().create(componentDescriptor);
                } finally {
                    Trace.endSection();
                }
            case 16:
                return FunctionsRegistrar.a((ServiceProvider) obj, (ServiceProvider) obj2, componentDescriptor);
            default:
                String str2 = (String) obj2;
                // Fetches the Context from the container, passes it to the target extractor, and
                // pairs the extracted value with the payload name.
                contextResult = new ContextResult(str2, ((LibraryVersionComponent.VersionExtractor) obj).extract((Context) componentDescriptor.get(Context.class)));
                return contextResult;
        }
    }

    @Override
    public Object apply(Object obj) {
        ItemFilter itemFilter = (ItemFilter) this.target;
        Set set = (Set) this.payload;
        // Used as a predicate over documents. The || short-circuits, so the key set is only
        // consulted for documents the filter rejects.
        MutableDocument document = (MutableDocument) obj;
        // Keeps the document if the filter matches it, or if its key is in the payload set
        // even when the filter rejects it.
        return Boolean.valueOf(itemFilter.matches(document) || set.contains(document.key));
    }

    /**
     * Kinds 0, 6 and 14 are handled explicitly, and any other kind writes the workspace size;
     * every branch returns null. DAO failures such as SQLException propagate to the caller through
     * the throws clause.
     */
    @Override
    public Object call() throws Exception {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        DataRepository actionData;
        switch (i) {
            case 0:
                actionData = (DataRepository) obj2;
                // Inserts one new Folder built from the payload string.
                actionData.database.getFolderDao().create(new Folder((String) obj));
                return null;
            case 6:
                DataRepository rosterRepository = (DataRepository) obj2;
                ArrayList arrayList = (ArrayList) obj;
                Dao playerDao = rosterRepository.database.getPlayerDao();
                // callBatchTasks runs the BatchTask (built with selector 0, the DAO and the player
                // list) as a single batch on the player DAO rather than one call per row.
                playerDao.callBatchTasks(new BatchTask(0, playerDao, arrayList));
                return null;
            case 14:
                actionData = (DataRepository) obj2;
                Player player = (Player) obj;
                DatabaseHelper databaseHelper = actionData.database;
                // getClass() here only forces a NullPointerException if the helper is null, before
                // any write begins.
                databaseHelper.getClass();
                // With an image attached, the image row is inserted or updated before the player
                // update runs.
                if (player.getImage() != null) {
                    databaseHelper.getImageDao().createOrUpdate(player.getImage());
                } else {
                    // Without an image, the stored copy of the player is read by id. If that copy
                    // still has an image, the image row is deleted by its id.
                    Player player2 = (Player) databaseHelper.getPlayerDao().queryForSameId(player);
                    if (player2.getImage() != null) {
                        DeleteBuilder deleteBuilder = databaseHelper.getImageDao().deleteBuilder();
                        deleteBuilder.where().idEq(Integer.valueOf(player2.getImage().getId()));
                        deleteBuilder.delete();
                    }
                }
                // Both paths end with the player update, after the image row has been written or
                // removed.
                databaseHelper.getPlayerDao().update(player);
                return null;
            default:
                actionData = (DataRepository) obj2;
                Size size = (Size) obj;
                // Width and height are bound as parameters and only rows with timestamp 0 change.
                // For example, a 1080x1920 Size sets workspaceWidth 1080 and workspaceHeight 1920;
                // if no such row exists, nothing changes.
                actionData.database.getWritableDatabase().execSQL("UPDATE board SET workspaceWidth = ?, workspaceHeight = ? WHERE timestamp = 0", new Object[]{Integer.valueOf(size.getWidth()), Integer.valueOf(size.getHeight())});
                return null;
        }
    }

    /**
     * Ignores both kind and the previous step's result. Target must be the RemoteConfigStore and
     * payload the ConfigDefaults to install.
     */
    @Override
    public Task then(Object obj) {
        RemoteConfigStore configCache = (RemoteConfigStore) this.target;
        ConfigDefaults configSnapshot = (ConfigDefaults) this.payload;
        // The cached set is replaced under the cache's lock. The caller gets its own completed
        // task holding the same snapshot.
        synchronized (configCache) {
            configCache.setCached(configSnapshot);
        }
        return Tasks.forResult(configSnapshot);
    }

    /**
     * Kinds 9 and 10 are fetch-result steps, 11 handles a connection attempt, and 17 applies an
     * action to the task's result. Every other kind removes a pending request entry.
     */
    @Override
    public Object then(Task task) throws Exception {
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (i) {
            case 9:
                // Hands the finished task to the fetcher together with 0L and the payload HashMap.
                // Whatever the fetcher returns becomes this continuation's result.
                return ((RemoteConfigFetcher) obj3).handleFetchResult(task, 0L, (HashMap) obj2);
            case 10:
                RemoteConfigFetcher remoteConfigFetcher = (RemoteConfigFetcher) obj3;
                Date date = (Date) obj2;
                // Records the outcome in preferences without changing the task. Success stores
                // status -1 and the payload Date's time, a throttling failure stores 2, and any
                // other failure stores 1.
                if (task.isSuccessful()) {
                    ConfigMetadata preferenceStore = remoteConfigFetcher.metadata;
                    // Each edit is made while holding the metadata lock, and apply() persists it
                    // asynchronously.
                    synchronized (preferenceStore.lock) {
                        preferenceStore.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task with no exception, such as a cancelled one, leaves the stored
                    // status unchanged.
                    if (exception != null) {
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            ConfigMetadata preferenceStore2 = remoteConfigFetcher.metadata;
                            synchronized (preferenceStore2.lock) {
                                preferenceStore2.prefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            ConfigMetadata preferenceStore3 = remoteConfigFetcher.metadata;
                            synchronized (preferenceStore3.lock) {
                                preferenceStore3.prefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // Returns the same task, so later continuations still see its original result or
                // failure.
                return task;
            case 11:
                ConfigFetchCall configFetchCall = (ConfigFetchCall) obj3;
                Task connectionTask = (Task) obj2;
                Clock eventLogger = configFetchCall.logger;
                InputStream inputStream = null;
                InputStream inputStream2 = null;
                Integer num = null;
                try {
                    // A failed connection task is turned into an IOException so it follows the
                    // same catch path as a stream or status-code failure.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) connectionTask.getResult();
                    // The connection is kept on the call object so that the fetch task and the 403
                    // error-body read in finally can reach it.
                    configFetchCall.connection = httpURLConnection;
                    inputStream = httpURLConnection.getInputStream();
                    // Both streams are obtained before the status check so that finally can close
                    // whichever were opened.
                    inputStream2 = configFetchCall.connection.getErrorStream();
                    num = Integer.valueOf(configFetchCall.connection.getResponseCode());
                    // Only HTTP 200 sets status 8 under the call's lock, clears backoff and starts
                    // the fetch task. Any other code falls through to finally with num set.
                    if (num.intValue() == 200) {
                        synchronized (configFetchCall) {
                            configFetchCall.status = 8;
                        }
                        configFetchCall.stateHandler.setBackoffMetadata(0, ConfigMetadata.NO_BACKOFF_TIME);
                        configFetchCall.fetchTask = configFetchCall.createFetchTask(configFetchCall.connection);
                        configFetchCall.fetchTask.start();
                    }
                } catch (IOException e) {
                    // In realtime mode an IOException sets status 8 instead of being logged.
                    // Otherwise it is logged, and the retry decision is made in finally.
                    if (configFetchCall.realtime) {
                        synchronized (configFetchCall) {
                            configFetchCall.status = 8;
                        }
                    } else {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                    }
                } finally {
                    // Runs on every path: the streams are closed and the fetching flag is cleared
                    // under the call's lock before the outcome is chosen.
                    configFetchCall.closeStreams(inputStream, inputStream2);
                    synchronized (configFetchCall) {
                        configFetchCall.fetching = false;
                    }
                    // Retry unless running in realtime mode or the status code is known not to be retryable.
                    boolean retry = !configFetchCall.realtime && (num == null || ConfigFetchCall.isRetryable(num));
                    // When no status code was read, num is null. The check on the next branch
                    // tests for null before it unboxes num.
                    if (retry) {
                        // getClass() only checks that eventLogger is non-null. The saved time
                        // comes straight from System.currentTimeMillis.
                        eventLogger.getClass();
                        configFetchCall.saveLastFetch(new Date(System.currentTimeMillis()));
                    }
                    // Traced cases: null num always reaches onSuccess, and 200 reaches onSuccess.
                    // With realtime true and 500, retry is false, so onFailure runs. With realtime
                    // false, a non-200 code reaches onSuccess only when isRetryable accepts it.
                    if (retry || num == null || num.intValue() == 200) {
                        configFetchCall.onSuccess();
                    } else {
                        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                        // A 403 uses the body read from the connection's error stream as the
                        // message. Other codes keep the formatted text, for example "HTTP status
                        // code: 500".
                        String message = num.intValue() == 403 ? ConfigFetchCall.readErrorBody(configFetchCall.connection.getErrorStream()) : format;
                        new FirebaseRemoteConfigServerException(num.intValue(), message, FirebaseRemoteConfigException.Code.UNKNOWN);
                        configFetchCall.onFailure();
                    }
                }
                // Reached only when nothing escaped the try. The returned task always completes
                // with null, so the connection outcome is reported through onSuccess or onFailure,
                // not through the task.
                configFetchCall.connection = null;
                configFetchCall.fetchTask = null;
                return Tasks.forResult(null);
            case 17:
                ConnectionHolder connectionHolder = (ConnectionHolder) obj3;
                ActionRequest actionRequest = (ActionRequest) obj2;
                // getClass() only null-checks the holder. task.getResult() throws if the previous
                // task failed, which makes this continuation fail too.
                connectionHolder.getClass();
                // The action's result is wrapped in an already completed task.
                return Tasks.forResult(((ActionTarget) task.getResult()).applyAction(actionRequest, (ActionOptions) connectionHolder.options));
            default:
                // obj3 is Firebase Messaging's token request deduplicator; the class and its map of
                // pending requests are package-private in the library, so the map is read
                // reflectively.
                Object playerLists = obj3;
                String str = (String) obj2;
                // The payload key is removed while holding the owner's monitor, and the finished
                // task is passed through unchanged.
                synchronized (playerLists) {
                    ((Map) readField(playerLists, playerLists.getClass(), "getTokenRequests")).remove(str);
                }
                return task;
        }
    }

    /**
     * Kind 27 deletes events by id, and every other kind records dropped-event counts.
     */
    @Override
    public Object execute() {
        int i = this.kind;
        Object obj = this.payload;
        PresenterHolder presenterHolder = (PresenterHolder) this.target;
        switch (i) {
            case 27:
                ArrayList arrayList = (ArrayList) obj;
                EventDatabase eventDatabase = (EventDatabase) presenterHolder.primaryStore;
                eventDatabase.getClass();
                // The delete runs only when the list has at least one id. The ids are spliced into
                // the SQL text by idList rather than bound as parameters.
                if (arrayList.iterator().hasNext()) {
                    eventDatabase.getDatabase().compileStatement("DELETE FROM events WHERE _id in ".concat(EventDatabase.idList(arrayList))).execute();
                }
                return null;
            default:
                // Each String key is logged with its Integer count as the amount, with reason
                // INVALID_PAYLOD, in the secondary store. For example, a key mapped to 3 is logged
                // once with a count of 3.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    ((EventDatabase) presenterHolder.secondaryStore).logEvent((long) ((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Kind 12 fills the folder list, and every other kind toggles a label and a progress bar from
     * a Boolean result.
     */
    @Override
    public void onResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        TextView textView;
        ProgressBar progressBar;
        switch (i) {
            case 12:
                NewFolderFragment newFolderFragment = (NewFolderFragment) obj3;
                ProgressBar progressBar2 = (ProgressBar) obj2;
                List list = (List) obj;
                // The progress bar hides before the adapter is given the new list
                // and refreshed.
                progressBar2.setVisibility(View.GONE);
                FolderListAdapter folderListAdapter = newFolderFragment.adapter;
                folderListAdapter.items = list;
                // The adapter's items are replaced by the result list itself before refresh
                // redraws it.
                folderListAdapter.refresh();
                return;
            default:
                textView = (TextView) obj3;
                progressBar = (ProgressBar) obj2;
                Boolean bool = (Boolean) obj;
                // TRUE gives 0 (VISIBLE) to the text and hides the progress bar. FALSE or null
                // gives 8 (GONE) and leaves the progress bar as it was.
                int i2 = Boolean.TRUE.equals(bool) ? 0 : 8;
                textView.setVisibility(i2);
                if (Boolean.TRUE.equals(bool)) {
                    progressBar.setVisibility(View.GONE);
                }
                return;
        }
    }

    /**
     * Does not call the sink directly. It posts a PostRunnable (selector 3) holding the
     * controller, the payload sink and the item to the controller's handler, so delivery happens
     * later on that handler's thread.
     */
    public void postResult(IndexedItem indexedItem) {
        BillingFlowController billingFlowController = (BillingFlowController) this.target;
        billingFlowController.handler.post(new PostRunnable(3, billingFlowController, (ResultSink) this.payload, indexedItem));
    }

    /**
     * Kind 5 picks a sport, kind 22 handles rename, leave and delete on a record, and any other
     * kind handles row size and sort order. Returning false leaves the click unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int i = 0;
        int i2 = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i2) {
            case 5:
                SportsView sportFragment = (SportsView) obj2;
                Menu menuModel = ((PopupMenu) obj).getMenu();
                // The loop reuses i2 as its index, and kind is not read again afterwards. It
                // checks that the clicked item is one of this popup's items; if it is not, the
                // method returns false.
                for (i2 = 0; i2 < menuModel.size(); i2++) {
                    if (menuModel.getItem(i2).getItemId() == menuItem.getItemId()) {
                        // The item's order, not its id, is the sport index. It is stored on the
                        // selection and saved via putToHawk under PARAMETER_BOARD_SPORT.
                        int order = menuItem.getOrder();
                        sportFragment.selection.sport = order;
                        CommonUtils.putToHawk(order, "PARAMETER_BOARD_SPORT");
                        int variant = sportFragment.selection.getVariant();
                        TextView textView = sportFragment.sportLabel;
                        // Orders 0 to 4 pick soccer, rugby union, rugby league, gaelic football
                        // and australian football. Any other order leaves i at 0.
                        if (order != 0) {
                            if (order != 1) {
                                if (order != 2) {
                                    if (order != 3) {
                                        if (order == 4) {
                                            i = R.string.australian_football;
                                        }
                                    } else {
                                        i = R.string.gaelic_football;
                                    }
                                } else {
                                    i = R.string.rugby_league;
                                }
                            } else {
                                i = R.string.rugby_union;
                            }
                        } else {
                            i = R.string.soccer;
                        }
                        textView.setText(i);
                        PositionPicker positionPicker = sportFragment.positionPicker;
                        positionPicker.getClass();
                        // The position picker gets the current variant and is reset to the full
                        // PERMUTATION list before it refreshes.
                        positionPicker.variant = variant;
                        ArrayList arrayList = positionPicker.items;
                        arrayList.clear();
                        arrayList.addAll(PermutationTable.PERMUTATION);
                        positionPicker.refresh();
                        FieldTypeAdapter fieldTypeAdapter = sportFragment.patternPicker;
                        fieldTypeAdapter.variant = order;
                        fieldTypeAdapter.patternStyle = variant;
                        List list = fieldTypeAdapter.fieldTypes;
                        list.clear();
                        // Sport 0 gets ALL_VALUES field types, and every other sport gets
                        // SUBSET_VALUES.
                        list.addAll(order == 0 ? IntegerConstants.ALL_VALUES : IntegerConstants.SUBSET_VALUES);
                        fieldTypeAdapter.notifyDataSetChanged();
                        // A LayoutEvent carrying the new sport and current variant is posted on
                        // the default EventBus for its subscribers.
                        LayoutEvent layoutEvent = new LayoutEvent();
                        layoutEvent.sport = order;
                        layoutEvent.variant = variant;
                        EventBus.getDefault().post(layoutEvent);
                        return true;
                    }
                }
                return false;
            case 22:
                BoardViewModel boardViewModel = (BoardViewModel) obj2;
                TokenRecord tokenRecord = (TokenRecord) obj;
                i2 = menuItem.getItemId();
                if (i2 == R.id.action_rename) {
                    // The rename field starts with the record's tokenType and the cursor at its
                    // end, because select-all on focus is off.
                    EditText editText = new EditText(boardViewModel.requireContext());
                    editText.setHint(R.string.chat_rename_placeholder);
                    editText.setText(tokenRecord.tokenType);
                    editText.setSelectAllOnFocus(false);
                    if (editText.getText() != null) {
                        editText.setSelection(editText.getText().length());
                    }
                    // margin_large pads the left, right and top, with the top getting half. For
                    // example, 32px gives padding 32, 16, 32, 0.
                    i = boardViewModel.getResources().getDimensionPixelSize(R.dimen.margin_large);
                    FrameLayout frameLayout = new FrameLayout(boardViewModel.requireContext());
                    frameLayout.setPadding(i, i / 2, i, 0);
                    frameLayout.addView(editText);
                    // Saving goes to RenameListener (selector 0) with the fragment, field and
                    // record. Cancel has no listener and just closes the dialog.
                    new AlertDialog.Builder(boardViewModel.requireContext()).setTitle(R.string.chat_rename_title).setView(frameLayout).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.save, new RenameListener(0, boardViewModel, editText, tokenRecord)).show();
                } else if (i2 == R.id.action_leave) {
                    // Leave and delete share ConversationClickListener, told apart by the last
                    // argument, 0 or 1.
                    new AlertDialog.Builder(boardViewModel.requireContext()).setTitle(R.string.chat_leave_title).setMessage(R.string.chat_leave_message).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.chat_leave, new ConversationClickListener(boardViewModel, tokenRecord, 0)).show();
                } else if (i2 == R.id.action_delete) {
                    new AlertDialog.Builder(boardViewModel.requireContext()).setTitle(R.string.chat_delete_title).setMessage(R.string.chat_delete_message).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.chat_delete, new ConversationClickListener(boardViewModel, tokenRecord, 1)).show();
                } else {
                    return false;
                }
                return true;
            default:
                BoardsTacticsFragment boardsTacticsFragment = (BoardsTacticsFragment) obj2;
                AppPreferences appPreferences = (AppPreferences) obj;
                // Both row-size items share one branch, and compact_rows is true only for small
                // rows. The "playbook_row_layout" result afterwards tells the nested screens to re-apply it.
                if (menuItem.getItemId() == R.id.playbook_large_rows || menuItem.getItemId() == R.id.playbook_small_rows) {
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so screens reading compact_rows after the fragment result see the new value.
                    appPreferences.preferences.edit().putBoolean("compact_rows", menuItem.getItemId() == R.id.playbook_small_rows).apply();
                    boardsTacticsFragment.getChildFragmentManager().setFragmentResult("playbook_row_layout", new Bundle());
                } else if (menuItem.getItemId() == R.id.sort_newest_first) {
                    EventBus.getDefault().post(new SortChangedEvent(SortOrder2.NEWEST));
                } else if (menuItem.getItemId() == R.id.sort_oldest_first) {
                    EventBus.getDefault().post(new SortChangedEvent(SortOrder2.OLDEST));
                } else if (menuItem.getItemId() == R.id.sort_name_asc) {
                    EventBus.getDefault().post(new SortChangedEvent(SortOrder2.NAME_ASC));
                } else if (menuItem.getItemId() != R.id.sort_name_desc) {
                    return false;
                } else {
                    EventBus.getDefault().post(new SortChangedEvent(SortOrder2.NAME_DESC));
                }
                return true;
        }
    }

    /**
     * Kind 20 acknowledges a written mutation batch and returns the processed documents. Every
     * other kind runs size-gated garbage collection and returns a GcResult.
     */
    @Override
    public Object get() {
        int i = this.kind;
        Object obj = this.payload;
        ResultHolder resultHolder = (ResultHolder) this.target;
        switch (i) {
            case 20: {
                PopupMenuBuilder popupMenuBuilder = (PopupMenuBuilder) obj;
                MutationBatchData mutationBatch = (MutationBatchData) popupMenuBuilder.batch;
                List list = (List) popupMenuBuilder.results;
                MutationQueue localStore = (MutationQueue) resultHolder.localStore;
                ByteString queryView = (ByteString) popupMenuBuilder.queryView;
                localStore.getClass();
                queryView.getClass();
                // The payload's stream token is stored and persisted before any document in the
                // batch is touched; the getClass() calls above only null-check.
                localStore.lastStreamToken = queryView;
                localStore.writeMetadata();
                DocumentOverlay documentOverlay = (DocumentOverlay) resultHolder.overlay;
                HashSet keys = mutationBatch.getKeys();
                List list2 = mutationBatch.mutations;
                for (DocumentKey documentKey : (HashSet<DocumentKey>) keys) {
                    MutableDocument lookup = documentOverlay.lookup(documentKey);
                    // Every key in the batch must have a version in versionMap, and checkState
                    // fails otherwise.
                    SnapshotVersion snapshotVersion = (SnapshotVersion) ((Map) popupMenuBuilder.versionMap).get(documentKey);
                    SharedUtils.checkState(snapshotVersion != null, "docVersions should contain every doc in the write.");
                    // Applies mutations only when the stored document is older than the
                    // acknowledged version. For example, stored 5 against acknowledged 7 applies,
                    // while 7 against 7 is skipped.
                    if (lookup.version.compareTo(snapshotVersion) < 0) {
                        int size = list2.size();
                        // Mutations and results are paired by index, so their lengths must match.
                        // Each mutation for this document's key is applied with its own result.
                        SharedUtils.checkState(list.size() == size, "Mismatch between mutations length (%d) and results length (%d)", Integer.valueOf(size), Integer.valueOf(list.size()));
                        for (int i4 = 0; i4 < size; i4++) {
                            Mutation mutation = (Mutation) list2.get(i4);
                            if (mutation.key.equals(lookup.key)) {
                                mutation.applyToRemoteDocument(lookup, (MutationResult) list.get(i4));
                            }
                        }
                        // Only a document that is valid after the mutations are applied gets its
                        // version set to the SnapshotVersion held in menu.
                        if (lookup.isValidDocument()) {
                            documentOverlay.updateVersion(lookup, (SnapshotVersion) popupMenuBuilder.menu);
                        }
                    }
                }
                ((MutationQueue) resultHolder.localStore).removeBatch(mutationBatch);
                ((MutationQueue) resultHolder.localStore).performConsistencyCheck();
                ((OverlayCache) resultHolder.overlayCache).removeOverlaysForBatchId(mutationBatch.batchId);
                // Once the batch and its overlays are removed, the keys whose result carried
                // transform results are collected. Only those keys are reapplied from the base
                // view restricted to them.
                DocumentOverlay documentView = (DocumentOverlay) resultHolder.documentView;
                HashSet hashSet2 = new HashSet();
                for (int i3 = 0; i3 < list.size(); i3++) {
                    if (!((MutationResult) list.get(i3)).transformResults.isEmpty()) {
                        hashSet2.add(((Mutation) list2.get(i3)).key);
                    }
                }
                documentView.applyOverlay(((DocumentOverlay) documentView.base).restrictTo(hashSet2));
                // Processing covers every key in the batch, not only the transformed ones.
                return ((DocumentOverlay) resultHolder.documentView).process(mutationBatch.getKeys());
            }
            default: {
                GcRequest gcRequest = (GcRequest) obj;
                SparseArray sparseArray = (SparseArray) resultHolder.sizeCache;
                GcPersistence gcPersistence = (GcPersistence) gcRequest.persistence;
                SqlStorage sqlStorage = (SqlStorage) gcPersistence.storage;
                Long pageCount;
                // page_count times page_size gives the database size in bytes. For example, 30000
                // pages of 4096 bytes is 122880000, which is above the 104857600 threshold, so
                // collection proceeds.
                try (Cursor openCursor = sqlStorage.query("PRAGMA page_count").openCursor()) {
                    pageCount = openCursor.moveToFirst() ? Long.valueOf(openCursor.getLong(0)) : null;
                }
                long longValue = pageCount;
                Long pageSize;
                try (Cursor openCursor = sqlStorage.query("PRAGMA page_size").openCursor()) {
                    pageSize = openCursor.moveToFirst() ? Long.valueOf(openCursor.getLong(0)) : null;
                }
                long longValue2 = pageSize * longValue;
                // Below the threshold nothing is removed and an empty GcResult is returned.
                if (longValue2 < 104857600L) {
                    SharedUtils.log(1, "LruGarbageCollector", "Garbage collection skipped; Cache size " + longValue2 + " is lower than threshold 104857600");
                    return new GcResult();
                }
                long currentTimeMillis = System.currentTimeMillis();
                SqlStorage countStorage = (SqlStorage) gcPersistence.storage;
                long sequenceNumber = countStorage.targetCache.sequenceNumber;
                Long orphanedCount;
                try (Cursor openCursor = countStorage.query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").openCursor()) {
                    orphanedCount = openCursor.moveToFirst() ? Long.valueOf(openCursor.getLong(0)) : null;
                }
                // Collect a tenth of all sequence numbers, at most 1000.
                int count = (int) (0.1F * (orphanedCount + sequenceNumber));
                // For example, 200 orphaned documents plus sequence number 4800 gives 0.1 times
                // 5000, which is 500. A total of 20000 would give 2000, which is capped to 1000;
                // the float product is truncated by the int cast.
                if (count > 1000) {
                    SharedUtils.log(1, "LruGarbageCollector", IteratorUtils.prefixed(count, "Capping sequence numbers to collect down to the maximum of 1000 from "));
                    count = 1000;
                }
                long currentTimeMillis1 = System.currentTimeMillis();
                long upperBound;
                // With nothing to collect, the bound is -1, so the later <= ? queries only match
                // rows whose sequence number is -1 or lower.
                if (count == 0) {
                    upperBound = -1L;
                } else {
                    // Both collectors feed one queue sized to count, so target and
                    // orphaned-document sequence numbers compete together. The head of its heap
                    // after both passes becomes the upper bound.
                    SequenceNumberQueue sequenceNumberQueue = new SequenceNumberQueue(count, 1);
                    TopKCollector targetCollector = new TopKCollector(0, sequenceNumberQueue);
                    TargetStore targetStore = ((SqlStorage) gcPersistence.storage).targetCache;
                    try (Cursor openCursor = ((SqlStorage) targetStore.storage).query("SELECT target_proto FROM targets").openCursor()) {
                        while (openCursor.moveToNext()) {
                            targetCollector.accept(targetStore.decode(openCursor.getBlob(0)));
                        }
                    }
                    TopKCollector documentCollector = new TopKCollector(1, sequenceNumberQueue);
                    try (Cursor openCursor = ((SqlStorage) gcPersistence.storage).query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0").openCursor()) {
                        while (openCursor.moveToNext()) {
                            documentCollector.accept(openCursor.getLong(0));
                        }
                    }
                    upperBound = (Long) ((PriorityQueue) sequenceNumberQueue.heap).peek();
                }
                Object[] args = new Object[1];
                long currentTimeMillis2 = System.currentTimeMillis();
                TargetStore targetStore2 = ((SqlStorage) gcPersistence.storage).targetCache;
                int[] removedTargets = new int[1];
                SqlStatement targetQuery = ((SqlStorage) targetStore2.storage).query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                args[0] = upperBound;
                targetQuery.bind(args);
                // TargetRemovalConsumer (selector 2) gets the target store, the size cache and a
                // one-element array from which the removed count is read. flush() is called once
                // after all rows are handled.
                targetQuery.forEach(new TargetRemovalConsumer(2, targetStore2, sparseArray, removedTargets));
                targetStore2.flush();
                int targetsRemoved = removedTargets[0];
                long currentTimeMillis3 = System.currentTimeMillis();
                SqlStorage documentStorage = (SqlStorage) gcPersistence.storage;
                // One-element arrays let the consumer carry the removed count and the last seen
                // path from one page to the next.
                int[] removedDocuments = new int[1];
                ArrayList arrayList = new ArrayList<>();
                ResourcePath[] lastPath = {ResourcePath.EMPTY};
                SqlStatement documentQuery;
                // Remove orphaned documents in pages of 100 until a page comes back short.
                do {
                    documentQuery = documentStorage.query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?");
                    // path > ? resumes after the last path of the previous page. lastPath starts
                    // at the empty path, and the consumer advances it.
                    documentQuery.bind(upperBound, CommonUtils.encodeResourcePath(lastPath[0]), 100);
                } while (documentQuery.forEach(new CountingKeyConsumer(gcPersistence, removedDocuments, arrayList, lastPath, 0)) == 100);
                // Collected paths are deleted in one batch after paging stops, not page by page.
                documentStorage.connection.deleteBatch(arrayList);
                int documentsRemoved = removedDocuments[0];
                long currentTimeMillis4 = System.currentTimeMillis();
                // The log splits the time into counting, choosing sequence numbers, removing
                // targets and removing documents, and the total spans all four.
                String summary = new StringBuilder("LRU Garbage Collection:\n\tCounted targets in ").append(currentTimeMillis1 - currentTimeMillis).append("ms\n").toString();
                Locale locale = Locale.ROOT;
                SharedUtils.log(1, "LruGarbageCollector", summary.concat("\tDetermined least recently used " + count + " sequence numbers in " + (currentTimeMillis2 - currentTimeMillis1) + "ms\n").concat("\tRemoved " + targetsRemoved + " targets in " + (currentTimeMillis3 - currentTimeMillis2) + "ms\n").concat("\tRemoved " + documentsRemoved + " documents in " + (currentTimeMillis4 - currentTimeMillis3) + "ms\n").concat("Total Duration: " + (currentTimeMillis4 - currentTimeMillis) + "ms"));
                // A fresh GcResult is returned here just as on the skip path.
                return new GcResult();
            }
        }
    }

    // Reads a library field that has no public accessor.
    private static Object readField(Object owner, Class<?> type, String name) {
        // getDeclaredField only searches the given class, not its superclasses, and setAccessible
        // allows a private field to be read. Any reflection failure is rethrown as an unchecked
        // IllegalStateException.
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
