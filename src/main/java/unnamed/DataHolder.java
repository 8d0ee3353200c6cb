/*
 * A single class that plays many unrelated roles, each chosen by the constructor that built it:
 * `kind` records the role and `delegate` holds the object that role works on. Each method casts
 * `delegate` to the type its role expects, so calling a method on a holder built for another role
 * fails with a ClassCastException. The roles are callbacks for asynchronous results (team added,
 * play deleted, folder edited, item lists, load failures), a key-value store over the SQLite table
 * `hawk`, a RecyclerView fling target, a Glide loader factory, routing of activity results to
 * fragments, and conversion between user objects, protobuf messages and the internal document,
 * mutation and query models. `getInstance` keeps one shared holder built around the shared
 * AdsSettingsStore.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import events.NewTeamAddedEvent;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.ui.main_board.SaveEditBoardDialogFragment;
import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.data.models.FolderEntry;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The interfaces are implemented side by side. Only `onSuccess`, `onError`, `onFailure` and
 * `build` branch on `kind`; every other method assumes the delegate type of its one role.
 */
public final class DataHolder implements DifferentialMotionFlingTarget, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, SuccessContinuation, ButtonSize, ActivityResultCallback, TaskListener, LoadFailureCallback, NameMatcher, FolderCallback {
    /**
     * Shared holder, created lazily by getInstance under the class lock; only the Context
     * constructor is used to fill it.
     */
    public static DataHolder instance;
    /**
     * Fixed at construction. The constructors set 0 (Context), 24 (App), 29 (CodedWriter), 15
     * (MapBuilder), 8 (CrashTaskWrapper) and 16 (content URI), collectionItemInfo sets 1 and
     * decodeTargetData sets 26. The switches below test 3, 4, 10, 11 and 20, which must come from
     * the (kind) or (delegate, kind) constructors.
     */
    public final int kind;
    /**
     * Not final and of no fixed type: whatever object the current role reads, cast at each use.
     */
    public Object delegate;
    /**
     * Leaves delegate null; it must be assigned before any method that casts it runs, or that
     * method throws a NullPointerException.
     */
    public DataHolder(int kind) {
        this.kind = kind;
    }
    /**
     * Creates the shared AdsSettingsStore on first use. This constructor takes no lock itself;
     * getInstance calls it under the class lock.
     */
    public DataHolder(Context context) {
        kind = 0;
        // The store is reused when one already exists, so every holder shares one store and only
        // the Context passed on the first call is used to build it.
        if (AdsSettingsStore.instance == null) {
            AdsSettingsStore.instance = new AdsSettingsStore(context);
        }
        this.delegate = AdsSettingsStore.instance;
        // Called only for its effect; the returned holder is not kept.
        CallbackHolder.getInstance(context);
    }

    /**
     * Role 24: the helper backs the hawk key-value table read by normalize and written by matches.
     */
    public DataHolder(App app) {
        this.kind = 24;
        this.delegate = new HawkDbHelper(app);
    }

    public DataHolder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Role 29: the writer gets a back-link to this holder, and writeMessageField passes this
     * holder on to the schema as the writer for the message body.
     */
    public DataHolder(CodedWriter output) {
        this.kind = 29;
        this.delegate = output;
        output.wrapper = this;
    }

    /**
     * The builder's entries are copied into a new map before being wrapped, so later changes to
     * builder.entries do not show through this holder.
     */
    public DataHolder(MapBuilder builder) {
        this.kind = 15;
        this.delegate = Collections.unmodifiableMap(new HashMap<>(builder.entries));
    }

    /**
     * Role 8: the wrapper is what then() reads its controller from.
     */
    public DataHolder(CrashTaskWrapper wrapper, String name) {
        this.kind = 8;
        this.delegate = wrapper;
    }

