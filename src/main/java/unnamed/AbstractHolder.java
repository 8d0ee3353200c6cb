/*
 * Base for several unrelated helpers that keep all their state in one untyped field, holder, whose
 * type depends on the constructor used. The options are a ContextHolder for the app-context
 * getters, a Set for registration counting, a HashMap of key to executor for listeners, an
 * ArrayDeque for the bounded request queue, a Dispatcher for getFuture, or a VisibilityState for
 * the visibility check. Each concrete method casts holder to the type it expects, so it works only
 * on an instance built by the matching constructor and otherwise throws ClassCastException. The
 * many write methods, the logging checks and the observer handling are left to subclasses.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;

public abstract class AbstractHolder implements AppContext, Holder {
    /**
     * Stays null after the no-argument constructor, and then every method that dereferences it
     * fails.
     */
    public Object holder;

    public AbstractHolder(VisibilityState visibilityState) {
        this.holder = visibilityState;
    }

    public AbstractHolder(ContextHolder contextHolder) {
        Checks.notNull(contextHolder);
        this.holder = contextHolder;
    }

    public AbstractHolder(String str) {
        this.holder = str;
    }

    public AbstractHolder() {
    }

    public AbstractHolder(Set set) {
        this.holder = new HashMap();
        synchronized (this) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                Pair2 pair2 = (Pair2) it.next();
                synchronized (this) {
                    addListener(pair2.key, pair2.executor);
                }
            }
        }
    }

    /**
     * The code picks the type of holder: 3 gives an identity-based Set for updateRegistration, 7
     * gives a Dispatcher built with this and 10 for getFuture, and any other value gives an
     * ArrayDeque with initial capacity 20 for enqueueBounded.
     */
    public AbstractHolder(int i) {
        if (i != 3) {
            if (i == 7) {
                this.holder = new Dispatcher(this, 10);
                return;
            } else {
                char[] table = CharTable.chars;
                this.holder = new ArrayDeque(20);
                return;
            }
        }
        this.holder = Collections.newSetFromMap(new IdentityHashMap());
    }

    public abstract int spaceLeft();

    public abstract void writeRawLong(long j) throws IOException;

    public abstract void writeMessageNoTag(EncodedMessage encodedMessage) throws IOException;

    public abstract void writeInt32Field(int i, int i2) throws IOException;

    public abstract void writeByteArrayNoTag(byte[] bArr, int i) throws IOException;

    public abstract void writeInt32NoTag(int i) throws IOException;

    public abstract void writeElement(WireType wireType) throws IOException;

    public abstract void writeByteNoTag(byte b) throws IOException;

    public abstract void writeStringField(int i, String str) throws IOException;

    public abstract void writeUInt32NoTag(int i) throws IOException;

    public abstract void writeFixed32NoTag(int i) throws IOException;

    public abstract void writeUInt32Field(int i, int i2) throws IOException;

    public abstract void writeSInt32NoTag(int i) throws IOException;

    public abstract void writeFixed32Field(int i, int i2) throws IOException;

    public abstract void writeSFixed32NoTag(int i) throws IOException;

    public abstract void writeFixed64NoTag(long j) throws IOException;

    public abstract void writeInt64Field(int i, long j) throws IOException;

    public abstract void writeUInt64NoTag(long j) throws IOException;

    public abstract void writeSInt64NoTag(long j) throws IOException;

    public abstract void writeStringNoTag(String str) throws IOException;

    public abstract void writeRawBytes(byte[] bArr, int i, int i2) throws IOException;

    public abstract void writeSInt32Field(int i, int i2) throws IOException;

    public abstract void writeSInt64Field(int i, int i2) throws IOException;

    public abstract void writeRawByte(byte b) throws IOException;

    public abstract void writeFixed64Field(int i, int i2) throws IOException;

    public abstract void writeSFixed64Field(int i, int i2) throws IOException;

    public abstract void writeUInt64Field(int i, long j) throws IOException;

    public abstract void writeBoolField(int i, boolean z) throws IOException;

    public abstract void writeFixed64Field2(int i, long j) throws IOException;

    public abstract void writeByteStringField(int i, ByteString2 byteString2) throws IOException;

    public abstract void writeEnumField(int i, int i2) throws IOException;

    public abstract void writeBoolOption(int i, boolean z) throws IOException;

    public abstract void writeRawVarint32(int i) throws IOException;

    public void flush() {
        Storage storage = ((ContextHolder) this.holder).storage;
        ContextHolder.checkInitialized(storage);
        storage.flush();
    }

    @Override
    public Settings2 getConfig() {
        Settings2 config = ((ContextHolder) this.holder).config;
        ContextHolder.checkInitialized(config);
        return config;
    }

    @Override
    public Storage getStorage() {
        Storage storage = ((ContextHolder) this.holder).storage;
        ContextHolder.checkInitialized(storage);
        return storage;
    }

    /**
     * Keeps at most 20 queued requests. With 19 queued, the next one is offered and the size
     * reaches 20, and from then on new requests are dropped silently while the size stays at 20.
     */
    public void enqueueBounded(Request request) {
        ArrayDeque arrayDeque = (ArrayDeque) this.holder;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(request);
        }
    }

    /**
     * The size is read before the change, so onFirstElementAdded fires only when an add hits an
     * empty set, and onLastElementRemoved fires only when a remove actually takes out the sole
     * element. Adding a duplicate or removing an absent value fires nothing. With the identity set
     * from code 3, duplicates are judged by reference, not by equals.
     */
    public void updateRegistration(Object value, boolean add) {
        Set set = (Set) this.holder;
        int size = set.size();
        if (add) {
            set.add(value);
            if (size == 0) {
                onFirstElementAdded();
                return;
            }
            return;
        }
        if (set.remove(value) && size == 1) {
            onLastElementRemoved();
        }
    }

    /**
     * Meant to run after writing, to check that the space was filled exactly. A negative spaceLeft
     * means too much was written, a positive one too little, and only zero passes without an
     * illegal-state report.
     */
    public void checkWriteCount() {
        if (spaceLeft() < 0) {
            ResultFolderHandler.throwIllegalState("Wrote more data than expected.");
        } else if (spaceLeft() > 0) {
            ResultFolderHandler.throwIllegalState("Did not write as much data as expected.");
        }
    }

    public abstract void onFirstElementAdded();

    public abstract void onLastElementRemoved();

    public ListenableFuture getFuture() {
        // Submits the Dispatcher created by constructor code 7 to the shared ExecutorsHolder
        // instance and returns the future of that submission.
        return ExecutorsHolder.instance.submit((Dispatcher) this.holder);
    }

    @Override
    public Context getContext() {
        return ((ContextHolder) this.holder).context;
    }

    @Override
    public EventLogger getEventLogger() {
        return ((ContextHolder) this.holder).eventLogger;
    }

    @Override
    public BufferEvent getClock() {
        return ((ContextHolder) this.holder).clock;
    }

    public abstract boolean isLoggable(Level level);

    public void logInternalError(RuntimeException runtimeException, ErrorHandler errorHandler) {
        // Sends the exception only to the Android log under the tag AbstractAndroidBackend;
        // errorHandler is not used.
        Log.e("AbstractAndroidBackend", "Internal logging error", runtimeException);
    }

    public abstract void setErrorHandler(ErrorHandler errorHandler);

    public synchronized void addListener(Object key, Executor executor) {
        ((HashMap) this.holder).put(key, executor);
    }

    public abstract void addObserver(Callback observer);

    public abstract PlayerLists computeValue(Callback callback, PlayerLists result);

    public abstract void notifyReady();

    public abstract void removeObserver(Callback observer);

    /**
     * Posts one NotifyTask per registered key to that key's own executor and returns without
     * waiting. HashMap iteration gives no fixed order across keys, and each task runs whenever its
     * executor schedules it. The method holds the same monitor as addListener, so keys are not
     * added while it iterates.
     */
    public synchronized void notifyListeners(ResultCallback user) {
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.holder).entrySet()) {
            Object key = entry.getKey();
            ((Executor) entry.getValue()).execute(new NotifyTask(23, user, key));
        }
    }

    public abstract void writeFixed64Value(int i, long j) throws IOException;

    public abstract void writeStringValue(int i, String str) throws IOException;

    public abstract void writeMessageField(int i, EncodedMessage encodedMessage) throws IOException;

    /**
     * Compares the visibility that ViewVisibility.of reports for the fragment's view h0 with
     * finalVisibility. It returns false only when the two differ and one of them is VISIBLE, and
     * true otherwise, including when they match. A fragment without a view counts as null
     * visibility: against a VISIBLE finalVisibility that gives false, and against a null
     * finalVisibility it gives true.
     */
    public boolean isVisibilityChanged() {
        VisibilityState visibilityState = (VisibilityState) this.holder;
        View view = visibilityState.fragment.h0;
        Visibility current = view != null ? ViewVisibility.of(view) : null;
        Visibility visibility = visibilityState.finalVisibility;
        if (current != visibility) {
            Visibility visibility2 = Visibility.VISIBLE;
            if (current == visibility2 || visibility == visibility2) {
                return false;
            }
        }
        return true;
    }

    public abstract Result transformResults(Result result, List list);
}
