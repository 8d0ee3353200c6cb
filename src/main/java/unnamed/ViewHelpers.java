/*
 * Gathers unrelated static helpers with an abstract base for text-view feature wrappers, whose
 * mode field switches toString and hashCode. The helpers cover null checks, HPKE algorithm
 * factories and saved-state controller attachment. Others map credential results, set window-inset
 * padding, measure views, relax StrictMode, escape bytes, hash package signatures, cancel
 * WorkManager work and make protobuf lists mutable. Each static helper works only from its
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.os.StrictMode;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandleController;
import androidx.savedstate.SavedStateRegistry;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.material.internal.ViewUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import com.ralsarex.coachboard.R;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class ViewHelpers {

    public static volatile boolean enabled = true;
    public static Object configCache;
    public static final Object lock = new Object();
    public static ExecutorService executor;
    public static long timeoutMillis = 30000; // 30 seconds
    public static int retryCount = 3; // Default value

    /**
     * 14 makes toString return the simple class name and hashCode hash that name. Other values
     * keep Object's behavior.
     */
    public final int mode;

    public ViewHelpers(int mode) {
        this.mode = mode;
    }

    public static final byte[] headerTagD = {0x30, 0x31, 0x35, 0x00};

    
    public static final byte[] headerTagE = {0x30, 0x31, 0x30, 0x00};

    
    public static final byte[] headerTagF = {0x30, 0x30, 0x39, 0x00};
    
    
    public static final byte[] headerTagG = {0x30, 0x30, 0x35, 0x00};

    
    public static final byte[] headerTagH = {0x30, 0x30, 0x31, 0x00};

    
    public static final byte[] headerTagI = {0x30, 0x30, 0x31, 0x00};

    
    public static final byte[] headerTagJ = {0x30, 0x30, 0x32, 0x00};

    
    public abstract boolean isAllCapsEnabled();


    
    
    public abstract void setAllCaps(boolean b);

    
    
    public abstract void setSingleLineMode(boolean paramBoolean);

    
    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod paramTransformationMethod);

    
    public abstract InputFilter[] applyInputFilters(InputFilter[] paramArrayOfInputFilter);

    /**
     * The message is the name plus " must not be null"; for "view" it reads "view must not be
     * null".
     */
    public static void requireNonNullSuffixed(Object value, String name) {
        if (value == null) {
            ResultFolderHandler.throwNullPointer(name.concat(" must not be null"));
        }
    }

    /**
     * Each supported HKDF id maps to a HkdfHpkeKdf with the matching HMAC name, all with 8 as the
     * second argument. Any other id goes to ArgumentErrors.raise.
     */
    public static HkdfHpkeKdf getHmacParams(HpkeKdfId kdf) {
        if (kdf == HpkeKdfId.HKDF_SHA256) {
            return new HkdfHpkeKdf("HmacSha256", 8);
        } else if (kdf == HpkeKdfId.HKDF_SHA384) {
            return new HkdfHpkeKdf("HmacSha384", 8);
        } else if (kdf == HpkeKdfId.HKDF_SHA512) {
            return new HkdfHpkeKdf("HmacSha512", 8);
        } else {
            ArgumentErrors.raise("Unrecognized HPKE KDF identifier");
            return null;
        }
    }

    /**
     * X25519 builds its KEM around an HMAC-SHA256 KDF, while the three NIST curves go through
     * NistCurvesHpkeKem.forCurve.
     */
    public static HpkeKem createKem(CurveName kem)
            throws GeneralSecurityException {
        if (kem == CurveName.X25519) {
            return new X25519HpkeKem(new HkdfHpkeKdf("HmacSha256", 8));
        } else if (kem == CurveName.P256) {
            return NistCurvesHpkeKem.forCurve(NistCurve.NIST_P256);
        } else if (kem == CurveName.P384) {
            return NistCurvesHpkeKem.forCurve(NistCurve.NIST_P384);
        } else if (kem == CurveName.P521) {
            return NistCurvesHpkeKem.forCurve(NistCurve.NIST_P521);
        } else {
            ArgumentErrors.raise("Unrecognized HPKE KEM identifier");
            return null;
        }
    }

    /**
     * The two AES-GCM cases differ only in their size argument, 16 versus 32. Unknown ids go to
     * ArgumentErrors.raise.
     */
    public static HpkeAead createAead(HpkeAeadId aeadId)
            throws InvalidAlgorithmParameterException {
        if (aeadId == HpkeAeadId.AES_128_GCM) {
            return new AesGcmHpkeAead(16);
        } else if (aeadId == HpkeAeadId.AES_256_GCM) {
            return new AesGcmHpkeAead(32);
        } else if (aeadId == HpkeAeadId.CHACHA20_POLY1305) {
            return new ChaCha20Poly1305Aead(17);
        } else {
            ArgumentErrors.raise("Unrecognized HPKE AEAD identifier");
            return null;
        }
    }

    public static final BooleanFlagKey locationFlag = new BooleanFlagKey("gads:sdk_core_location", "https://googleads.g.doubleclick.net/mads/static/mad/sdk/native/sdk-core-v40-loader.html");

    public static final SequenceGenerator sequence = new SequenceGenerator(19);
    public static final BooleanFlagKey videoCsiFlag = new BooleanFlagKey("additional_video_csi", 1L);
    public static final BooleanFlagKey[] flags = {videoCsiFlag};

    /**
     * Looks up the SavedStateHandleController stored under the
     * androidx.lifecycle.savedstate.vm.tag key, reading the store inside a synchronized block. A
     * null store, a missing entry or an already attached controller leaves everything as is, so
     * repeated calls attach at most once.
     */
    public static final void attachSavedStateController(CloseableResource resource, SavedStateRegistry lifecycleOwner, Lifecycle registry) {
        // The getClass calls throw NullPointerException early for a null registry or lifecycle.
        lifecycleOwner.getClass();
        registry.getClass();
        wv3 store = resource.store;
        AutoCloseable closeable;
        if (store != null) {
            synchronized (store.a) {
                closeable = (AutoCloseable) store.b.get("androidx.lifecycle.savedstate.vm.tag");
            }
        } else {
            closeable = null;
        }
        SavedStateHandleController controller = (SavedStateHandleController) closeable;

        if (controller != null && !controller.isAttached()) {
            controller.attachToLifecycle(lifecycleOwner, registry);
            Lifecycle.State initState = registry.getCurrentState();
            // INITIALIZED, or any state at or past STARTED, asks for the recreator right away. Every other
            // state defers the call through a LifecycleRunnable added to the registry.
            if (initState == Lifecycle.State.INITIALIZED ||
                    initState.compareTo(Lifecycle.State.STARTED) >= 0) {
                lifecycleOwner.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
            } else {
                registry.addObserver(new LifecycleRunnable(1, registry, lifecycleOwner));
            }
        }
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * An index above total is rejected at once when skipWhenDecreasing is set. Otherwise the index
     * passes only if limits are enabled and excluded is null or lacks it. For example, enabled
     * with excluded {2} gives false for index 2 and true for index 3 when total is at least 3.
     */
    public static final boolean isEligible(FilterOptions limits, int index, int total) {
        limits.getClass();
        if (index > total) {
            boolean skipDecreasing = limits.skipWhenDecreasing;
            if (skipDecreasing) return false;
        }
        Set<Integer> excluded = limits.excluded;
        if (limits.enabled && (excluded == null || !excluded.contains(index))) {
            return true;
        }
        return false;
    }

    /**
     * A code of -1 (RESULT_OK) returns false and leaves the result to the caller. Any other code
     * hands an exception to callback and returns true. Code 0 becomes a cancellation exception.
     * Any other code, such as 5, yields an unknown exception whose message comes from
     * activityResultMessage.
     */
    public static boolean handleCredentialResult(int resultCode,
                                                 Function2<CancellationSignal, Function0, Object> callback,
                                                 CredentialManagerCallback request,
                                                 CancellationSignal cancellationSignal) {
        if (resultCode != -1) {
            boolean userCancelled = (resultCode == 0);
            Ref.ObjectRef holder = new Ref.ObjectRef();
            holder.element = new GetCredentialUnknownException(activityResultMessage(resultCode));
            if (userCancelled) {
                holder.element = new GetCredentialCancellationException("activity is cancelled by the user.");
            }
            callback.invoke(cancellationSignal, new CredentialResponseWrapper(2, request, holder));
            return true;
        }
        return false;
    }

    /**
     * Like requireNonNullSuffixed, but passes message through unchanged.
     */
    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            ResultFolderHandler.throwNullPointer(message);
        }
    }

    /**
     * Records the view's padding as it is now and gives that snapshot, with the listener, to
     * PaddingInsetsListener before installing it.
     */
    public static void applyWindowInsets(View view, ViewUtils.OnApplyWindowInsetsListener listener) {
        int initialLeft = view.getPaddingStart();
        int initialTop = view.getPaddingTop();
        int initialRight = view.getPaddingEnd();
        int initialBottom = view.getPaddingBottom();

        ViewUtils.RelativePadding snapshot = new ViewUtils.RelativePadding(0, 0, 0, 0);
        snapshot.start = initialLeft;
        snapshot.top = initialTop;
        snapshot.end = initialRight;
        snapshot.bottom = initialBottom;

        // Attach insets listener
        PaddingInsetsListener listenerWrapper =
                new PaddingInsetsListener(listener, snapshot, false, 8);

        ViewCompat.setOnApplyWindowInsetsListener(view, listenerWrapper);

        // Request insets if view is already attached, otherwise attach listener
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new AttachStateListener());
        }
    }

    /**
     * Scales by the display density. For example, 16 dp at density 2.0 gives 32.0 pixels.
     */
    public static float dipToPixels(Context context, int dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dipValue,
                metrics
        );
    }

    /**
     * Both locations are screen coordinates, so their difference places target in parent's frame.
     * For example, target at (150, 300) sized 40x20 with parent at (100, 200) gives Rect(50, 100,
     * 90, 120).
     */
    public static Rect getRelativeBounds(View parent, View target) {
        int[] locationTarget = new int[2];
        target.getLocationOnScreen(locationTarget);
        int targetX = locationTarget[0];
        int targetY = locationTarget[1];

        int[] locationParent = new int[2];
        parent.getLocationOnScreen(locationParent);
        int parentX = locationParent[0];
        int parentY = locationParent[1];

        int offsetLeft = targetX - parentX;
        int offsetTop = targetY - parentY;
        int offsetRight = offsetLeft + target.getWidth();
        int offsetBottom = offsetTop + target.getHeight();

        return new Rect(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public static String activityResultMessage(int resultCode) {
        return StringFormatter.concat("activity with result code: ", resultCode, " indicating not RESULT_OK");
    }

    /**
     * Applies the MurmurHash3 32-bit key scramble: multiply by 0xcc9e2d51, rotate left 15,
     * multiply by 0x1b873593. The long products are cut back to their low 32 bits, matching int
     * overflow.
     */
    public static int murmurMix(int k) {
        long k1 = (long) k * -862048943L;
        int rotated = Integer.rotateLeft((int) k1, 15);
        return (int) (rotated * 461845907L);
    }

    public static boolean isRtl(View view) {
        int layoutDirection = view.getLayoutDirection();
        return layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * DispatchedContinuation uses its own toString. Other continuations give
     * "toString@identityHex". If their toString throws, the failure is caught and the class name
     * takes its place.
     */
    public static final String safeToString(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return ((DispatchedContinuation) continuation).toString();
        }
        Object nameOrError;
        try {
            nameOrError = continuation + "@" + identityHex(continuation);
        } catch (Throwable t) {
            nameOrError = ResultKt.createFailure(t);
        }
        Object result = nameOrError instanceof Result.Failure ? ((Result.Failure) nameOrError).exception : null;
        if (result != null) {
            nameOrError = continuation.getClass().getName() + "@" + identityHex(continuation);
        }
        return (String) nameOrError;
    }

    public static Object runWithDiskAccess(Function0 block) {
        StrictMode.ThreadPolicy originalPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(
                    new StrictMode.ThreadPolicy.Builder(originalPolicy)
                            .permitDiskReads()
                            .permitDiskWrites()
                            .build()
            );
            // Disk reads and writes are allowed while block runs, on top of the caller's other
            // policy settings. The finally block restores the original policy even when block
            // throws.
            return block.invoke();
        } finally {
            StrictMode.setThreadPolicy(originalPolicy);
        }
    }

    /**
     * A missing resource falls back to the context's own package name.
     */
    public static String getResourcePackage(Context context) {
        try {
            Resources resources = context.getResources();
            return resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException notFound) {
            return context.getPackageName();
        }
    }

    /**
     * Produces a C-style escaped string: named escapes for quotes, backslash and control codes
     * 7-13, printable ASCII kept as is, and three-digit octal for every other byte.
     */
    public static String escapeBytes(ByteString input) {
        StringBuilder output = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case '"':
                    output.append("\\\"");
                    break;
                case '\\':
                    output.append("\\\\");
                    break;
                case '\'':
                    output.append("\\'");
                    break;
                case 7: // \a
                    output.append("\\a");
                    break;
                case 8: // \b
                    output.append("\\b");
                    break;
                case 9: // \t
                    output.append("\\t");
                    break;
                case 10: // \n
                    output.append("\\n");
                    break;
                case 11: // \v
                    output.append("\\v");
                    break;
                case 12: // \f
                    output.append("\\f");
                    break;
                case 13: // \r
                    output.append("\\r");
                    break;
                default:
                    // Bytes are signed, so 0x80-0xFF are negative and land in the octal branch.
                    if (b >= 0x20 && b <= 0x7e) {
                        output.append((char) b);
                    } else {
                        output.append('\\');
                        // Digits run high to low, from 2 bits then 3 then 3. The masks read only
                        // the low 8 bits, so byte 0xFF (-1) gives \377 and 0x01 gives \001.
                        output.append((char) ((b >>> 6 & 3) + '0'));
                        output.append((char) ((b >>> 3 & 7) + '0'));
                        output.append((char) ((b >>> 0 & 7) + '0'));
                    }
                    break;
            }
        }
        return output.toString();
    }

    public static final String identityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES. Null is returned unless the package has exactly
     * one signature.
     */
    public static byte[] getPackageSha1(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        com.google.android.gms.common.wrappers.PackageManagerWrapper infoProvider = Wrappers.packageManager(context);
        PackageInfo packageInfo = infoProvider.getPackageInfo(packageName, 64);
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null || signatures.length != 1) {
            return null;
        }
        MessageDigest sha1 = null;
        // Tries twice to get a SHA1 MessageDigest. If both attempts fail, the method returns null
        // instead of a hash.
        for (int i = 0; i < 2; i++) {
            try {
                sha1 = MessageDigest.getInstance("SHA1");
                if (sha1 != null) {
                    break;
                }
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        if (sha1 == null) {
            return null;
        }
        // Hashes the encoded bytes of that single signature into a 20-byte SHA-1 value.
        return sha1.digest(packageInfo.signatures[0].toByteArray());
    }

    /**
     * Marks workId and each id that DependentWorkIds.collect returns for it as cancelled, then
     * stops the running worker and notifies schedulers. Only specs that exist and are unfinished
     * change state, so finished work keeps its final state.
     */
    public static final void cancelWork(WorkManagerImpl workStopContext, String workId) {
        WorkDatabase db = workStopContext.getWorkDatabase();
        db.getClass();
        WorkSpecDao workSpecDao = db.workSpecDao();
        DependencyDao dependencyDao = db.dependencyDao();

        ArrayList<String> idChain = CollectionsKt.arrayListOf(workId);
        List<String> allIds = DependentWorkIds.collect(dependencyDao, workId);
        idChain.addAll(allIds);

        ArrayList<String> cancellableIds = new ArrayList<>();
        for (String id : idChain) {
            WorkSpec spec = workSpecDao.getWorkSpec(id);
            if (spec != null && !spec.state.isFinished()) {
                cancellableIds.add(id);
            }
        }

        WorkSpecDao dao = workStopContext.getWorkDatabase().workSpecDao();
        for (String jobId : cancellableIds) {
            dao.getClass();
            jobId.getClass();

            dao.setCancelledState(jobId);
        }

        // Cancel worker processing
        Processor processor = workStopContext.getProcessor();
        processor.getClass();
        // The processor records the cancellation and removes the worker under its lock, then
        // interrupts it.
        processor.stopAndCancelWork(workId, 1);

        // Only workId itself reaches the processor and schedulers. The collected ids are only
        // marked in the database.
        for (Scheduler listener : workStopContext.getSchedulers()) {
            listener.cancel(workId);
        }

        workStopContext.getConfiguration().getClass();
    }

    /**
     * Reads the list field at offset in msg. An immutable list is replaced in msg by a mutable
     * copy, so later adds reach the message. The copy's capacity is 10 for an empty list, else
     * double the size; for example, 6 elements give 12.
     */
    public static final Internal.ProtobufList getMutableListAt(Object msg, long offset) {
        Internal.ProtobufList list = (Internal.ProtobufList) UnsafeAccess2.getObject(msg, offset);
        if (!list.isModifiable()) {
            Object mutable = list.mutableCopyWithCapacity(
                    list.size() == 0 ? 10 : list.size() * 2
            );
            UnsafeAccess2.putObject(msg, offset, mutable);
            list = (Internal.ProtobufList) mutable;
        }
        return list;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 14:
                // Kotlin reflection gives the runtime subclass's simple name. The getClass call
                // throws if that name is null, as it is for anonymous classes.
                KClass cls = Reflection.getOrCreateKotlinClass(getClass());
                String name = cls.getSimpleName();
                name.getClass();
                return name;
            default:
                return super.toString();
        }
    }

    @Override
    public int hashCode() {
        switch (mode) {
            case 14:
                // Hashing the name keeps hashCode in line with toString in mode 14, so all
                // instances of one class hash alike.
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Maps integer codes to PorterDuff modes. Unlisted codes, such as 4, return defaultMode.
     */
    public static PorterDuff.Mode toPorterDuffMode(int mode, PorterDuff.Mode defaultMode) {
        switch (mode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