    public DataHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 16;
        // API level 25 and up uses the platform content info; older levels use the compat form
        // (InputContentInfoCompat picks between them itself).
        delegate = new androidx.core.view.inputmethod.InputContentInfoCompat(contentUri, description, linkUri);
    }

    /**
     * getDeclaredField finds only fields declared on `type` itself, not inherited ones, so callers
     * must pass the class that declares the field. Any reflective failure, such as a renamed
     * field, becomes an unchecked IllegalStateException at the call.
     */
    private static Object readField(Object owner, Class<?> type, String name) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private final void ignoreError(Exception e) {

    }

    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            // The analytics event is logged even when the presenter is detached; the toast, the
            // event and the navigation happen only while it is still attached.
            case 3:
                App.instance.analytics.logEvent("team_added", null);
                var builder = (AddPositionPresenter) ((PresenterCallback) delegate).presenter;
                if (AddPositionPresenter.isAttached(builder)) {
                    androidx.fragment.app.Fragment fragment = (com.ralsarex.coachboard.ui.teams.add_team.AddNewTeamFragment) builder.data;
                    // The toast is shown before popBackStack, while the fragment still has its
                    // context.
                    Toast.makeText(fragment.getContext(), R.string.team_added_msg, Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new NewTeamAddedEvent());
                    fragment.requireActivity().getSupportFragmentManager().popBackStack();
                }

                break;
            // The result must be a BoardResult. The delete event is posted only when `deleted` is
            // true, but the empty view and the snackbar are updated either way, as long as the
            // fragment is not null.
            case 10:
                App.instance.analytics.logEvent("play_deleted", null);
                var f = (FolderFragment) ((AddPositionPresenter) ((PresenterCallback) delegate).presenter).data;
                if (f != null) {
                    Board b = ((BoardResult) o).board;
                    if (((BoardResult) o).deleted) {
                        EventBus.getDefault().post(new BoardDeleteEvent(b.getId()));
                    }

                    // The empty view shows only when the adapter has no items: 0 items gives
                    // VISIBLE, 3 items gives INVISIBLE.
                    f.emptyView.setVisibility(f.adapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
                    // A duration of 0 is Snackbar.LENGTH_LONG.
                    Snackbar snackbar = Snackbar.make(f.rootView, R.string.play_deleted, 0);
                    snackbar.addCallback(new SnackbarCallback(f, 1));
                    snackbar.show();
                }
                break;
            // The change event is posted before the dialog is dismissed; onError posts the same
            // event for this kind, so listeners are notified on both success and failure.
            case 11:
                CallbackHolder p = (CallbackHolder)delegate;
                EventBus.getDefault().post(new FolderChangeEvent());
                com.ralsarex.coachboard.ui.folders.AddFolderDialogFragment editFolderDialog = ((com.ralsarex.coachboard.ui.folders.AddFolderDialogFragment)p.delegate);
                Toast.makeText(editFolderDialog.getContext(), "Folder edited", Toast.LENGTH_LONG).show();
                editFolderDialog.dismiss();
                break;
            default:
                // Raw List; the ItemListView receives whatever element type the task produced.
                List items = (List) o;
                ((ItemListView) delegate).showItems(items);
                break;
        }
    }

    @Override
    public void onError(Exception e) {
        switch (kind) {
            case 3:
                var builder = (AddPositionPresenter) ((PresenterCallback) delegate).presenter;
                if (AddPositionPresenter.isAttached(builder)) {
                    // requireActivity throws IllegalStateException if the fragment is attached to
                    // a presenter but no longer to an activity.
                    Toast.makeText(((com.ralsarex.coachboard.ui.teams.add_team.AddNewTeamFragment) builder.data).requireActivity(), R.string.team_add_error_msg, Toast.LENGTH_SHORT).show();
                }
                break;
            case 10:
                break;
            case 11:
                CallbackHolder p = (CallbackHolder)this.delegate;
                EventBus.getDefault().post(new FolderChangeEvent());
                com.ralsarex.coachboard.ui.folders.AddFolderDialogFragment editFolderDialog = ((com.ralsarex.coachboard.ui.folders.AddFolderDialogFragment)p.delegate);
                // Same flow as the success branch with a different message: change event, toast,
                // then dismiss.
                Toast.makeText(editFolderDialog.getContext(), "Folder not edited", Toast.LENGTH_LONG).show();
                editFolderDialog.dismiss();
                break;
            default:
                ((ItemListView) delegate).showLoadError();
                break;
        }
    }


    /**
     * Every call takes the class lock, even once the instance exists; the Context given on later
     * calls is ignored.
     */
    public static final DataHolder getInstance(Context context) {
        synchronized (DataHolder.class) {
            if (instance == null) {
                instance = new DataHolder(context);
            }
            return instance;
        }
    }

    /** Removes the stored vendor-scoped GPID and its creation time. */
    public void clearVendorGpid() {
        // Takes the same lock as getInstance, so both keys are removed together with respect to
        // other code locking on this class. The delegate must be an AdsSettingsStore (kind 0).
        synchronized (DataHolder.class) {
            var e = (AdsSettingsStore)delegate;
            e.remove("vendor_scoped_gpid_v2_id");
            e.remove("vendor_scoped_gpid_v2_creation_time");
        }
    }

    /**
     * Maps each index segment to a SegmentSpec with an order code. When the mode check against 2
     * passes, the code is 3 and the segment's direction is not read. Otherwise ascending gives 1
     * and any other direction gives 2. For example, a non-matching descending segment yields (2,
     * path).
     */
    public static ArrayList toIndexFields(IndexEntry index) {
        ArrayList result = new ArrayList<SegmentSpec>();
        for (IndexSegment segment : (Iterable<IndexSegment>) index.getSegments()) {
            FieldPath fieldPath = FieldPath.fromServerFormat(segment.getFieldPath());
            int kind = segment.getMode();
            int secondOrder;
            if (StringFormatter.isSame(kind, 2)) {
                secondOrder = 3;
            } else {
                secondOrder = segment.getOrder().equals(SegmentOrder.ASCENDING) ? 1 : 2;
            }
            result.add(new SegmentSpec(secondOrder, fieldPath));
        }
        return result;
    }

    /**
     * Wraps the platform CollectionItemInfo with the heading flag fixed to false; the holder gets
     * kind 1.
     */
    public static DataHolder collectionItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new DataHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), 1);
    }

    /**
     * Recursively converts a user value into a ProtoValue, recording field-mask paths and
     * transforms in the context's accumulator. A null return means a sentinel consumed the value
     * and nothing is written at this path. A null context path means the value sits inside an
     * array. For document references the delegate must be a DatabaseRef.
     */
    public ProtoValue parseValue(Object input, ParseContext context) {
        final ParseAccumulator accumulator = (ParseAccumulator) context.accumulator;
        final FieldPath path = (FieldPath) context.path;
        if (input instanceof Map) {
            final Map<?, ?> map = (Map<?, ?>) input;
            // A non-empty map adds no mask entry of its own; its leaves add theirs. An empty map
            // has no leaves, so it records its own path unless that path is empty (the document
            // root).
            if (map.isEmpty()) {
                // An empty map still marks its path in the field mask.
                if (path != null && !path.isEmpty()) {
                    context.addToFieldMask(path);
                }
                ValueBuilder emptyMap = ProtoValue.newBuilder();
                emptyMap.setMapValue(MapValueProto.getDefaultInstance());
                return (ProtoValue) emptyMap.build();
            }
            MapValueBuilder mapValue = MapValueProto.newBuilder();
            for (final Map.Entry<?, ?> entry : map.entrySet()) {
                // Only String keys are accepted: a map with Integer key 1 fails with "Non-String
                // Map key (1) is not allowed".
                if (!(entry.getKey() instanceof String)) {
                    throw context.createError(String.format("Non-String Map key (%s) is not allowed", entry.getKey()));
                }
                final String entryKey = (String) entry.getKey();
                final Object entryValue = entry.getValue();
                // Inside an array the parent path is null, so children keep a null path as well,
                // and any sentinel found below an array is rejected further down.
                final FieldPath childPath = path == null ? null : (FieldPath) path.append(entryKey);
                ParseContext newContext  = new ParseContext(accumulator, childPath, false, 9);
                // Each key is checked as a valid path segment before its value is parsed, so a bad
                // key fails even when its value is fine.
                newContext.validateSegment(entryKey);
                ProtoValue entryGRPCValue = parseValue(entryValue, newContext);
                // Entries whose value returns null, such as a delete or server-timestamp sentinel,
                // are left out of the map.
                if (entryGRPCValue != null) {
                    mapValue.putField(entryGRPCValue, entryKey);
                }
            }
            ValueBuilder builder = ProtoValue.newBuilder();
            builder.setMapValueBuilder(mapValue);
            return (ProtoValue) builder.build();
        } else if (input instanceof FieldValueSentinel) {
            FieldValueSentinel fieldValue = (FieldValueSentinel) input;
            // Sentinels are accepted only in write contexts; in any other context they fail at
            // once.
            if (!context.isWrite()) {
                throw context.createError(fieldValue.getMethodName() + "() can only be used with set() and update()");
            }
            if (path == null) {
                throw context.createError(fieldValue.getMethodName() + "() is not currently supported inside arrays");
            }
            if (fieldValue instanceof DeleteFieldValue) {
                // Accumulator source 2 accepts a delete and records its path in the mask, so the
                // field is cleared. Source 3 accepts a delete only at the top level: reaching here
                // with a non-empty path fails. Any other source rejects delete entirely.
                if (accumulator.source == 2) {
                    context.addToFieldMask(path);
                } else if (accumulator.source == 3) {
                    SharedUtils.checkState(path.segments.size() > 0, "FieldValue.delete() at the top level should have already been handled.");
                    throw context.createError("FieldValue.delete() can only appear at the top level of your update data");
                } else {
                    throw context.createError("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()");
                }
            } else if (fieldValue instanceof ServerTimestampFieldValue) {
                // Add it to the field transforms.
                ((ArrayList) accumulator.transforms).add(new TransformEntry(path, ServerTimestampTransform.INSTANCE));
            } else {
                SecureRandom random = SecureRandomHolder.RANDOM;
                SharedUtils.fail("Unknown FieldValue type: %s", fieldValue.getClass().getName());
                throw null;
            }
            return null;
        } else {
            // Everything that is neither a map nor a sentinel is a leaf and marks its own path,
            // including lists and null.
            if (path != null) {
                context.addToFieldMask(path);
            }
            if (input instanceof List) {
                // Lists are rejected inside lists unless the accumulator source is 5. For example,
                // [[1, 2]] fails on the inner list, because each element is parsed with
                // arrayElement set to true.
                if (context.arrayElement && accumulator.source != 5) {
                    throw context.createError("Nested arrays are not supported");
                }
                List<?> list = (List<?>) input;
                ArrayValueBuilder arrayValue = ArrayValueProto.newBuilder();
                for (Object o : list) {
                    // Elements get a null path, so they add nothing to the mask and cannot hold
                    // sentinels.
                    ProtoValue entryGRPCValue = parseValue(o, new ParseContext(accumulator, null, true, 9));
                    if (entryGRPCValue == null) {
                        // Elements that encode to nothing are written as null values.
                        ValueBuilder nullValue = ProtoValue.newBuilder();
                        nullValue.setNullValue();
                        entryGRPCValue = (ProtoValue) nullValue.build();
                    }
                    // copyOnWrite must come before the builder's instance is changed directly;
                    // without it the change could reach a message that is already shared.
                    arrayValue.copyOnWrite();
                    ArrayValueProto.addValue((ArrayValueProto) arrayValue.instance, entryGRPCValue);
                }
                ValueBuilder builder = ProtoValue.newBuilder();
                builder.setArrayValueBuilder(arrayValue);
                return (ProtoValue) builder.build();
            } else {
                if (input == null) {
                    // A null input returns the shared NULL_VALUE constant rather than a new
                    // message.
                    return ValueUtils.NULL_VALUE;
                }
                // Java arrays, including primitive ones, are rejected; only List values become
                // array values.
                if (input.getClass().isArray()) {
                    throw context.createError("Arrays are not supported; use a List instead");
                } else if (input instanceof DocRef) {
                    DocRef ref = (DocRef) input;
                    DatabaseRef otherDb =
                            (DatabaseRef) ref.store.databaseId;
                    DatabaseRef db = (DatabaseRef) delegate;
                    // References must point into the holder's own database. A reference to another
                    // project or database fails with an error that names both databases.
                    if (!otherDb.equals(db)) {
                        throw context.createError(
                                String.format(
                                        "Document reference is for database %s/%s but should be for "
                                                + "database %s/%s",
                                        otherDb.projectId,
                                        otherDb.databaseName,
                                        db.projectId,
                                        db.databaseName));
                    }
                    return ValueUtils.referenceValue(ref);
                } else if (input instanceof FieldExpressionBase) {
                    throw context.createError("Pipeline expressions are not supported user objects");
                } else if (input instanceof VectorData) {
                    // A vector becomes a map with `__type__` set to VECTOR_TYPE and `value` set to
                    // its doubles as an array. That array is parsed with this same context, so the
                    // vector's path is marked again and a vector inside an array hits the
                    // nested-array check.
                    VectorData v = (VectorData) input;
                    MapValueBuilder result = MapValueProto.newBuilder();
                    result.putField(ValueUtils.VECTOR_TYPE, "__type__");
                    ArrayList<Object> entries = new ArrayList<>();
                    for (double d : v.values) {
                        entries.add(d);
                    }
                    result.putField(parseValue(entries, context), "value");
                    ValueBuilder builder = ProtoValue.newBuilder();
                    builder.setMapValueBuilder(result);
                    return (ProtoValue) builder.build();
                } else if (input instanceof MinKeyMarker) {
                    // Represent the minimum key by a map with the single key __min__
                    MapValueBuilder result = MapValueProto.newBuilder();
                    ValueBuilder nullValue = ProtoValue.newBuilder();
                    nullValue.setNullValue();
                    result.putField((ProtoValue) nullValue.build(), "__min__");
                    ValueBuilder builder = ProtoValue.newBuilder();
                    builder.setMapValueBuilder(result);
                    return (ProtoValue) builder.build();
                } else if (input instanceof MaxKeyMarker) {
                    // Represent the maximum key by a map with the single key __max__
                    MapValueBuilder result = MapValueProto.newBuilder();
                    ValueBuilder nullValue = ProtoValue.newBuilder();
                    nullValue.setNullValue();
                    result.putField((ProtoValue) nullValue.build(), "__max__");
                    ValueBuilder builder = ProtoValue.newBuilder();
                    builder.setMapValueBuilder(result);
                    return (ProtoValue) builder.build();
                } else if (input instanceof ObjectIdData) {
                    // An object id becomes a one-key map whose `__oid__` field holds its string.
                    ObjectIdData pipelineValue = (ObjectIdData) input;
                    MapValueBuilder mapValue = MapValueProto.newBuilder();
                    ValueBuilder oid = ProtoValue.newBuilder();
                    oid.setStringValue(pipelineValue.value);
                    mapValue.putField((ProtoValue) oid.build(), "__oid__");
                    ValueBuilder builder = ProtoValue.newBuilder();
                    builder.setMapValueBuilder(mapValue);
                    return (ProtoValue) builder.build();
                } else if (input instanceof RequestTimestampData) {
                    // Encoded as a nested map: `__request_timestamp__` wraps a map of `seconds`
                    // and `increment`, both integer values.
                    RequestTimestampData requestTimestamp = (RequestTimestampData) input;
                    MapValueBuilder mapValue = MapValueProto.newBuilder();
                    ValueBuilder seconds = ProtoValue.newBuilder();
                    seconds.setIntegerValue(requestTimestamp.seconds);
                    mapValue.putField((ProtoValue) seconds.build(), "seconds");
                    ValueBuilder increment = ProtoValue.newBuilder();
                    increment.setIntegerValue(requestTimestamp.increment);
                    mapValue.putField((ProtoValue) increment.build(), "increment");
                    MapValueBuilder mapValue2 = MapValueProto.newBuilder();
                    ValueBuilder inner = ProtoValue.newBuilder();
                    inner.setMapValueBuilder(mapValue);
                    mapValue2.putField((ProtoValue) inner.build(), "__request_timestamp__");
                    ValueBuilder builder = ProtoValue.newBuilder();
                    builder.setMapValueBuilder(mapValue2);
                    return (ProtoValue) builder.build();
                } else if (input instanceof BinaryData) {
                    BinaryData bytesValue = (BinaryData) input;
                    // Subtype 0 stays a plain bytes value. Any other subtype is prefixed as one
                    // byte inside a `__binary__` map: subtype 5 with bytes [1, 2] is stored as [5,
                    // 1, 2]. The cast keeps only the low 8 bits of the subtype.
                    if (bytesValue.subtype != 0) {
                        MapValueBuilder partialBytesValue = MapValueProto.newBuilder();
                        AbstractByteInput partialKey = ProtoValue.newBuilder();
                        final com.google.protobuf.ByteString partialBytes = com.google.protobuf.ByteString.copyFrom(new byte[]{(byte)bytesValue.subtype}, 0, 1).concat(bytesValue.bytes);
                        partialKey.copyOnWrite();
                        ProtoValue.setBytesValue((ProtoValue) partialKey.instance, partialBytes);
                        partialBytesValue.putField((ProtoValue) partialKey.build(), "__binary__");
                        ValueBuilder builder = ProtoValue.newBuilder();
                        builder.setMapValueBuilder(partialBytesValue);
                        return (ProtoValue) builder.build();
                    } else {
                        return ValueUtils.bytesValue(bytesValue);
                    }
                } else if (input instanceof RegexData) {
                    // A regex becomes `__regex__` wrapping a map of its pattern and options
                    // strings.
                    RegexData regexValue = (RegexData) input;
                    MapValueBuilder partialRegexValue = MapValueProto.newBuilder();
                    ValueBuilder pattern = ProtoValue.newBuilder();
                    pattern.setStringValue(regexValue.pattern);
                    partialRegexValue.putField((ProtoValue) pattern.build(), "pattern");
                    ValueBuilder options = ProtoValue.newBuilder();
                    options.setStringValue(regexValue.options);
                    partialRegexValue.putField((ProtoValue) options.build(), "options");
                    MapValueBuilder regex  = MapValueProto.newBuilder();
                    ValueBuilder inner = ProtoValue.newBuilder();
                    inner.setMapValueBuilder(partialRegexValue);
                    regex.putField((ProtoValue) inner.build(), "__regex__");
                    ValueBuilder builder = ProtoValue.newBuilder();
                    builder.setMapValueBuilder(regex);
                    return (ProtoValue) builder.build();
                } else if (input instanceof Int32Wrapper) {
                    return ValueUtils.int32Value(((Int32Wrapper) input).value);
                } else if (input instanceof Decimal128Data) {
                    return ValueUtils.decimalValue(((Decimal128Data)input).value);
                } else {
                    try {
                        // Any other type goes through the generic encoder; an
                        // IllegalArgumentException from it is reported as an unsupported type,
                        // with the class name.
                        return ValueUtils.encode(input);
                    } catch (IllegalArgumentException e) {
                        SecureRandom random = SecureRandomHolder.RANDOM;
                        throw context.createError("Unsupported type: " + input.getClass().getName());
                    }
                }
            }

        }


    }
    /**
     * Writes one length-delimited field: tag, then the body size, then the body itself, written by
     * the schema back through this holder. The size must be written before the body, because
     * readers use it to know where the field ends. The delegate must be a CodedWriter (kind 29).
     */
    public void writeMessageField(final int fieldNumber, final Object value, final lj4 schema) throws IOException {
        final CodedWriter output = (CodedWriter) delegate;
        final RawFieldInfo rawField = (RawFieldInfo) value;
        output.writeTag(fieldNumber, /* WireFormat.WIRETYPE_LENGTH_DELIMITED */ 2);
        output.writeUInt32NoTag(rawField.getSerializedSize(schema));
        schema.c(rawField, this);
    }

    @Override
    public void stopDifferentialMotionFling() {
        // Cancels any scroll or fling already under way on the delegate RecyclerView.
        RecyclerView recyclerView = (RecyclerView) delegate;
        recyclerView.stopScroll();
    }

    @Override
    public boolean startDifferentialMotionFling(final float vScroll) {
        final RecyclerView recyclerView = (RecyclerView) delegate;
        final int xOffset;
        final int yOffset;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            yOffset = (int) vScroll;
            xOffset = 0;
        } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            yOffset = 0;
            xOffset = (int) vScroll;
        } else {
            yOffset = 0;
            xOffset = 0;
        }
        if (xOffset != 0 || yOffset != 0) {
            recyclerView.stopScroll();
            return recyclerView.fling(xOffset, yOffset);
        }
        return false;
    }

    @Override
    public float getScaledScrollFactor() {
        RecyclerView recyclerView = (RecyclerView) delegate;
        float factor;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            factor = ViewConfigurationCompat.getScaledVerticalScrollFactor(android.view.ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
        } else {
            if (!recyclerView.getLayoutManager().canScrollHorizontally()) {
                return 0.0F;
            }
            factor = ViewConfigurationCompat.getScaledHorizontalScrollFactor(android.view.ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
        }
        return -factor;
    }

    @Override
    public void onActivityResult(Object o) {
        // The delegate must be the FragmentManager whose pending launch records are consulted.
        ActivityResult result = (ActivityResult) o;
        var fragmentManager = (androidx.fragment.app.FragmentManager) delegate;
        // Takes the newest pending request. The record is consumed even when its fragment can no
        // longer be found, and in that case the result is dropped. The pending requests, their
        // fields and the lookup by who are package-private in the library, so they are reached
        // reflectively.
        Object requestRecord = ((java.util.ArrayDeque) readField(fragmentManager, androidx.fragment.app.FragmentManager.class, "mLaunchedFragments")).pollLast();
        // An empty deque means no request is pending; the result is logged and dropped.
        if (requestRecord == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = (String) readField(requestRecord, requestRecord.getClass(), "mWho");
        // The request code stored when the launch was made is handed back to the fragment
        // unchanged.
        int requestCode = (Integer) readField(requestRecord, requestRecord.getClass(), "mRequestCode");
        androidx.fragment.app.Fragment target;
        try {
            java.lang.reflect.Method findByWho = androidx.fragment.app.FragmentManager.class.getDeclaredMethod("findFragmentByWho", String.class);
            findByWho.setAccessible(true);
            target = (androidx.fragment.app.Fragment) findByWho.invoke(fragmentManager, who);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (target == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        // The result code and data Intent come from the ActivityResult itself, not from the
        // record.
        target.onActivityResult(requestCode, result.getResultCode(), result.getData());
    }
    @Override
    public boolean matches(final Object value, final String key)  {
        if (!TextUtils.isEmpty(key)){
            SQLiteOpenHelper helper = (HawkDbHelper)delegate;
            final var valueStr = String.valueOf(value);
            final var sqlQuery = "INSERT OR REPLACE INTO hawk (hawk_key, hawk_value) " + " VALUES" + "(?, ?)";
            // Locks on the helper, the same lock normalize uses, so a write and a read never share
            // the database while the other closes it.
            synchronized (helper) {
            SQLiteDatabase database = helper.getWritableDatabase();
            // Key and value are passed as bind arguments rather than being joined into the SQL
            // text.
            database.execSQL(sqlQuery, new Object[]{key, valueStr});
            database.close();
            }
            return true;
        } else {
            DisplayUtils.log(5, "Key cannot be null or empty");
            return false;
        }
    }

    /**
     * Accepts only data that converts into a map. Arrays are refused before any conversion. The
     * converted value is parsed with the given context, and a result without a map value, such as
     * one from a plain number, is refused with the data's class name.
     */
    public FieldMap encodeData(Object data, ParseContext context) {
        if (data.getClass().isArray()) {
            ArgumentErrors.raise(
                    "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was "
                            + "an array");
            return null;
        }
        final ProtoValue result = parseValue(JavaTypeConverter.convert(data, ParseAccumulator.DEFAULT), context);
        if (result.hasMapValue()) {
            return new FieldMap(result);
        } else {
            SecureRandom random = SecureRandomHolder.RANDOM;
            ArgumentErrors.raise(
                    "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was "
                            + "of type: "
                            + data.getClass().getName());
            return null;
        }
    }
    @Override
    public Task then(final Object appSettings) {
        final CrashTaskWrapper ev = (CrashTaskWrapper) delegate;
        var e = ev.controller;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        return Tasks.whenAll(
                ReportController.submitAll(e),
                e.reporter.sendReports(e.executors.common, null));
    }

    @Override
    public String normalize(final String key) {
        if (!TextUtils.isEmpty(key)){
            String value = null;
            final var helper = (HawkDbHelper) delegate;
            final var selectQuery = "SELECT * FROM hawk WHERE hawk_key = ?";
            // Each read and write opens and closes the one database: threads take turns, or a close
            // on one thread breaks a read on another.
            synchronized (helper) {
            final var db = helper.getReadableDatabase();
            final Cursor cursor = db.rawQuery(selectQuery, new String[]{key});
            if (cursor != null) {
                // moveToFirst runs before the count check; column 1 is read only when at least one
                // row matched, so a missing key leaves value null.
                cursor.moveToFirst();
                int count = cursor.getCount();
                if (count != 0) {
                    value = cursor.getString(1);
                }
                cursor.close();
                // The cursor is closed before the database, inside the same lock as the read.
                db.close();
            }
            }
            return value;
        } else {
            DisplayUtils.log(5, "Key cannot be null or empty");
            return null;
        }
    }
    public ParsedSetData parseSetData(
            Object data) {
        var helper = new ParseAccumulator(2, 11);

        // encodeData fills the accumulator's mask and transforms as a side effect, so it must run
        // before they are read below.
        FieldMap docValue = encodeData(data, helper.rootContext());

        return new ParsedSetData(
                2,
                docValue,
                new FieldMaskSet((HashSet) helper.fieldMask),
                Collections.unmodifiableList((ArrayList)helper.transforms));
    }
    @Override
    public void bindBoard(final Board board, final List folderEntries) {
        final SaveEditBoardDialogFragment fragment = ((BoardCallback) delegate).fragment;
        if (fragment != null) {
            fragment.etPlayName.setText(board.getName());
            fragment.etDesc.setText(board.getNotes());
            fragment.etPoints.setText(board.getPoints());
            fragment.etProgressions.setText(board.getProgressions());
            if (!folderEntries.isEmpty()) {
                // Mark the folders the board already belongs to
                for (FolderEntry entry : (List<FolderEntry>) folderEntries) {
                    for (Folder folder : (List<Folder>) fragment.folders) {
                        if (entry.getFolder().getId() == (folder.getId())) {
                            folder.selectionState = 1;
                            break;
                        }
                    }
                }
                // The folder label is updated only when the board has at least one folder entry.
                fragment.tvFolders.setText(fragment.getSelectedFolderNames());
            }
        }
    }
    @Override
    public void showFolderSelection(final List folders) {
        final AddPositionPresenter presenter = (AddPositionPresenter) delegate;
        if (!presenter.isViewAttached()) {
            return;
        }
        final PlayPickerFragment view = (PlayPickerFragment) presenter.view;
        // A null list becomes the immutable empty list, which only reaches the toast branch and is
        // never added to.
        final List<Folder> toShow = folders == null ? Collections.<Folder>emptyList() : folders;
        if (!view.isAdded()) {
            return;
        }
        if (toShow == null || toShow.isEmpty()) {
            Toast.makeText(view.requireContext(), "No folders", Toast.LENGTH_SHORT).show();
        } else {
            // Prepend an entry that stands for all folders
            final var allFolders = new Folder((view.getString(R.string.all_folders)));
            allFolders.setId(-1);
            // The entry with id -1 is inserted into the list passed in, so the caller's list gains
            // it at index 0.
            toShow.add(0, allFolders);
            View frag = LayoutInflater.from(view.requireContext())
                    .inflate(R.layout.dialog_folder_selection, null, false);
            TextView editText = (EditText) frag.findViewById(R.id.etFolderSearch);
            RecyclerView recyclerView = frag.findViewById(R.id.rvFolders);
            final var adapter = new FolderAdapter(new FolderClickListener(view));
            recyclerView.setLayoutManager(new LinearLayoutManager(view.requireContext()));
            recyclerView.setAdapter(adapter);
            // The adapter and the search watcher share this copy, so filtering does not touch the
            // caller's list.
            ArrayList<Folder> foldersCopy = new ArrayList<>(toShow);
            adapter.setItems(foldersCopy);
            editText.addTextChangedListener(
                    new FolderSearchWatcher (view, foldersCopy, adapter));
            final var builder = new AlertDialogBuilder(view.requireContext());
            builder.setTitle(R.string.folder);
            // The inflated layout becomes the dialog's content through the builder's params.
            builder.params.customView = frag;
            builder.setNegativeButton(android.R.string.cancel);
            view.alertDialog = builder.create();
            // The dialog is stored on the fragment before being shown.
            view.alertDialog.setOnDismissListener(new DialogDismissListener(view));
            view.alertDialog.show();
        }
    }

    @Override
    public void onFailure(final LoadFailure error) {
        switch (kind) {
            case 20:
                final var presenter = (AddPositionPresenter) delegate;
                if (presenter.isViewAttached()) {
                    ((PlayPickerFragment) presenter.view).showError();
                }
                break;
            default:
                androidx.fragment.app.Fragment view = ((BoardCallback) delegate).fragment;
                final Throwable cause = error.error;
                if (cause != null) {
                    cause.getMessage();
                }
                Toast.makeText(view.requireActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public int getHeight() {
        // Measured sizes are valid only after the button has been through a measure pass; before
        // that they read 0.
        return ((ExtendedFloatingActionButton) delegate).getMeasuredHeight();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) delegate).getPaddingEnd();
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) delegate).getPaddingStart();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) delegate;
        // The button's start and end padding are taken off and the holder's getPaddingStart() and
        // getPaddingEnd() added back; both read the button's public padding.
        return button.getMeasuredWidth() - button.getPaddingStart() - button.getPaddingEnd() + getPaddingStart() + getPaddingEnd();
    }

    @Override
    public DataFetcher buildFetcher(AssetManager manager, String path) {
        return new StreamAssetPathFetcher(manager, path);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Kind 4 builds an asset loader that uses this holder as its fetcher factory and the
        // delegate as its AssetManager. Any other kind needs a Resources delegate and wraps the
        // Uri-to-InputStream loader taken from the factory.
        switch (kind) {
            case 4:
                return new AssetUriLoader<>((AssetManager) delegate, this);
            default:
                return new ResourceLoader<>((Resources) delegate, factory.build(Uri.class, InputStream.class));
        }
    }

    @Override
    public void teardown() {
    }

    /**
     * Decodes a stored write batch. Base writes are decoded one for one. A write that is followed
     * by a transform-only write is merged with it: the transforms are appended to the write's
     * update transforms and the transform write is skipped. Writes [set A, transform A, patch B]
     * give two mutations: set A with transforms, then patch B.
     */
    public MutationBatchData toTargetChange(WriteBatchProto target) {
        int batchId = target.getBatchId();
        var converter = (RemoteConverter)delegate;
        com.google.protobuf.Timestamp targetVersion = target.getLocalWriteTime();
        // TimestampValue takes nanos before seconds.
        TimestampValue version = new TimestampValue(targetVersion.getNanos(), targetVersion.getSeconds());

        int addedDocLen = target.getBaseWritesCount();
        ArrayList added = new ArrayList<>(addedDocLen);
        for (int i = 0; i < addedDocLen; i++) {
            added.add(converter.decodeMutation(target.getBaseWrites(i)));
        }

        int removedDocLen = target.getWritesCount();
        ArrayList updated = new ArrayList<>(removedDocLen);
        for (int i = 0; i < target.getWritesCount(); i++) {
            WriteProto mutation = target.getWrites(i);
            // The merge looks one entry ahead, so it requires the preceding write to be an update;
            // otherwise the state check fails.
            if (i + 1 < target.getWritesCount() && target.getWrites(i + 1).hasTransform()) {
                SharedUtils.checkState(
                        target.getWrites(i).hasUpdate(), "TransformMutation should be preceded by a patch or set mutation");
                AbstractByteInput mutationBuilder = WriteProto.newBuilder(mutation);

                for (FieldTransformProto entry : (Iterable<FieldTransformProto>) target.getWrites(i + 1).getTransform().getFieldTransforms()) {
                    mutationBuilder.copyOnWrite();
                    WriteProto.addUpdateTransforms((WriteProto) mutationBuilder.instance, entry);
                }
                updated.add(converter.decodeMutation((WriteProto) mutationBuilder.build()));
                // Skips the transform write just folded in, so it is not decoded again as a
                // mutation.
                i++;
            } else {
                updated.add(converter.decodeMutation(mutation));
            }
        }

        return new MutationBatchData(batchId, version, added, updated);
    }
    /**
     * Returns the document keys the client currently has for a target id. A limbo resolution that
     * has received its document gives just that key. Otherwise the result is the union of the
     * synced keys of every query mapped to the target, and it stays empty when neither applies.
     */
    public KeySet getValueFor(int clientId) {
        SyncState currentView = ((SyncStateHolder) delegate).getViewState();
        HashMap queryViewMap = currentView.queryViews;
        HashMap targetKeyMapping = currentView.queriesByTarget;
        LimboEntry limboDocMap = (LimboEntry) currentView.limboResolutions.get(clientId);

        KeySet remoteKeys = DocKey.EMPTY_KEY_SET;

        // A limbo entry that has not yet received its document falls through to the query mapping
        // below.
        if (limboDocMap != null && limboDocMap.receivedDocument) {
            remoteKeys = remoteKeys.insert(limboDocMap.key);
        } else if (targetKeyMapping.containsKey(clientId)) {
            for (QuerySpec query : (List<QuerySpec>) targetKeyMapping.get(clientId)) {
                if (queryViewMap.containsKey(query)) {
                    KeySet view = ((QueryView) queryViewMap.get(query)).view.syncedKeys;
                    KeySet small;
                    KeySet large;
                    // Merging the smaller set into the larger saves work: sizes 2 and 50 cost 2
                    // inserts instead of 50.
                    if (remoteKeys.entries.size() < view.entries.size()) {
                        small = remoteKeys;
                        large = view;
                    } else {
                        small = view;
                        large = remoteKeys;
                    }
                    // Insert the smaller set into the larger one
                    remoteKeys = large;
                    Iterator iterator = small.iterator();

                    while(iterator.hasNext()) {
                        DocKey documentKey = (DocKey)iterator.next();
                        remoteKeys = remoteKeys.insert(documentKey);
                    }
                }
            }
        }

        return remoteKeys;
    }


    /**
     * Decodes one stored document record into a StoredDocument. The delegate must be a
     * RemoteConverter, used for the key names.
     */
    public StoredDocument toMaybeDocument(MaybeDocumentProto encodedDocument) {

        var converter = (RemoteConverter) delegate;

        StoredDocument doc;
        // Case 0 is read as a no-document record, case 1 as a found document, and case 2 as an
        // unknown document; any other case fails.
        switch (StringFormatter.ordinalOf(encodedDocument.getDocumentTypeCase())) {
            case 0:
                NoDocumentProto noDoc = encodedDocument.getNoDocument();
                boolean hasCommittedMutations = encodedDocument.getHasCommittedMutations();
                DocKey key = converter.decodeKey(noDoc.getName());
                SnapshotVersion version = RemoteConverter.decodeVersion(noDoc.getReadTime());
                doc = StoredDocument.newNoDocument(key, version);
                if (hasCommittedMutations) {
                    // Documents with committed mutations get state 2; otherwise they keep the
                    // state their constructor sets.
                    doc.documentState = 2;
                }
                break;
            case 1:
                DocumentProto document = encodedDocument.getDocument();
                hasCommittedMutations = encodedDocument.getHasCommittedMutations();
                key = converter.decodeKey(document.getName());
                version = RemoteConverter.decodeVersion(document.getUpdateTime());

                final Map fields = document.getFields();
                FieldMap mf = new FieldMap(ValueUtils.wrapFields(fields));

                doc = new StoredDocument(key);
                // The document starts from its key alone and becomes found with its version and
                // fields.
                doc.convertToFoundDocument(version, mf);

                if (hasCommittedMutations) {
                    doc.documentState = 2;
                }
                break;
            case 2:
                UnknownDocumentProto unknownDoc = encodedDocument.getUnknownDocument();

                key = converter.decodeKey(unknownDoc.getName());
                version = RemoteConverter.decodeVersion(unknownDoc.getVersion());

                // An unknown document is built field by field: type 4, empty data and state 2 in
                // every case, whether or not mutations were committed.
                doc = new StoredDocument(key);
                doc.version = version;
                doc.documentType = 4;
                doc.data = new FieldMap();
                doc.documentState = 2;
                break;
            default:
                SharedUtils.fail("Unknown MaybeDocument %s", encodedDocument);
                throw null;
        }

        return doc;
    }

    /**
     * Rebuilds TargetData from its stored proto. Case 0 is a query target, case 1 a
     * single-document target and case 2 a pipeline target. The version, resume token and sequence
     * number are read before the branch, and the purpose is LISTEN for every decoded target.
     */
    public TargetData decodeTargetData(TargetProto targetProto) {
        int targetId = targetProto.getTargetId();
        var converter = (RemoteConverter) delegate;
        SnapshotVersion version = RemoteConverter.decodeVersion(targetProto.getSnapshotVersion());
        SnapshotVersion lastLimboFreeVersion = RemoteConverter.decodeVersion(targetProto.getLastLimboFreeSnapshotVersion());
        com.google.protobuf.ByteString resumeToken = targetProto.getResumeToken();
        long sequenceNumber = targetProto.getLastListenSequenceNumber();
        int targetType = targetProto.getTargetTypeCase().ordinal();
        TargetBase target;
        if (targetType == 0) {
            QueryTargetProto queryTarget = targetProto.getQuery();
            String parent = queryTarget.getParent();
            StructuredQueryProto structuredQuery = queryTarget.getStructuredQuery();
            ResourcePath parentPath = RemoteConverter.decodeQueryPath(parent);
            ResourcePath path;
            // A parent path of exactly 4 segments is treated as the database root and becomes the
            // empty path; longer paths have the database prefix stripped.
            if (parentPath.segments.size() == 4) {
                path = ResourcePath.EMPTY;
            } else {
                path = RemoteConverter.stripDatabasePath(parentPath);
            }
            int fromCount = structuredQuery.getFromCount();
            String collectionGroup;
            if (fromCount > 0) {
                // More than one collection in `from` fails. An all-descendants selector becomes a
                // collection group and leaves the path alone; any other selector appends its
                // collection id to the path.
                SharedUtils.checkState(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.");
                CollectionSelectorProto from = structuredQuery.getFrom();
                if (from.getAllDescendants()) {
                    collectionGroup = from.getCollectionId();
                } else {
                    path = (ResourcePath) path.append(from.getCollectionId());
                    collectionGroup = null;
                }
            } else {
                collectionGroup = null;
            }
            List filters;
            if (structuredQuery.hasWhere()) {
                QueryFilter filter = RemoteConverter.decodeFilter(structuredQuery.getWhere());
                boolean flattened = false;
                if (filter instanceof CompositeFilter) {
                    CompositeFilter composite = (CompositeFilter) filter;
                    ArrayList children = composite.filters;
                    // A conjunction without nested composites is stored as its plain filter list
                    boolean nested = false;
                    for (Object child : children) {
                        if ((QueryFilter) child instanceof CompositeFilter) {
                            nested = true;
                            break;
                        }
                    }
                    // A flat conjunction with no nested composite children is stored as its own
                    // list of filters. Any other filter, including an OR or a nested composite,
                    // becomes a one-element list.
                    if (!nested && composite.isFlatConjunction()) {
                        filters = Collections.unmodifiableList(children);
                        flattened = true;
                    } else {
                        filters = null;
                    }
                } else {
                    filters = null;
                }
                if (!flattened) {
                    filters = Collections.singletonList(filter);
                }
            } else {
                // No where clause gives the shared empty list, not null.
                filters = Collections.EMPTY_LIST;
            }
            int orderByCount = structuredQuery.getOrderByCount();
            List orderBy;
            if (orderByCount > 0) {
                ArrayList orderList = new ArrayList<>(orderByCount);
                orderBy = orderList;
                for (int i = 0; i < orderByCount; i++) {
                    OrderProto order = structuredQuery.getOrderBy(i);
                    FieldPath fieldPath = FieldPath.fromServerFormat(order.getField().getFieldPath());
                    int directionOrdinal = order.getDirection().ordinal();
                    int direction;
                    // Direction ordinal 1 maps to 1 and ordinal 2 maps to 2; any other ordinal,
                    // such as an unspecified direction, fails.
                    if (directionOrdinal != 1) {
                        if (directionOrdinal != 2) {
                            SharedUtils.fail("Unrecognized direction %d", order.getDirection());
                            throw null;
                        }
                        direction = 2;
                    } else {
                        direction = 1;
                    }
                    orderList.add(new QueryOrder(direction, fieldPath));
                }
            } else {
                orderBy = Collections.EMPTY_LIST;
            }
            // -1 marks "no limit".
            long limit = structuredQuery.hasLimit() ? structuredQuery.getLimit().getValue() : -1L;
            QueryBound startAt;
            if (structuredQuery.hasStartAt()) {
                List values = structuredQuery.getStartAt().getValues();
                boolean before = structuredQuery.getStartAt().getBefore();
                startAt = new QueryBound(values, before);
            } else {
                startAt = null;
            }
            QueryBound endAt;
            if (structuredQuery.hasEndAt()) {
                List values = structuredQuery.getEndAt().getValues();
                // The end bound stores its inclusive flag as the negation of `before`, while the
                // start bound above passes `before` directly.
                boolean inclusive = !structuredQuery.getEndAt().getBefore();
                endAt = new QueryBound(values, inclusive);
            } else {
                endAt = null;
            }
            QueryTarget spec = new QueryTarget(path, collectionGroup, filters, orderBy, limit, startAt, endAt);
            target = new TargetQueryWrapper(spec);
        } else if (targetType == 1) {
            DocumentsTargetProto documents = targetProto.getDocuments();
            int count = documents.getDocumentsCount();
            SharedUtils.checkState(count == 1, "DocumentsTarget contained other than 1 document %d", count);
            ResourcePath documentPath = RemoteConverter.decodeQueryPath(documents.getDocument());
            // A document target is rebuilt as a query at the document's path, with the same
            // 4-segment root rule as query targets.
            QueryTarget spec = QuerySpec.atPath(documentPath.segments.size() == 4 ? ResourcePath.EMPTY : RemoteConverter.stripDatabasePath(documentPath)).toTarget();
            target = new TargetQueryWrapper(spec);
        } else if (targetType == 2) {
            PipelineQueryProto pipelineQuery = targetProto.getPipelineQuery();
            boolean structured = pipelineQuery.getPipelineTypeNumber() == 1;
            int pipelineType = pipelineQuery.getPipelineTypeNumber();
            // Only pipeline type 1 is accepted. The message text is built before the check: type 2
            // would read "PIPELINETYPE_NOT_SET" and any other type "null".
            SharedUtils.checkState(structured, "Unknown pipeline_type in PipelineQueryTarget: "
                    .concat(pipelineType != 1 ? pipelineType != 2 ? "null" : "PIPELINETYPE_NOT_SET" : "STRUCTURED_PIPELINE"));
            PipelineProto pipeline = pipelineQuery.getStructuredPipeline().getPipeline();
            ArrayList stages = new ArrayList<>();
            for (StageProto stageProto : (Iterable<StageProto>) pipeline.getStages()) {
                String name = stageProto.getName();
                List args = stageProto.getArgs();
                StageOptions options = StageOptions.EMPTY;
                QueryStage stage;
                // Stages are decoded by name in proto order, each with empty options. Every stage
                // checks its argument count and value type first, and an unknown name is raised as
                // unsupported.
                switch (name) {
                    case "collection": {
                        // Type case 8 is the reference value the error message names; its string
                        // is parsed as the collection path.
                        SharedUtils.checkState(args.size() >= 1 && ((ProtoValue) args.get(0)).getValueTypeCase() == 8,
                                "Invalid 'collection' stage: missing or invalid arguments");
                        ResourcePath collection = ResourcePath.fromString(((ProtoValue) args.get(0)).getReferenceValue());
                        stage = new CollectionStage(collection, converter, options);
                        break;
                    }
                    case "collection_group": {
                        SharedUtils.checkState(args.size() >= 1 && ((ProtoValue) args.get(0)).getValueTypeCase() == 6,
                                "Invalid 'collection_group' stage: missing or invalid arguments");
                        String collectionId = ((ProtoValue) args.get(0)).getStringValue();
                        stage = new CollectionGroupStage(collectionId, options);
                        break;
                    }
                    case "sort": {
                        SharedUtils.checkState(args.size() > 0, "Invalid 'sort' stage: missing arguments");
                        ArrayList orderings = new ArrayList<>();
                        for (ProtoValue arg : (List<ProtoValue>) args) {
                            // Each ordering must be a map holding exactly one `expression` and one
                            // `direction`. Duplicates or missing fields fail, other keys are
                            // ignored, and direction accepts only "ascending" or "descending".
                            SharedUtils.checkState(arg.getValueTypeCase() == 11, "Invalid proto_value type for Ordering, expected map_value.");
                            FieldExpressionBase expression = null;
                            SortDirection direction = null;
                            for (Map.Entry entry : (Set<Map.Entry>) arg.getMapValue().getFields().entrySet()) {
                                String key = (String) entry.getKey();
                                ProtoValue value = (ProtoValue) entry.getValue();
                                if (key.equals("expression")) {
                                    SharedUtils.checkState(expression == null, "Duplicate 'expression' field in Ordering proto.");
                                    expression = RemoteConverter.decodeExpression(value);
                                } else if (key.equals("direction")) {
                                    SharedUtils.checkState(direction == null, "Duplicate 'direction' field in Ordering proto.");
                                    SharedUtils.checkState(value.getValueTypeCase() == 6,
                                            "Invalid type for 'direction' field in Ordering proto, expected string_value.");
                                    String directionName = value.getStringValue();
                                    if (directionName.equals("ascending")) {
                                        direction = SortDirection.ASCENDING;
                                    } else {
                                        if (!directionName.equals("descending")) {
                                            ArgumentErrors.raise(StringFormatter.concat("Invalid string value '", directionName,
                                                    "' for 'direction' field in Ordering proto."));
                                            return null;
                                        }
                                        direction = SortDirection.DESCENDING;
                                    }
                                }
                            }
                            SharedUtils.checkState(expression != null, "Missing 'expression' field in Ordering proto.");
                            SharedUtils.checkState(direction != null, "Missing 'direction' field in Ordering proto.");
                            orderings.add(new OrderingSpec(expression, direction));
                        }
                        Object sortDefaults = SortStage.DEFAULT;
                        OrderingSpec[] orderingArray = (OrderingSpec[]) orderings.toArray(new OrderingSpec[0]);
                        stage = new SortStage(orderingArray, options);
                        break;
                    }
                    case "limit": {
                        SharedUtils.checkState(args.size() >= 1 && ((ProtoValue) args.get(0)).getValueTypeCase() == 3,
                                "Invalid 'limit' stage: missing or invalid arguments");
                        // The limit is a 64-bit integer value narrowed to int by the cast.
                        int limit = (int) ((ProtoValue) args.get(0)).getIntegerValue();
                        stage = new LimitStage(limit, options);
                        break;
                    }
                    case "where": {
                        SharedUtils.checkState(args.size() >= 1, "Invalid 'where' stage: missing or invalid arguments");
                        FieldExpressionBase condition = RemoteConverter.decodeExpression((ProtoValue) args.get(0));
                        stage = new WhereStage(condition, options);
                        break;
                    }
                    case "documents": {
                        ArrayList documentPaths = new ArrayList<>();
                        // Every argument must be a reference value; an empty argument list gives a
                        // stage with no paths.
                        for (ProtoValue arg : (List<ProtoValue>) args) {
                            SharedUtils.checkState(arg.getValueTypeCase() == 8,
                                    "Invalid argument type for 'documents' stage: expected reference_value");
                            documentPaths.add(ResourcePath.fromString(arg.getReferenceValue()));
                        }
                        ResourcePath[] pathArray = (ResourcePath[]) documentPaths.toArray(new ResourcePath[0]);
                        stage = new DocumentsStage(pathArray, options);
                        break;
                    }
                    default:
                        ArgumentErrors.raise("Unsupported stage type: ".concat(name));
                        return null;
                }
                stages.add(stage);
            }
            DatabaseRef databaseId = (DatabaseRef) converter.databaseId;
            // The pipeline gets its own value reader: a holder of kind 26 whose delegate is this
            // database id, which parseValue compares document references against.
            DataHolder userDataReader = new DataHolder(databaseId, 26);
            QueryPipeline definition = new QueryPipeline(converter, userDataReader, stages, null);
            target = new PipelineQueryWrapper(definition);
        } else {
            SharedUtils.fail("Unknown targetType %d", targetProto.getTargetTypeCase());
            throw null;
        }
        TargetPurpose purpose = TargetPurpose.LISTEN;
        // The final null is passed for the last TargetData argument.
        return new TargetData(target, targetId, sequenceNumber, purpose, version, lastLimboFreeVersion, resumeToken, null);
    }

}
