/*
 * Static helpers shared across the app. A pair of wake-lock helpers marks an intent as wakeful
 * when starting a service and releases the hold when the intent is handed back, both under
 * lockObject. Other helpers fetch the audio service, parse auth error replies, pick a security
 * provider, map ad request strings and states to codes, fill sport position lists, raise internal
 * assertion failures, convert stored integers to WorkManager enums and deserialize stored
 * constraint bytes. The log helper shrinks large arguments before writing a prefixed message to
 * the Android log, and subclasses supply describe, which toString uses.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.impl.utils.NetworkRequest28;
import androidx.work.impl.utils.NetworkRequestCompat;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.ralsarex.coachboard.data.models.Position;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.Objects;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class SharedUtils implements SharedContract {
    public static final SharedLock lock = new SharedLock();
    public static final Object lockObject = new Object();
    /**
     * Cached audio service; getAudioManager reads and writes it under the class lock and reads it
     * back after the LooperTask it starts has signalled.
     */
    public static AudioManager audioManager;
    public static final SharedCache cache = new SharedCache(19);
    public static final EventDispatcher dispatcher = new EventDispatcher(5);
    /**
     * Tried in this order by findOpenSslProvider; the first one installed wins.
     */
    public static final String[] OPENSSL_PROVIDERS = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
    public static final int ZERO = 0;
    /** The executor a task is keyed with when its caller names none: runs it on the calling thread. */
    public static final java.util.concurrent.Executor DEFAULT_EXECUTOR = com.google.common.util.concurrent.MoreExecutors.directExecutor();
    /**
     * Created once by initWakeLockHolder and reused afterwards; startWakefulService and
     * releaseWakefulIntent only touch it while holding lockObject.
     */
    public static WakeLockWrapper wakeLockHolder;
    /**
     * Fixed at 21 by the only constructor, so toString takes the describe branch.
     */
    public final int cachedStateField;

    public SharedUtils() {
        this.cachedStateField = 21;
    }

    /**
     * Creates the shared holder on first use and switches counting on under the holder's own lock;
     * the null check itself takes no lock, and startWakefulService calls it while holding
     * lockObject.
     */
    public static void initWakeLockHolder(Context context) {
        if (wakeLockHolder == null) {
            WakeLockWrapper holder = new WakeLockWrapper(context);
            wakeLockHolder = holder;
            synchronized (holder.lock) {
                holder.countingEnabled = true;
            }
        }
    }

    /**
     * Starts the service with the intent marked wakeful and acquires the wake lock only when a
     * service was found and the intent was not already marked, so resending a marked intent takes
     * no second hold. Example: a fresh intent whose service starts gives one acquire; sending the
     * same intent again gives none; if startService returns null no lock is taken, although the
     * extra stays set to true.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        ComponentName startService;
        synchronized (lockObject) {
            initWakeLockHolder(context);
            // The old flag must be read before the put below overwrites it with true.
            boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            startService = context.startService(intent);
            if (startService != null && !booleanExtra) {
                wakeLockHolder.acquire();
            }
        }
        return startService;
    }

    /**
     * Undoes startWakefulService: if the intent still carries the wakeful flag, clears it and
     * releases once, so a second call with the same intent releases nothing. Without a holder
     * nothing happens and the flag is left as it is.
     */
    public static void releaseWakefulIntent(Intent intent) {
        synchronized (lockObject) {
            WakeLockWrapper holder = wakeLockHolder;
            if (holder != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                holder.release();
            }
        }
    }

    /**
     * Supplies the object whose toString becomes this object's toString.
     */
    public abstract Object describe();

    @Override
    public String toString() {
        switch (this.cachedStateField) {
            case 21:
                return describe().toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns the audio service under the class lock. On a thread whose looper is not the main
     * one, it hands the lookup to a background LooperTask and blocks until that task opens the
     * condition; on the main thread or a thread with no looper it asks the application context
     * directly. The getClass calls throw NullPointerException if no service came back.
     */
    public static AudioManager getAudioManager(Context context) {
        synchronized (SharedUtils.class) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                audioManager = null;
            }
            AudioManager cached = audioManager;
            if (cached != null) {
                return cached;
            }
            Looper myLooper = Looper.myLooper();
            if (myLooper != null && myLooper != Looper.getMainLooper()) {
                // Load on a background thread and wait until it is done
                android.os.ConditionVariable condition = new android.os.ConditionVariable();
                SharedExecutors.background().execute(new LooperTask(15, applicationContext, condition));
                condition.block();
                AudioManager loaded = audioManager;
                loaded.getClass();
                return loaded;
            }
            AudioManager systemService = (AudioManager) applicationContext.getSystemService("audio");
            audioManager = systemService;
            systemService.getClass();
            return systemService;
        }
    }

    /**
     * Returns null for an empty string and otherwise the parsed message; any exception raised
     * while parsing is rewrapped with the Json conversion failed prefix and kept as the cause. A
     * null str throws NullPointerException before the try.
     */
    public static String parseErrorMessage(String str) throws AuthApiException {
        if (str.isEmpty()) {
            return null;
        }
        try {
            ErrorResponse response = new ErrorResponse();
            response.parse(str);
            if (!TextUtils.isEmpty(response.message)) {
                return response.message;
            }
            throw new AuthApiException("No error message: ".concat(str));
        } catch (Exception e2) {
            String valueOf = String.valueOf(e2.getMessage());
            throw new AuthApiException("Json conversion failed! ".concat(valueOf), e2);
        }
    }

    /**
     * Returns the first installed provider from OPENSSL_PROVIDERS in array order, or null when
     * none of the three is registered.
     */
    public static Provider findOpenSslProvider() {
        for (int i2 = 0; i2 < 3; i2++) {
            Provider provider = Security.getProvider(OPENSSL_PROVIDERS[i2]);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }

    /**
     * When FIPS mode is enabled, or checking it throws, a GeneralSecurityException is handed to
     * ErrorReporter.throwIllegalStateCause; with the mode off the method returns quietly.
     */
    public static void checkFipsCompliance() {
        try {
            if (FipsMode.isEnabled()) {
                throw new GeneralSecurityException("Cannot use non-FIPS-compliant AeadConfigurationV1 in FIPS mode");
            }
        } catch (GeneralSecurityException e2) {
            ErrorReporter.throwIllegalStateCause(e2);
        }
    }

    /**
     * Logs the code and the throwable, then forwards str and th to the runtime error reporter for
     * every code except 3.
     */
    public static void logAdFailure(int errorCode, String str, Throwable th) {
        AdLog.info(StringUtils.appendWithInt(new StringBuilder(String.valueOf(errorCode).length() + 20), "Ad failed to load : ", errorCode));
        AdLog.error(str, th);
        if (errorCode != 3) {
            AdsRuntime.INSTANCE.errorReporter.report(str, th);
        }
    }

    /**
     * Maps the nine strings requester_type_0 to requester_type_8 to their digit, gives unspecified
     * for null or empty input, and returns any other string unchanged. Each failed check moves
     * str2 one digit on before the next comparison. Example: requester_type_4 gives 4, while
     * banner comes back as banner.
     */
    public static String normalizeRequesterType(String str) {
        if (TextUtils.isEmpty(str)) {
            return "unspecified";
        }
        String str2 = "0";
        if (!str.equals("requester_type_0")) {
            str2 = "1";
            if (!str.equals("requester_type_1")) {
                str2 = "2";
                if (!str.equals("requester_type_2")) {
                    str2 = "3";
                    if (!str.equals("requester_type_3")) {
                        str2 = "4";
                        if (!str.equals("requester_type_4")) {
                            str2 = "5";
                            if (!str.equals("requester_type_5")) {
                                str2 = "6";
                                if (!str.equals("requester_type_6")) {
                                    str2 = "7";
                                    if (!str.equals("requester_type_7")) {
                                        str2 = "8";
                                        if (!str.equals("requester_type_8")) {
                                            return str;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return str2;
    }

    /**
     * For a real device, logs a hint containing the device's hashed id so it can be registered as
     * a test device; for a test device it only logs that fact.
     */
    public static void logTestDeviceHint(Context context, boolean isTestDevice) {
        if (isTestDevice) {
            AdLog.info("This request is sent from a test device.");
            return;
        }
        String str = DeviceIds.hashedId(context);
        String message = IteratorUtils.buildMessage(new StringBuilder(String.valueOf(str).length() + 102),
                "Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"", str,
                "\")) to get test ads on this device.");
        AdLog.info(message);
    }

    /**
     * Reports through Failures.failNull when obj is null; otherwise returns without effect.
     */
    public static void checkProvidesNonNull(Object obj) {
        if (obj != null) {
            return;
        }
        Failures.failNull("Cannot return null from a non-@Nullable @Provides method");
    }

    public static String getQueryInfoType(AdRequest adRequest) {
        BaseBundle bundle;
        // Gives unspecified when there is no request or no extras; otherwise the extras'
        // query_info_type, which may itself be null.
        return (adRequest == null || (bundle = adRequest.extras) == null) ? "unspecified" : bundle.getString("query_info_type");
    }

    /**
     * When obj is null, reports the class's canonical name followed by must be set through
     * Failures.failState; a class without a canonical name yields null must be set.
     */
    public static void checkNotNullSet(Class cls, Object obj) {
        if (obj != null) {
            return;
        }
        String valueOf = String.valueOf(cls.getCanonicalName());
        Failures.failState(valueOf.concat(" must be set"));
    }

    /**
     * Reads query_info_type from the nested adapter bundle when present, else from the bundle
     * itself. requester_type_0 maps to 1 and requester_type_1 to requester_type_8 map to 3 to 10,
     * so 2 is left for missing, empty or unknown values. Example: requester_type_5 gives 7.
     */
    public static int getRequesterTypeCode(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
        if (bundle2 == null) {
            bundle2 = bundle;
        }
        String string = bundle2.getString("query_info_type");
        if (!TextUtils.isEmpty(string)) {
            switch (string) {
                case "requester_type_0":
                    return 1;
                case "requester_type_1":
                    return 3;
                case "requester_type_2":
                    return 4;
                case "requester_type_3":
                    return 5;
                case "requester_type_4":
                    return 6;
                case "requester_type_5":
                    return 7;
                case "requester_type_6":
                    return 8;
                case "requester_type_7":
                    return 9;
                case "requester_type_8":
                    return 10;
            }
        }
        return 2;
    }

    /**
     * Does nothing while the event logging flag is off; otherwise queues an EventTask carrying the
     * sink, name and pairs on FutureUtils.executor instead of handling it here.
     */
    public static void logEvent(EventSink sink, String str, Pair... pairArr) {
        if (!((Boolean) AdSettings.instance.flags.get(AdFlags.eventLoggingEnabled)).booleanValue()) {
            return;
        }
        FutureUtils.executor.execute(new EventTask(18, sink, str, pairArr));
    }

    /**
     * Cached holders give 2. Otherwise the code depends on which payload forms the request has:
     * neither gives 1, both give 5, only the object gives 3, and only the string gives 4.
     */
    public static int getRequestSourceCode(AdRequestHolder holder) {
        if (holder.cached) {
            return 2;
        }
        AdRequest request = holder.request;
        AdPayload payload = request.adPayload;
        String payloadString = request.payloadString;
        if (payload == null && payloadString == null) {
            return 1;
        }
        if (payload != null && payloadString != null) {
            return 5;
        }
        if (payload != null) {
            return 3;
        }
        return 4;
    }

    /**
     * Appends 18 Position entries, indices 0 to 17 in list order, all with 4 as the last argument;
     * entries already in the list are kept.
     */
    public static void addAustralianFootballPositions(ArrayList list) {
        list.add(new Position("RBP", 0, 4));
        list.add(new Position("FB", 1, 4));
        list.add(new Position("LBP", 2, 4));
        list.add(new Position("RHBF", 3, 4));
        list.add(new Position("CHB", 4, 4));
        list.add(new Position("LHBF", 5, 4));
        list.add(new Position("RW", 6, 4));
        list.add(new Position("C", 7, 4));
        list.add(new Position("LW", 8, 4));
        list.add(new Position("RHFF", 9, 4));
        list.add(new Position("CHF", 10, 4));
        list.add(new Position("LHFF", 11, 4));
        list.add(new Position("RFP", 12, 4));
        list.add(new Position("FF", 13, 4));
        list.add(new Position("LFP", 14, 4));
        list.add(new Position("R", 15, 4));
        list.add(new Position("RR", 16, 4));
        list.add(new Position("Ro", 17, 4));
    }

    /**
     * Appends 14 Position entries, indices 0 to 13 in list order, all with 3 as the last argument.
     */
    public static void addGaelicPositions(ArrayList list) {
        list.add(new Position("GK", 0, 3));
        list.add(new Position("RCB", 1, 3));
        list.add(new Position("FB", 2, 3));
        list.add(new Position("LCB", 3, 3));
        list.add(new Position("RHB", 4, 3));
        list.add(new Position("CHB", 5, 3));
        list.add(new Position("LHB", 6, 3));
        list.add(new Position("MF", 7, 3));
        list.add(new Position("RHF", 8, 3));
        list.add(new Position("CHF", 9, 3));
        list.add(new Position("LHF", 10, 3));
        list.add(new Position("RCF", 11, 3));
        list.add(new Position("FF", 12, 3));
        list.add(new Position("LCF", 13, 3));
    }

    /**
     * Appends 15 Position entries, indices 0 to 14 in list order, all with 1 as the last argument.
     */
    public static void addRugbyUnionPositions(ArrayList list) {
        list.add(new Position("LP", 0, 1));
        list.add(new Position("H", 1, 1));
        list.add(new Position("TP", 2, 1));
        list.add(new Position("LR", 3, 1));
        list.add(new Position("RR", 4, 1));
        list.add(new Position("BF", 5, 1));
        list.add(new Position("OF", 6, 1));
        list.add(new Position("8", 7, 1));
        list.add(new Position("SH", 8, 1));
        list.add(new Position("FH", 9, 1));
        list.add(new Position("LW", 10, 1));
        list.add(new Position("IC", 11, 1));
        list.add(new Position("OC", 12, 1));
        list.add(new Position("RW", 13, 1));
        list.add(new Position("FB", 14, 1));
    }

    /**
     * Throws the AssertionError from fail when condition is false; the message is formatted only
     * on failure, though its arguments are always evaluated.
     */
    public static void checkArgument(boolean condition, String str, Object... objArr) {
        if (!condition) {
            fail(str, objArr);
        }
    }

    /**
     * Same as checkArgument, but triggered by a null obj.
     */
    public static void checkNotNull(Object obj, String str, Object... objArr) {
        if (obj == null) {
            fail(str, objArr);
        }
    }

    /**
     * Checks only the first count slots and reports just the first null found, with its index; a
     * count larger than the array throws ArrayIndexOutOfBoundsException.
     */
    public static void checkNoNullElements(Object[] objArr, int count) {
        for (int i = 0; i < count; i++) {
            if (objArr[i] == null) {
                Failures.failNull(IteratorUtils.indexMessage(i, "at index "));
                return;
            }
        }
    }

    /**
     * An empty list passes; any element makes it throw the exception
     * IteratorUtils.unexpectedElement builds from the iterator.
     */
    public static void throwIfNotEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw IteratorUtils.unexpectedElement(it);
        }
    }

    /**
     * True when the collection is ordered by an equal comparator, taken from a SortedSet or from
     * the comparator field of a ComparatorCollection; any other kind of collection gives false.
     * Both arguments must be non-null, or the getClass calls throw NullPointerException.
     */
    public static boolean hasSameComparator(Comparator comparator, Collection collection) {
        Comparator comparator2;
        comparator.getClass();
        collection.getClass();
        if (collection instanceof SortedSet) {
            comparator2 = ((SortedSet) collection).comparator();
            // A SortedSet with no comparator uses natural order, so it matches
            // natural ordering.
            if (comparator2 == null) {
                comparator2 = com.google.common.collect.Ordering.natural();
            }
        } else {
            if (!(collection instanceof ComparatorCollection)) {
                return false;
            }
            comparator2 = ((ComparatorCollection) collection).comparator;
        }
        return comparator.equals(comparator2);
    }

    /**
     * Multiplies, rotates left by 15 bits and multiplies again, with int overflow wrapping, to
     * spread the bits of a hash code.
     */
    public static int hashMix(int i2) {
        return Integer.rotateLeft(i2 * (-862048943), 15) * 461845907;
    }

    /**
     * Formats the message with String.format and throws it as an AssertionError with the INTERNAL
     * ASSERTION FAILED prefix; a malformed format string makes the formatter throw instead.
     */
    public static void fail(String str, Object... objArr) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: ".concat(String.format(str, objArr)));
    }

    /**
     * Fails like fail when condition is false.
     */
    public static void checkState(boolean condition, String str, Object... objArr) {
        if (!condition) {
            fail(str, objArr);
        }
    }

    /**
     * Puts value under key, unless value is null.
     */
    public static void putBundleString(String key, Bundle bundle, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    public static void requireNonNull(Object obj) {
        Objects.requireNonNull(obj);
    }

    /**
     * 0 gives EXPONENTIAL and 1 gives LINEAR; any other value goes to
     * ErrorReporter.throwIllegalArgument, and null is returned only if that call returns.
     */
    public static final BackoffPolicy toBackoffPolicy(int value) {
        if (value != 0) {
            if (value == 1) {
                return BackoffPolicy.LINEAR;
            }
            ErrorReporter.throwIllegalArgument(StringUtils.concatWithInt("Could not convert ", value, " to BackoffPolicy"));
            return null;
        }
        return BackoffPolicy.EXPONENTIAL;
    }

    /**
     * Maps 0 to 4 in order onto NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING and METERED. 5
     * maps to TEMPORARILY_UNMETERED only on API 30 and up; below that it is rejected like any
     * unknown value.
     */
    public static final NetworkType toNetworkType(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            if (Build.VERSION.SDK_INT >= 30 && value == 5) {
                                return NetworkType.TEMPORARILY_UNMETERED;
                            }
                            ErrorReporter.throwIllegalArgument(StringUtils.concatWithInt("Could not convert ", value, " to NetworkType"));
                            return null;
                        }
                        return NetworkType.METERED;
                    }
                    return NetworkType.NOT_ROAMING;
                }
                return NetworkType.UNMETERED;
            }
            return NetworkType.CONNECTED;
        }
        return NetworkType.NOT_REQUIRED;
    }

    /**
     * 0 gives RUN_AS_NON_EXPEDITED_WORK_REQUEST and 1 gives DROP_WORK_REQUEST; any other value is
     * rejected through ErrorReporter.
     */
    public static final OutOfQuotaPolicy toOutOfQuotaPolicy(int value) {
        if (value != 0) {
            if (value == 1) {
                return OutOfQuotaPolicy.DROP_WORK_REQUEST;
            }
            ErrorReporter.throwIllegalArgument(StringUtils.concatWithInt("Could not convert ", value, " to OutOfQuotaPolicy"));
            return null;
        }
        return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
    }

    /**
     * Maps 0 to 5 in order onto ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED and CANCELLED; any
     * other value is rejected through ErrorReporter.
     */
    public static final WorkInfo.State toWorkState(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            if (value == 5) {
                                return WorkInfo.State.CANCELLED;
                            }
                            ErrorReporter.throwIllegalArgument(StringUtils.concatWithInt("Could not convert ", value, " to State"));
                            return null;
                        }
                        return WorkInfo.State.BLOCKED;
                    }
                    return WorkInfo.State.FAILED;
                }
                return WorkInfo.State.SUCCEEDED;
            }
            return WorkInfo.State.RUNNING;
        }
        return WorkInfo.State.ENQUEUED;
    }

    /**
     * Encodes the state as its ordinal; a null state throws NullPointerException at getClass, and
     * an ordinal above 5 throws NoWhenBranchMatchedException.
     */
    public static final int toStateInt(WorkInfo.State workInfoState) {
        workInfoState.getClass();
        return switch (workInfoState.ordinal()) {
            case 0:
                yield 0;
            case 1:
                yield 1;
            case 2:
                yield 2;
            case 3:
                yield 3;
            case 4:
                yield 4;
            case 5:
                yield 5;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        };
    }

    /**
     * No core threads and at most one thread, which ends after 30 idle seconds. Because the queue
     * is unbounded the pool never grows past that thread, so tasks run one at a time in submission
     * order.
     */
    public static ThreadPoolExecutor createExecutor() {
        return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new com.google.android.gms.common.util.concurrent.NamedThreadFactory("firebase-iid-executor"));
    }

    /**
     * Reads two length-prefixed int arrays and builds the request from them; below API 28, or for
     * an empty array, it returns an empty NetworkRequestCompat without reading. Each stream is
     * closed on success; on failure closeWithSuppression closes it, attaching any close error to
     * the original, which is rethrown. A null array throws NullPointerException first.
     */
    public static final NetworkRequestCompat deserializeArrays(byte[] bArr) throws IOException {
        bArr.getClass();
        if (Build.VERSION.SDK_INT >= 28 && bArr.length != 0) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            NetworkRequestCompat result;
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                try {
                    // A negative count throws NegativeArraySizeException, and a count larger than
                    // the remaining data ends in an EOFException.
                    int readInt = objectInputStream.readInt();
                    int[] iArr = new int[readInt];
                    for (int i2 = 0; i2 < readInt; i2++) {
                        iArr[i2] = objectInputStream.readInt();
                    }
                    int readInt2 = objectInputStream.readInt();
                    int[] iArr2 = new int[readInt2];
                    for (int i3 = 0; i3 < readInt2; i3++) {
                        iArr2[i3] = objectInputStream.readInt();
                    }
                    // The second array goes in first. Stream ints 2,10,20,1,7 give capabilities [7]
                    // and transports [10,20].
                    result = NetworkRequest28.INSTANCE.createNetworkRequestCompat$work_runtime(iArr2, iArr);
                } catch (Throwable th) {
                    closeWithSuppression(objectInputStream, th);
                    throw th;
                }
                objectInputStream.close();
            } catch (Throwable th) {
                closeWithSuppression(byteArrayInputStream, th);
                throw th;
            }
            byteArrayInputStream.close();
            return result;
        }
        return new NetworkRequestCompat(null);
    }

    /**
     * Closes a possibly null stream. With no pending throwable a close error propagates; otherwise
     * it is added as suppressed to th, so th stays the error the caller sees.
     */
    public static final void closeWithSuppression(Closeable closeable, Throwable th) throws IOException {
        if (closeable != null) {
            if (th == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
        }
    }

    /**
     * Reads a count, then that many pairs of UTF string and boolean, each becoming a
     * ContentUriTrigger added in read order; equal triggers collapse into one entry in the
     * LinkedHashSet. An empty array gives an empty set without opening a stream.
     */
    public static final LinkedHashSet deserializeUris(byte[] bArr) throws IOException {
        bArr.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        if (bArr.length == 0) {
            return linkedHashSet;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        try {
            try {
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                try {
                    int readInt = objectInputStream.readInt();
                    for (int i2 = 0; i2 < readInt; i2++) {
                        Uri uri = Uri.parse(objectInputStream.readUTF());
                        boolean readBoolean = objectInputStream.readBoolean();
                        linkedHashSet.add(new Constraints.ContentUriTrigger(uri, readBoolean));
                    }
                } catch (Throwable th) {
                    closeWithSuppression(objectInputStream, th);
                    throw th;
                }
                objectInputStream.close();
            } catch (IOException e2) {
                // Read errors keep the entries read so far
                e2.printStackTrace();
            }
        } catch (Throwable th) {
            closeWithSuppression(byteArrayInputStream, th);
            throw th;
        }
        byteArrayInputStream.close();
        return linkedHashSet;
    }

    public static final Object delay(long millis, Continuation frame) {
        // Zero or negative delays return at once without suspending; Long.MAX_VALUE suspends
        // until something else resumes or cancels the caller.
        return DelayKt.delay(millis, frame);
    }

    public static final Delay getContinuationDispatcher(CoroutineContext context) {
        // The context's interceptor when it can delay, else the default executor.
        return DelayKt.getDelay(context);
    }

    /**
     * Runs only when the level's ordinal is at least 1. It builds a prefix from a fixed tag and
     * str, then replaces oversized arguments in the caller's own array before formatting: a
     * protobuf message over 131072 serialized bytes becomes a placeholder naming its class and
     * size, and a String over 4096 chars keeps its first 4096 followed by a marker. Example: a
     * 2,500,000-byte message shows as 2.38 MB and a 200,000-byte one as 195.3 KB.
     */
    public static void log(int level, String str, String str2, Object... objArr) {
        String valueOf;
        if (StringUtils.levelOrdinal(level) >= 1) {
            int i3 = 0;
            String prefix = StringUtils.concat3("(27.2.0) [", str, "]: ");
            int i4 = 131072;
            if (objArr.length > 0) {
                while (i3 < objArr.length) {
                    Object obj = objArr[i3];
                    if (obj != null) {
                        if (obj instanceof com.google.protobuf.MessageLite) {
                            int size = ((com.google.protobuf.MessageLite) obj).getSerializedSize();
                            if (size > i4) {
                                objArr[i3] = StringUtils.concat5("<", obj.getClass().getSimpleName(), " truncated for logging (Size: ", size >= 1048576 ? String.format("%.2f MB", Double.valueOf(size / 1048576.0d)) : String.format("%.1f KB", Double.valueOf(size / 1024.0d)), ")>");
                            }
                        } else if ((obj instanceof String) && (valueOf = String.valueOf(obj)).length() > 4096) {
                            objArr[i3] = valueOf.substring(0, 4096).concat("... <String truncated>");
                        }
                    }
                    i3++;
                    i4 = 131072;
                }
            }
            if (objArr.length > 0) {
                // Formatting happens only when arguments exist, so a message with no arguments
                // that contains a literal % is logged as it is.
                str2 = String.format(str2, objArr);
            }
            String concat = prefix.concat(str2);
            int levelIndex = StringUtils.levelOrdinal(level);
            if (levelIndex == 0) {
                Log.i("Firestore", concat);
            } else if (levelIndex == 1) {
                // Ordinal 1 is written as a warning under the Firestore tag, while ordinal 2
                // reports a failure instead of logging.
                Log.w("Firestore", concat);
            } else if (levelIndex != 2) {
            } else {
                Failures.failState("Trying to log something on level NONE");
            }
        }
    }
}
