/*
 * Bundles many small, unrelated adapter roles into one class with no fields, so the seven static
 * instances behave alike and the field used only marks the intended role. The roles include
 * byte-array and ByteString conversions, forwarding java.util.logging levels to Android's log
 * under the "EventBus" tag, and validating an unpacked backup folder. Others build executors and
 * backoff settings, create SQLite open helpers and chain SingleValue entries. Several interface
 * methods do nothing or return their input.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import kotlin.coroutines.CoroutineContext;
import okio.ByteString;
import org.greenrobot.eventbus.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiRoleAdapter
        implements CoroutineContext.Key,
                ByteArrayLoader.Converter,
                ComponentFactory,
                ResourceTranscoder,
                SupportSQLiteOpenHelper.Factory,
                ObjectAdapter,
                EventHandler,
                Logger,
                LifecycleHook,
                ExecutorFactory,
                ClockSource,
                ResultHandler {

    public static final MultiRoleAdapter byteArrayAdapter = new MultiRoleAdapter();
    public static final MultiRoleAdapter executorAdapter = new MultiRoleAdapter();
    public static final MultiRoleAdapter bytesAdapter = new MultiRoleAdapter();
    public static final MultiRoleAdapter executorServiceAdapter = new MultiRoleAdapter();
    public static final MultiRoleAdapter logAdapter = new MultiRoleAdapter();
    public static final MultiRoleAdapter contextAdapter = new MultiRoleAdapter();
    public static final MultiRoleAdapter streamAdapter = new MultiRoleAdapter();

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteArrayInputStream reads the given array directly, so later changes to bytes show
        // through the stream.
        return new ByteArrayInputStream(bytes);
    }

    public static ByteString decodeHex(String s) {
        // Odd lengths are logged and give null; an empty string gives an empty ByteString.
        // Characters that are not hex digits are not rejected: Character.digit returns -1 for
        // them, and that value is mixed into the byte.
        if (s.length() % 2 != 0) {
            ResultFolderHandler.log("Unexpected hex string: ".concat(s));
            return null;
        }
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble is shifted left by 4 and the low nibble added: "4f" gives 4<<4 + 15
            // = 79, and "ff" gives 255, which the cast stores as -1.
            bytes[i] = (byte) ((Character.digit(s.charAt(i * 2), 16) << 4)
                    + Character.digit(s.charAt((i * 2) + 1), 16));
        }
        return ByteString.of(bytes);
    }


    public static ByteString fromString(String s) {
        // Throws NullPointerException for a null string before encoding.
        s.getClass();
        // encodeUtf8 keeps the source string on the result next to its encoded bytes.
        ByteString byteString = ByteString.encodeUtf8(s);
        return byteString;
    }

    @Override
    public void handleVoid(Object obj) {
        // Only casts: null passes, and any non-null object throws ClassCastException.
        Void ignored = (Void) obj;
    }

    public static ExponentialBackoffPolicy createBackoffPolicy() {
        ExponentialBackoffPolicy exponentialBackoff = new ExponentialBackoffPolicy();
        exponentialBackoff.random = new Random();
        // Times are in nanoseconds: 120000000000 is 120 seconds, and the initial 1000000000 is 1
        // second.
        exponentialBackoff.maxDelayNanos = 120000000000L;
        exponentialBackoff.multiplier = 1.6d;
        exponentialBackoff.jitter = 0.2d;
        exponentialBackoff.initialDelayNanos = 1000000000L;
        return exponentialBackoff;
    }

    public final PlayerController createHandler(Looper looper, Handler.Callback callback) {
        Handler handler = new Handler(looper, callback);
        PlayerController playerController = new PlayerController(handler);
        return playerController;
    }

    /**
     * Maps Level.intValue bands onto android.util.Log priorities. SEVERE (1000) gives ERROR 6,
     * WARNING (900) WARN 5 and INFO (800) INFO 4. CONFIG (700) and FINE (500) give DEBUG 3, and
     * FINER, FINEST and ALL give VERBOSE 2. A custom level falls into the band below it, so 950
     * gives 5. OFF would give 6, but the log methods filter it out first.
     */
    public static int toAndroidPriority(Level level) {
        int value = level.intValue();
        if (value >= 800) {
            if (value >= 900) {
                if (value >= 1000) {
                    return 6;
                } else {

                    return 5;
                }
            } else {
                return 4;
            }
        } else if (value >= 500) {
             return 3;
        } else {
            return 2;
        }
    }

    @Override
    public void handle(Event event) {}

    /**
     * Returns a copy of the whole array, so later writes to bArr do not reach the result. Both
     * checks pass because length is read from the same array, and a null array throws
     * NullPointerException.
     */
    public static ByteString copyBytes(byte[] bArr) {
        ByteString wrap = ByteString.EMPTY;
        int length = bArr.length;
        Objects.checkFromIndexSize(0, length, bArr.length);
        Preconditions.checkState(length == bArr.length);
        return ByteString.of(Arrays.copyOfRange(bArr, 0, length));
    }

    /**
     * Validates an unpacked backup folder. It needs manifest.json with platform "android" and
     * formatVersion 1, plus a non-empty database/coachboard_database file; an images directory is
     * optional. Each failed check is logged and returns null, while a short read or an unparseable
     * manifest throws IOException. Try-with-resources closes the stream on every path.
     */
    public static TaskContext readBackup(File file) throws IOException {
        File file2 = new File(file, "manifest.json");
        File file3 = new File(file, "database/coachboard_database");
        File file4 = new File(file, "images");
        if (!file2.isFile()) {
            ResultFolderHandler.log("The backup does not contain a manifest.json file");
            return null;
        }
        JSONObject jSONObject;
        try (FileInputStream fileInputStream = new FileInputStream(file2)) {
            byte[] bArr = new byte[(int) file2.length()];
            // The whole manifest must arrive in one read call; getting fewer bytes throws rather
            // than parsing a truncated document.
            if (fileInputStream.read(bArr) != bArr.length) {
                throw new IOException("Unable to read the manifest");
            }
            jSONObject = new JSONObject(new String(bArr, StandardCharsets.UTF_8));
            // A missing formatVersion defaults to -1 and a missing platform to "", so both fail
            // the checks below; platform is compared ignoring case.
            int optInt = jSONObject.optInt("formatVersion", -1);
            if (!"android".equalsIgnoreCase(jSONObject.optString("platform", ""))) {
                ResultFolderHandler.log("This is not an Android backup");
                return null;
            } else if (optInt != 1) {
                ResultFolderHandler.log(IteratorUtils.prefixed(optInt, "Unsupported backup version: "));
                return null;
            } else if (!file3.isFile() || file3.length() == 0) {
                ResultFolderHandler.log("The backup does not contain a valid database");
                return null;
            } else if (file4.exists() && !file4.isDirectory()) {
                ResultFolderHandler.log("Invalid images directory");
                return null;
            } else {
                return new TaskContext(7, file3, file4.exists() ? file4 : null);
            }
        } catch (JSONException e) {
                // JSON errors surface as IOException, with the parse error as the cause.
                throw new IOException("The backup manifest is invalid", e);
            }
    }

    @Override
    public final Object asObject(byte[] bytes) {
        // Returns the same array without copying; toBytes reverses this and throws
        // ClassCastException for anything but a byte[].
        return bytes;
    }

    @Override
    public byte[] toBytes(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public final Object create(ComponentContainer component) {
        // The instance-id registrar's internal-interface factory (firebase-iid), reached by name:
        // it is package-private there.
        try {
            Method factory = Class.forName("com.google.firebase.iid.Registrar")
                    .getDeclaredMethod("lambda$getComponents$1$Registrar", ComponentContainer.class);
            factory.setAccessible(true);
            // A null receiver requires a static method. InvocationTargetException is a
            // ReflectiveOperationException, so an exception thrown by the factory itself also
            // comes out wrapped in IllegalStateException.
            return factory.invoke(null, component);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object createExecutor() {
        // Each call makes a new cached pool with daemon threads, so idle workers do not keep the
        // process from exiting. The threads are named grpc-okhttp-0, grpc-okhttp-1 and so on.
        return Executors.newCachedThreadPool(new ThreadFactoryBuilder().setDaemon(true).setNameFormat("grpc-okhttp-%d").build());
    }

    /**
     * shutdown stops new tasks but lets queued ones finish; the object must be an ExecutorService.
     */
    @Override
    public final void shutdownExecutor(Object obj) {
        ((ExecutorService) ((Executor) obj)).shutdown();
    }

    @Override
    public final void log(Level level, String str) {
        // Level.OFF messages are dropped; both log overloads map levels the same way.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str);
        }
    }

    public final Entry newHolder(EntrySource source, int i) {
        return new EntryImpl(source, i);
    }

    public final Value createEntry(Entry entry, Object obj, int i, Value value) {
        EntryImpl entryImpl = (EntryImpl) entry;
        SingleValue mBundleData = (SingleValue) value;
        
        
        if (mBundleData == null) {
            // Without a next value the entry is a plain SingleValue; otherwise a LinkedValue
            // chains onto the given one, which must be a SingleValue or a subclass.
            return new SingleValue(entryImpl.source, obj, i);
        }
        return new LinkedValue(entryImpl.source, obj, i, mBundleData);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration requestParams) {
        FrameworkSQLiteOpenHelper refreshRequest =
                new FrameworkSQLiteOpenHelper(
                        (Context) requestParams.context,
                        (String) requestParams.name,
                        (SupportSQLiteOpenHelper.Callback) requestParams.callback,
                        requestParams.useNoBackupDirectory,
                        requestParams.allowDataLossOnRecovery);
        return refreshRequest;
    }

    public Value mergeEntry(Entry entry, Value existing, Value newValue) {
        EntryImpl entryImpl = (EntryImpl) entry;
        SingleValue existingValue = (SingleValue) existing;
        SingleValue newSingleValue = (SingleValue) newValue;
        Object value = existingValue.get();
        // If the existing holder's value is gone, the merge returns null and no holder is built.
        // Otherwise its value and tag move into a new holder, linked to newValue when that is
        // present.
        if (value == null) {
            return null;
        }
        int i = existingValue.tag;
        
        if (newSingleValue == null) {
            return new SingleValue(entryImpl.source, value, i);
        }
        return new LinkedValue(entryImpl.source, value, i, newSingleValue);
    }

    @Override
    public Resource transcode(Resource payload, Options settings) {
        // Identity transcode: the same resource is returned.
        return payload;
    }

    public final int handleResult(ResultCodeHolder sink, final int transactionId, Object obj, int i) {
        Void ignored = (Void) obj;
        // Stores transactionId as the sink's code and always returns 0; obj and i are not used
        // beyond the cast.
        sink.setCode(transactionId);
        return 0;
    }

    public final void applyResult(Entry entry, Value value, Object obj) {
        EntryImpl entryImpl = (EntryImpl) entry;
        SingleValue mBundleData = (SingleValue) value;
        // Only casts; a wrong argument type throws ClassCastException, and otherwise nothing
        // happens.
        Completion completion = (Completion) obj;
    }

    @Override
    public final void onProgress(int i, Object obj) {}

    @Override
    public final void onReset() {}

    @Override
    public void log(Level level, String str, Throwable th) {
        // The stack trace follows the message after a newline; Log.getStackTraceString returns an
        // empty string for a null throwable.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str + "\n" + Log.getStackTraceString(th));
        }
    }

    @Override
    public void logMigrationFailure(Exception exception) {
        Log.e("MigrateLegacyBoardData", "Migration failed: ", exception);
    }

    public long elapsedRealtime() {
        // Milliseconds since boot, including deep sleep; the value does not jump when the wall
        // clock is changed.
        return SystemClock.elapsedRealtime();
    }
}
