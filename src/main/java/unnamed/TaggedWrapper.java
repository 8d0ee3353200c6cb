/*
 * Carries many unrelated behaviours in one class: each constructor sets the kind tag and usually
 * the value object, and every method casts value to the type its behaviour needs. A method used on
 * a wrapper built for a different kind fails with a ClassCastException. handleResult and onFailure
 * branch on kind 13, where a board is uploaded to Firebase Storage and shared into a conversation,
 * against every other kind, where a loaded position fills the add-position dialog. Other groups of
 * methods read big-endian data from a ByteBuffer, store strings in SharedPreferences, collect Room
 * migrations, read Crashlytics' cached settings, query players placed on a board, handle Google
 * credential callbacks and turn remote-config strings into a paywall configuration. getInstance
 * lazily creates one shared kind-0 wrapper around the Google Sign-In storage.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.credentials.Credential;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.room.migration.Migration;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.data.models.Position;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedWrapper implements ValueResultHandler, FolderListCallbacks, ResourceLoader, ByteReader, ModelLoaderFactory,
        ProfileDiagnostics, ScaleTarget, OnFailureListener, ThumbnailSource,
        NameMatcher, ComponentLookup, PairConsumer, AdFutureSource, TimestampedListener {
    /**
     * The only column queryThumbnail asks for: MediaStore's data column, which holds the
     * thumbnail's file path.
     */
    public static final String[] DATA_PROJECTION = {"_data"};
    public static final Object LOCK = new Object();
    public static final Object SECOND_LOCK = new Object();
    public static TaggedWrapper altInstance;
    /**
     * Shared kind-0 wrapper, created on the first getInstance call and reused after that.
     */
    public static TaggedWrapper instance;
    // Selects which of the merged behaviours this instance carries out.
    public final int kind;
    /**
     * The object the current kind works on. Its runtime type depends on the constructor used, and
     * methods cast it without checking.
     */
    public Object value;

    /**
     * Builds kind 0 around the Google Sign-In Storage for this context. The saved default account
     * and options are read once here and the results are discarded; clearPreferences later works
     * on the same Storage.
     */
    public TaggedWrapper(Context context) {
        this.kind = 0;
        Storage instance2 = Storage.getInstance(context);
        this.value = instance2;
        instance2.getSavedDefaultGoogleSignInAccount();
        instance2.getSavedDefaultGoogleSignInOptions();
    }

    /**
     * Sets only the kind. value stays null and the boolean is ignored, so this suits methods that
     * never touch value, such as logCompressedDiagnostic, getDataClass or loadDrawable.
     */
    public TaggedWrapper(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 9: value becomes the Crashlytics settings JSON file among the store's common files;
     * readCachedSettings reads it.
     */
    public TaggedWrapper(FileStore fileStore) {
        this.kind = 9;
        this.value = fileStore.getCommonFile("com.crashlytics.settings.json");
    }

    /**
     * Kind 10: the buffer feeds readUnsignedByte, readUInt16, readBytes and skip. Setting the
     * order changes the caller's own buffer object, not a copy.
     */
    public TaggedWrapper(ByteBuffer byteBuffer) {
        this.kind = 10;
        this.value = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * The caller chooses both kind and value and must pair them so that the methods used for that
     * kind get the type they cast to.
     */
    public TaggedWrapper(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Kind 21: mode 0 opens a private preferences file with this name; matches writes to it and
     * normalize reads from it.
     */
    public TaggedWrapper(Context context, String str) {
        this.kind = 21;
        this.value = context.getSharedPreferences(str, 0);
    }

    /**
     * Kind 20 gets the map used by addMigration, and kind 27 a mutable list. Every other kind
     * starts from the empty ByteString.
     */
    public TaggedWrapper(int i) {
        this.kind = i;
        switch (i) {
            case 20:
                this.value = new LinkedHashMap();
                return;
            case 27:
                this.value = new ArrayList();
                return;
            default:
                com.google.protobuf.ByteString empty = com.google.protobuf.ByteString.EMPTY;
                byte[] emptyBytes = com.google.protobuf.Internal.EMPTY_BYTE_ARRAY;
                this.value = empty;
                return;
        }
    }

    /**
     * Kind 22: getClass throws a NullPointerException when helper is null, so a null helper is
     * never stored; findComponent uses it.
     */
    public TaggedWrapper(id3 helper) {
        this.kind = 22;
        helper.getClass();
        this.value = helper;
    }

    /**
     * Kind 3: the builder's a, b and c fields are cast to a Context and two Strings. A null keyset
     * name stops construction with an exception.
     */
    public TaggedWrapper(d40 builder) {
        this.kind = 3;
        Context context = (Context) builder.a;
        String keysetName = (String) builder.b;
        String prefFileName = (String) builder.c;
        if (keysetName == null) {
            tm3.h("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // With no file name the default preferences of the application context are used, otherwise
        // a private file of that name; the editor opened here is never committed.
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        // getKeysetHandle later locks this object and reads from it.
        this.value = (eh6) builder.H;
    }

    /**
     * Kind 2: context and config are null-checked through getClass before the component is built.
     * fetchStringOrDefault, fetchStringForView and forwardMotionEvent cast the stored result back
     * to gx6.
     */
    public TaggedWrapper(Context context, hp5 config, ix6 delegate) {
        this.kind = 2;
        context.getClass();
        config.getClass();
        e36 component = new e36(config, context, delegate);
        this.value = (gx6) ((cv7) component.m).zzb();
    }

    /**
     * Kind 27: a non-empty list is wrapped in a read-only view rather than copied, so later
     * changes to the caller's list still show through it. An empty list is replaced by the shared
     * immutable empty list.
     */
    public TaggedWrapper(ArrayList list) {
        this.kind = 27;
        if (!list.isEmpty()) {
            this.value = Collections.unmodifiableList(list);
        } else {
            this.value = Collections.EMPTY_LIST;
        }
    }

    /**
     * A null or empty array gives an empty list. A null element still adds a blank entry, so
     * entries keep the array's positions. Its rawUserInfo is always left null.
     */
    public static TaggedWrapper fromJsonArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray != null && jsonArray.length() != 0) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                ProviderUserInfo userInfo;
                if (item == null) {
                    userInfo = new ProviderUserInfo();
                } else {
                    // optString gives "" for a missing key, and emptyToNull turns "" into null, so
                    // a missing field and an empty one both end up null; for example {"email":""}
                    // leaves email null.
                    String federatedId = Strings.emptyToNull(item.optString("federatedId"));
                    String displayName = Strings.emptyToNull(item.optString("displayName"));
                    String photoUrl = Strings.emptyToNull(item.optString("photoUrl"));
                    String providerId = Strings.emptyToNull(item.optString("providerId"));
                    String phoneNumber = Strings.emptyToNull(item.optString("phoneNumber"));
                    String email = Strings.emptyToNull(item.optString("email"));
                    userInfo = new ProviderUserInfo();
                    userInfo.federatedId = federatedId;
                    userInfo.displayName = displayName;
                    userInfo.photoUrl = photoUrl;
                    userInfo.providerId = providerId;
                    userInfo.rawUserInfo = null;
                    userInfo.phoneNumber = phoneNumber;
                    userInfo.email = email;
                }
                arrayList.add(userInfo);
            }
            // Goes through the ArrayList constructor, so the returned kind-27 wrapper holds a
            // read-only view of the collected entries.
            return new TaggedWrapper(arrayList);
        }
        return new TaggedWrapper(new ArrayList());
    }

    /**
     * A static synchronized method and a block on TaggedWrapper.class take the same monitor, so
     * only one caller can create the instance. Only the first call's context is used, and it is
     * the application context. Later calls ignore their argument and return the existing wrapper.
     */
    public static synchronized TaggedWrapper getInstance(Context context) {
        TaggedWrapper orCreate;
        synchronized (TaggedWrapper.class) {
            Context applicationContext = context.getApplicationContext();
            orCreate = instance;
            if (orCreate == null) {
                orCreate = new TaggedWrapper(applicationContext);
                instance = orCreate;
            }
        }
        return orCreate;
    }

    /**
     * Only works on the kind-0 wrapper, whose value is the sign-in Storage; it clears what that
     * Storage has saved.
     */
    public final synchronized void clearPreferences() {
        Storage storage = (Storage) this.value;
        storage.clear();
    }

    @Override
    public void handleResult(Object o) {
        switch (this.kind) {
            case 13: {
                // Kind 13 shares a board into the conversation held by the container. Loading is
                // switched on before any check, and each failure goes to resultConsumer, which
                // handles loading and error reporting from then on.
                BoardData boardData = (BoardData) o;
                DispatchHelper dispatchHelper = (DispatchHelper) this.value;
                ComponentContainer2 componentContainer2 = (ComponentContainer2) dispatchHelper.target;
                componentContainer2.setLoading(true);
                DispatchRunnable dispatchRunnable = new DispatchRunnable(dispatchHelper, 12);
                ResultConsumer resultConsumer = new ResultConsumer(dispatchHelper, 1);
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                // The login check comes first, so a logged-out user with a null board gets the
                // login message.
                if (currentUser == null) {
                    resultConsumer.accept("User is not logged in");
                } else if (boardData == null) {
                    resultConsumer.accept("Board is null");
                } else {
                    String senderUid = currentUser.getUid();
                    String recipientUid = componentContainer2.conversationId;
                    // document() with no path makes a new message reference with a fresh id before
                    // anything is written. That id also names the uploaded file, so the message
                    // and the file share it.
                    DocumentReference messageRef = FirebaseFirestore.getInstance().collection("conversations").document(recipientUid).collection("messages").document();
                    String generateInvoiceId = messageRef.getId();
                    byte[] exportBoard;
                    try {
                        // If packing throws, the error text, or "Unknown error" when the exception
                        // has no message, is reported and nothing is uploaded.
                        exportBoard = BoardShareCodec.packBoardShareJson(boardData);
                    } catch (Exception e) {
                        String message = e.getMessage() != null ? e.getMessage() : "Unknown error";
                        resultConsumer.accept("Board export failed: ".concat(message));
                        return;
                    }
                    // For conversation "c1" and message id "m7" the path is
                    // exerciseShares/c1/m7.json.
                    String invoicePath = "exerciseShares/" + recipientUid + "/" + generateInvoiceId + ".json";
                    StorageReference trackInvoice = FirebaseStorage.getInstance().getReference().child(invoicePath);
                    com.google.android.gms.common.internal.Preconditions.checkArgument(exportBoard != null, "bytes cannot be null");
                    // The file store keeps the bytes as they are; the JSON content type has no
                    // place in it.
                    UploadTask uploadTask = trackInvoice.putBytes(exportBoard);
                    // The success listener receives everything the next step needs: the message
                    // reference, the storage reference, the bytes, the board and the sender id.
                    ShareUploadListener successListener = new ShareUploadListener(componentContainer2, invoicePath, exportBoard, senderUid, boardData, messageRef, dispatchRunnable, trackInvoice, resultConsumer);
                    uploadTask.addOnSuccessListener(successListener);
                    ShareFailureListener errorListener = new ShareFailureListener(componentContainer2, resultConsumer);
                    uploadTask.addOnFailureListener(errorListener);
                }
                return;
            }
            default: {
                // Every kind other than 13 takes a loaded position. Nothing changes unless the
                // presenter is attached; a found position fills the name field, and a null one
                // closes the dialog.
                Position position = (Position) o;
                AddPositionPresenter addPositionPresenter = ((AddPositionPresenter) ((DispatchHelper) this.value).target);
                if (AddPositionPresenter.isAttached(addPositionPresenter)) {
                    AddPositionDialog addPositionDialog = ((AddPositionDialog) addPositionPresenter.data);
                    if (position != null) {
                        addPositionDialog.nameInput.setText(position.getName());
                    } else {
                        addPositionDialog.dismissInternal(false, false);
                    }
                }
                return;
            }
        }
    }

    /**
     * Locks this wrapper first and then the kind-3 keyset manager, so the handle is built from the
     * manager's current keyset while both monitors are held.
     */
    public final synchronized mf5 getKeysetHandle() throws GeneralSecurityException {
        mf5 handle;
        eh6 keysetManager = (eh6) this.value;
        synchronized (keysetManager) {
            handle = mf5.h((da4) ((y94) keysetManager.b).b());
        }
        return handle;
    }

    /**
     * Does nothing when there is no delegate. A RemoteException from the delegate is logged and
     * not thrown.
     */
    public final void setMediaContent() {
        id5 delegate = ((i82) this.value).b;
        if (delegate == null) {
            return;
        }
        try {
            delegate.W(null);
        } catch (RemoteException e) {
            AdLog.g("Unable to call setMediaContent on delegate", e);
        }
    }

    public final String fetchStringOrDefault(Context context) {
        gx6 client = (gx6) this.value;
        yx6 tracker = client.e;
        boolean wrapFuture = client.l;
        d37 reporter = client.d;
        long lastFetchTime = client.i;
        // A cached answer is allowed only when client.j is set and at most k milliseconds have
        // passed since the last fetch. For example, with k = 60000 and a fetch 30 s ago, the wait
        // is client.h rather than client.f.
        boolean useCached = client.j && System.currentTimeMillis() - lastFetchTime <= client.k;
        gx2 span = reporter.a(3);
        ly6 source = client.a;
        java.util.concurrent.Executor executor = com.google.common.util.concurrent.MoreExecutors.directExecutor();
        // The transform runs on the thread that completes the source. When client.l is set, the
        // source is wrapped so that cancelling the transformed future does not cancel the source.
        ListenableFuture future = com.google.common.util.concurrent.Futures.transform(wrapFuture ? com.google.common.util.concurrent.Futures.nonCancellationPropagating(source.a()) : source.a(), new l25(15, client, context), executor);
        try {
            span.g();
            return (String) future.get(useCached ? client.h : client.f, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            // Only the wrapped form is cancelled on timeout; the unwrapped future is left running.
            if (wrapFuture) {
                future.cancel(false);
            }
            // Within the cache window a timeout falls back to a value built from the last fetch
            // time. Outside it, code 56 is reported and "17" is returned.
            if (useCached) {
                return ((j07) client.g.zzb()).a(lastFetchTime);
            }
            reporter.b(56);
            return Integer.toString(17);
        } catch (ExecutionException e2) {
            Throwable cause = e2.getCause();
            // Any failure inside the future yields "3" after its cause, or the wrapper when there
            // is no cause, is recorded on the span.
            span.h(cause != null ? cause : e2);
            return Integer.toString(3);
        } catch (InterruptedException e3) {
            // Restores the interrupt flag so callers higher up can still see it, and returns an
            // empty string.
            Thread.currentThread().interrupt();
            span.h(e3);
            return "";
        } catch (Throwable t) {
            span.h(t);
            throw t;
        } finally {
            span.i();
            tracker.zzb();
        }
    }

    /**
     * Follows the same steps as fetchStringOrDefault, but always waits client.f milliseconds, has
     * no cached fallback, reports code 58 on timeout, opens the span with 5 and passes str and
     * view into the transform.
     */
    public final String fetchStringForView(Context context, String str, View view) {
        gx6 client = (gx6) this.value;
        yx6 tracker = client.e;
        d37 reporter = client.d;
        gx2 span = reporter.a(5);
        boolean wrapFuture = client.l;
        ly6 source = client.a;
        java.util.concurrent.Executor executor = com.google.common.util.concurrent.MoreExecutors.directExecutor();
        ListenableFuture future = com.google.common.util.concurrent.Futures.transform(wrapFuture ? com.google.common.util.concurrent.Futures.nonCancellationPropagating(source.a()) : source.a(), new jh5(client, context, str, view, 8), executor);
        try {
            span.g();
            return (String) future.get(client.f, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            if (wrapFuture) {
                future.cancel(false);
            }
            reporter.b(58);
            return Integer.toString(17);
        } catch (ExecutionException e2) {
            Throwable cause = e2.getCause();
            span.h(cause != null ? cause : e2);
            return Integer.toString(3);
        } catch (InterruptedException e3) {
            Thread.currentThread().interrupt();
            span.h(e3);
            return "";
        } catch (Throwable t) {
            span.h(t);
            throw t;
        } finally {
            span.i();
            tracker.zzb();
        }
    }

    public final void forwardMotionEvent(MotionEvent motionEvent) {
        wy6 signals = ((gx6) this.value).b;
        // The collector is looked up on each call. When it is absent, code 54 is reported and the
        // event is dropped.
        ty6 collector = (ty6) signals.f.get();
        if (collector == null) {
            signals.e.b(54);
        } else {
            collector.c(motionEvent);
        }
    }

    /**
     * Updates the progress bar and shows the toast only while a view is attached.
     */
    @Override
    public final void onError(FolderLoadError error) {
        AddPositionPresenter addPositionPresenter = (AddPositionPresenter) this.value;
        if (addPositionPresenter.isViewAttached()) {
            ((FoldersFragment) addPositionPresenter.view).progressBar.setVisibility(View.GONE);
            FoldersFragment fragment = (FoldersFragment) addPositionPresenter.view;
            Throwable th = error.cause;
            if (th != null) {
                th.getMessage();
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.getContext(), R.string.database_error_message, 0).show();
        }
    }

    @Override
    public final void accept(Object firstArg, Object secondArg) {
        // Writes the callback binder and then api.L into the parcel and sends it with code 2; the
        // receiving side reads the fields in that order. The TaskCompletionSource is handed to the
        // callback.
        d64 api = (d64) this.value;
        rn client = (rn) firstArg;
        TaskCompletionSource completionSource = (TaskCompletionSource) secondArg;
        c64 callback = new c64(completionSource);
        u64 service = (u64) ((e64) client).l();
        String str = api.L;
        Parcel parcel = service.J();
        int i = i64.a;
        parcel.writeStrongBinder(callback);
        parcel.writeString(str);
        service.K(parcel, 2);
    }

    @Override
    public final void write(Object obj) throws IOException {
        // Only closes the given stream; nothing is written and value is not used.
        final InputStream inputStream = (InputStream) obj;
        inputStream.close();
    }

    @Override
    public final boolean matches(Object obj, String str) {
        // String.valueOf turns null into the text "null". commit writes synchronously and its
        // success is the return value.
        final String valueOf = String.valueOf(obj);
        SharedPreferences sharedPreferences = (SharedPreferences) this.value;
        return sharedPreferences.edit().putString(str, valueOf).commit();
    }

    @Override
    public final Object loadDrawable(int i, Resources.Theme theme, Resources resources) {
        // Returns the raw resource stream for the id and ignores the theme; the caller must close
        // it. Resources throws NotFoundException for an unknown id.
        return resources.openRawResource(i);
    }

    /**
     * Needs the kind-20 map, which maps a start version to a TreeMap from end version to
     * migration. For example, 1→2 and 1→3 both go under key 1, sorted by end version. Adding a
     * second 1→2 replaces the first and logs a warning. getClass throws on a null migration before
     * anything is stored.
     */
    public final void addMigration(Migration migration) {
        migration.getClass();
        int i = migration.startVersion;
        int i2 = migration.endVersion;
        LinkedHashMap map = (LinkedHashMap) this.value;
        Integer valueOf = i;
        Object existing = map.get(valueOf);
        if (existing == null) {
            existing = new TreeMap();
            map.put(valueOf, existing);
        }
        TreeMap treeMap2 = (TreeMap) existing;
        if (treeMap2.containsKey(i2)) {
            Log.w("ROOM", "Overriding migration " + treeMap2.get(i2) + " with " + migration);
        }
        treeMap2.put(i2, migration);
    }

    /**
     * Copies the list so the presenter's data no longer shares the caller's list. When DrillSettings.hasDefaultDrills
     * allows it, a non-deletable drills folder with the fixed id -2147483633 (Integer.MIN_VALUE +
     * 15) is appended.
     */
    @Override
    public final void onDataLoaded(List list) {
        AddPositionPresenter addPositionPresenter = (AddPositionPresenter) this.value;
        // The copy is made and the drills folder appended even when no view is attached, so data
        // is ready whether or not a view is shown.
        addPositionPresenter.data = new ArrayList(list);
        if (DrillSettings.hasDefaultDrills(App.instance)) {
            Folder folder = new Folder(App.instance.getString(R.string.def_drills_folder_name));
            folder.setId(-2147483633);
            folder.setDeletable(Boolean.FALSE);
            ((ArrayList) addPositionPresenter.data).add(folder);
        }
        if (addPositionPresenter.isViewAttached()) {
            ((FoldersFragment) addPositionPresenter.view).progressBar.setVisibility(View.GONE);
            FoldersFragment fragment = (FoldersFragment) addPositionPresenter.view;
            ArrayList<Folder> arrayList = (ArrayList) addPositionPresenter.data;
            FolderListAdapter folderListAdapter = fragment.folderAdapter;
            // The adapter gets the presenter's own list rather than a copy, so both hold the same
            // object.
            folderListAdapter.items = arrayList;
            folderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final int readUInt16() throws ByteReader.EndOfFileException {
        // Java evaluates left to right, so the first byte becomes the high half. Bytes 0x01 0x02
        // give 258. If only one byte remains, it is consumed before the end-of-file exception.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public final Class getDataClass() {
        // Matches the streams produced by loadDrawable and by the loader from build.
        return InputStream.class;
    }

    @Override
    public final void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onTimestamped(long timestamp, AtomReader atomReader) {
        // Forwards the timestamp and reader together with the ProfileManager's secondary field,
        // cast to an array.
        CaptionSeiReader.consume(timestamp, atomReader, (lk4[]) ((ProfileManager) this.value).secondary);
    }

    /**
     * Codes 9 and any code outside the list log an empty name. Codes 6 to 8 are logged as errors
     * with obj as the throwable, so obj must then be a Throwable or null. The code is then set as
     * the result of the ProfileInstallReceiver held in value.
     */
    @Override
    public final void logResultCode(int i, Object obj) {
        String str = "";
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.value).setResultCode(i);
    }

    @Override
    public final void setScale(float f) {
        ke4 target = (ke4) this.value;
        tf4 state = target.i1.c;
        // The state is written, and b(false) called, only when the scale actually changes. h0 runs
        // every time, even when the scale is unchanged.
        if (state.f != f) {
            state.f = f;
            state.b(false);
        }
        target.h0(target.n0);
    }

    @Override
    public final ComponentHandle findComponent(String str) {
        // The name is only null-checked; the component returned does not depend on it.
        str.getClass();
        return new ed3(((id3) this.value).o());
    }

    @Override
    public final String normalize(String str) {
        // Reads back what matches stored under the key; a missing key gives null.
        return ((SharedPreferences) this.value).getString(str, null);
    }

    @Override
    public final int readBytes(byte[] buffer, int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        // Copies into the start of buffer, so buffer needs room for min(i, remaining) bytes. With
        // 3 bytes left and i = 10 it copies 3 and returns 3, and the next call returns -1. A
        // request of i = 0 also returns -1, even when data remains.
        int min = Math.min(i, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, min);
        return min;
    }

    @Override
    public final void onFailure(Exception it) {
        switch (this.kind) {
            case 13: {
                // Kind 13 passes the failure's message, which may be null, to the container's
                // error display.
                DispatchHelper dispatchHelper = (DispatchHelper) this.value;
                ((ComponentContainer2) dispatchHelper.target).showError(it.getMessage());
                return;
            }
            default: {
                // For other kinds, while the presenter is attached, a short error toast is shown
                // and the dialog closed.
                DispatchHelper dispatchHelper = (DispatchHelper) this.value;
                AddPositionPresenter addPositionPresenter = ((AddPositionPresenter) dispatchHelper.target);
                if (AddPositionPresenter.isAttached(addPositionPresenter)) {
                    AddPositionDialog addPositionDialog = ((AddPositionDialog) addPositionPresenter.data);
                    Toast.makeText(addPositionDialog.getContext(), R.string.position_load_error_msg, 0).show();
                    addPositionDialog.dismissInternal(false, false);
                }
                return;
            }
        }
    }

    @Override
    public final short readUnsignedByte() throws ByteReader.EndOfFileException {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        if (byteBuffer.remaining() >= 1) {
            // Masking with 255 maps a signed byte to 0–255, so byte -1 reads as 255; an empty
            // buffer throws end of file instead.
            return (short) (byteBuffer.get() & 255);
        }
        throw new ByteReader.EndOfFileException();
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Glide's raw-resource loader, opening each resource id as an InputStream.
        return DirectResourceLoader.inputStreamFactory((Context) this.value).build(multiFactory);
    }

    @Override
    public final void teardown() {
    }

    /**
     * Finds the board's placements with isSubstitute 0. ORMLite joins them to the players query
     * through their foreign-field link, so only placements whose player has this teamId remain.
     * getSubstituteOnBoard differs only in the flag value, so the two should change together.
     */
    public final List getNonSubstituteOnBoard(int teamId, int boardId) throws SQLException {
        QueryBuilder queryBuilderForPlayerOnBoard = ((DatabaseHelper) this.value).getPlayerDao().queryBuilder();
        queryBuilderForPlayerOnBoard.where().eq("teamId", teamId);
        QueryBuilder queryBuilderForPlayerOnBoard2 = ((DatabaseHelper) this.value).getPlayerOnBoardDao().queryBuilder();
        queryBuilderForPlayerOnBoard2.where().eq("board_id", boardId).and().eq("isSubstitute", 0).query();
        return queryBuilderForPlayerOnBoard2.join(queryBuilderForPlayerOnBoard).query();
    }

    @Override
    public final Cursor queryThumbnail(Uri uri) {
        // The last path segment of the image URI is used as the image id and passed as a bind
        // argument. Kind 1 is MediaStore's mini thumbnail. The returned cursor may be null and is
        // the caller's to close.
        String str = uri.getLastPathSegment();
        String[] strArr = {str};
        return ((ContentResolver) this.value).query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                DATA_PROJECTION,
                "kind = 1 AND image_id = ?",
                strArr,
                null
        );
    }

    @Override
    public final long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        // Clamps the move to what remains, so with 4 bytes left a request of 10 moves 4 and
        // returns 4. For a non-negative request the int cast cannot overflow, because the result
        // is at most remaining.
        int min = (int) Math.min(byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    public final List getSubstituteOnBoard(int teamId, int boardId) throws SQLException {
        QueryBuilder queryBuilderForPlayerOnBoard = ((DatabaseHelper) this.value).getPlayerDao().queryBuilder();
        queryBuilderForPlayerOnBoard.where().eq("teamId", teamId);
        QueryBuilder queryBuilderForPlayerOnBoard2 = ((DatabaseHelper) this.value).getPlayerOnBoardDao().queryBuilder();
        queryBuilderForPlayerOnBoard2.where().eq("board_id", boardId).and().eq("isSubstitute", 1).query();
        return queryBuilderForPlayerOnBoard2.join(queryBuilderForPlayerOnBoard).query();
    }

    /**
     * Logs the failure. A long toast (duration 1) is shown only when the fragment still has a
     * context.
     */
    public void onCredentialFailure(Object obj) {
        GetCredentialException exception = (GetCredentialException) obj;
        Log.d("AuthChoiceDialog", "Google credential failed", exception);
        Context context = ((AuthChoiceDialogFragment) this.value).getContext();
        if (context != null) {
            Toast.makeText(context, R.string.error_login_error, 1).show();
        }
    }

    public void onCredentialReceived(Object obj) {
        GetCredentialResponse response = (GetCredentialResponse) obj;
        AuthChoiceDialogFragment fragment = (AuthChoiceDialogFragment) this.value;
        // A response that arrives after the fragment is detached is ignored.
        if (!fragment.isAdded()) {
            return;
        }

        Credential credential = response.getCredential();
        // Only a custom credential of the Google ID token type is accepted; any other credential
        // is logged and dropped.
        if (!(credential instanceof CustomCredential)) {
            Log.d("AuthChoiceDialog", "Unexpected credential type");
            return;
        }

        CustomCredential customCredential = (CustomCredential) credential;
        if (!"com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(customCredential.getType())) {
            Log.d("AuthChoiceDialog", "Unexpected custom credential type");
            return;
        }

        // A bundle that cannot be parsed is logged and shown as a login error; a valid token is
        // passed to the view model for sign-in.
        try {
            Bundle bundle = customCredential.getData();
            GoogleIdTokenCredential googleCredential = GoogleIdTokenCredential.createFrom(bundle);
            String idToken = googleCredential.getIdToken();
            fragment.authViewModel.signInWithGoogleIdToken(idToken);
        } catch (Exception e) {
            Log.d("AuthChoiceDialog", "Could not parse Google credential", e);
            Context context = fragment.getContext();
            if (context != null) {
                Toast.makeText(context, R.string.error_login_error, 1).show();
            }
        }
    }

    public PaywallConfig loadPaywallConfig() {
        // getSetting never returns null, so the trim calls are always on a String. If no store
        // holds these keys, each returns "", which gives old mode 0, new mode 1, new paywall true
        // and promo prices false.
        String setting = getSetting("oldPaywalMode");
        String setting2 = getSetting("newPaywalMode");
        String setting3 = getSetting("useNewPaywall");
        String setting4 = getSetting("showPromoPrices");
        // Only subscriptionsEnabled is taken from the defaults.
        PaywallConfig defaults = PaywallConfig.DEFAULT;
        // "0" and "1" map to themselves; anything else, for example "2" or "", gives 0.
        int i = "0".equals(setting.trim()) ? 0 : "1".equals(setting.trim()) ? 1 : 0;
        // Any value other than "0" selects the new mode.
        int i1 = "0".equals(setting2.trim()) ? 0 : 1;
        // The paywall reads these as: promo prices, new paywall in use, new-paywall mode (seat
        // count), old-paywall mode (account type); subscriptions stay as the default offers them.
        return new PaywallConfig(parseFlag(setting4, false), parseFlag(setting3, true), i1, i, defaults.subscriptionsEnabled);
    }

    /** "true"/"1" and "false"/"0" (trimmed, any case); anything else, such as "", gives fallback. */
    private static boolean parseFlag(String value, boolean fallback) {
        String flag = value.trim();
        if ("true".equalsIgnoreCase(flag) || "1".equals(flag)) {
            return true;
        }
        if ("false".equalsIgnoreCase(flag) || "0".equals(flag)) {
            return false;
        }
        return fallback;
    }

    public JSONObject readCachedSettings() {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so these messages appear only when that
        // tag is loggable at those levels.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject settings = null;
        FileInputStream fileInputStream = null;
        try {
            // Returns null when the file is missing, cannot be read or is not valid JSON. Errors
            // are logged, not thrown, and closeOrLog runs on every path.
            File file = (File) this.value;
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                String content = com.google.firebase.crashlytics.internal.common.CommonUtils.streamToString(fileInputStream);
                settings = new JSONObject(content);
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            com.google.firebase.crashlytics.internal.common.CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return settings;
    }

    /**
     * Looks in the active values first and notifies the listeners only on a hit there. It then
     * falls back to the defaults. When neither holds the key it logs the wrong type and returns "",
     * so the result is never null.
     */
    public String getSetting(String key) {
        ConfigValueParser handler = ((RemoteConfigInstance) this.value).getter;
        RemoteConfigStore remoteConfigStore = handler.activeStore;
        String str = ConfigValueParser.getString(remoteConfigStore, key);
        if (str != null) {
            // Listeners are notified with the active store's current state only when the active
            // store holds the key.
            handler.notifyListeners(key, remoteConfigStore.current());
            return str;
        } else {
            String str2 = ConfigValueParser.getString(handler.defaultsStore, key);
            if (str2 != null) {
                return str2;
            } else {
                ConfigValueParser.logWrongType(key, "String");
                return "";
            }
        }
    }

    @Override
    public ListenableFuture zza() {
        // Asks for a "BANNER" request with an empty bundle, using the loader's c field. Only a
        // NullPointerException is turned into a failed future; any other exception still reaches
        // the caller.
        vt4 loader = (vt4) this.value;
        try {
            // A NullPointerException comes back as a failed future instead of being thrown to the caller.
            return (ListenableFuture) loader.Y3(loader.c, null, "BANNER", null, null, new Bundle()).b.zzb();
        } catch (NullPointerException e) {
            return com.google.common.util.concurrent.Futures.immediateFailedFuture(e);
        }
    }

}
