package unnamed;

import android.graphics.Color;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.os.Build;
import android.os.SystemClock;
import android.system.Os;
import android.text.TextUtils;
import android.view.View;
import androidx.tracing.ProcessTrack;
import androidx.tracing.ThreadTrack;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;

import java.lang.reflect.Field;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class CommonUtils implements SharedContract {
    public static volatile LazyHolder firstHolder;
    public static volatile LazyHolder secondHolder;
    public static HawkConfig hawkInstance;
    public static boolean useCompatAlpha = true;
    public static Field cachedField;
    public static boolean cachedFieldFetched;
    public static final float[][] ADAPTATION_MATRIX = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] INVERSE_ADAPTATION_MATRIX = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    public static final float[] d65WhitePoint = {95.047F, 100.0F, 108.883F};
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    public static final TypeTag TYPE_TAG = new TypeTag(2);
    public static final ConfigFlag PAN_EXPERIMENT_ID = new ConfigFlag("gads:pan:experiment_id", 4, "");
    public static final CapacityHint CAPACITY_HINT = new CapacityHint(20);
    public static final String[] openSslProviderNames = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};

    public static boolean isProtectedContentSupported(Context context) throws GlException {
        if (Build.VERSION.SDK_INT < 26 && ("samsung".equals(Build.MANUFACTURER) || "XT1650".equals(Build.MODEL))) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26 || context.getPackageManager().hasSystemFeature("android.hardware.vr.high_performance")) {
            return hasEglExtension("EGL_EXT_protected_content");
        }
        return false;
    }

    public static byte[] concatBytes(byte[]... arrays) {
        int totalLength = 0;
        for (byte[] array : arrays) {
            totalLength += array.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (byte[] array : arrays) {
            int length = array.length;
            System.arraycopy(array, 0, result, offset, length);
            offset += length;
        }
        return result;
    }

    public static Intent createOverlayIntent(String packageName, String referrer, String callerId, HashMap extras) {
        Intent intent = new Intent("android.intent.action.VIEW", buildPlayStoreUri(packageName, referrer, extras));
        intent.setPackage("com.android.vending");
        intent.putExtra("overlay", true);
        intent.putExtra("callerId", callerId);
        intent.putExtra("hsdp_caller_source", "hpoa");
        return intent;
    }

    public static void checkAesKeySize(int keySize) {
        try {
            if (keySize != 16 && keySize != 32) {
                String message = String.format("invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                        Integer.valueOf(keySize * 8));
                throw new InvalidAlgorithmParameterException(message);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Uri buildPlayStoreUri(String packageName, String referrer, HashMap extras) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("play.google.com").path("d")
                .appendQueryParameter("id", packageName).appendQueryParameter("referrer", referrer);
        for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
            String key = (String) entry.getKey();
            if (!key.equals("id") && !key.equals("referrer")) {
                builder.appendQueryParameter(key, (String) entry.getValue());
            }
        }
        return builder.build();
    }

    public static ListenableFuture immediateFuture(Object value) {
        return Futures.immediateFuture(value);
    }

    public static SettableFuture immediateFailedFuture(Throwable error) {
        error.getClass();
        SettableFuture future = SettableFuture.create();
        future.setException(error);
        return future;
    }

    public static ListenableFutureTask executeFuture(Executor executor, Callable callable) {
        ListenableFutureTask future = ListenableFutureTask.create(callable);
        executor.execute(future);
        return future;
    }

    public static void checkEgl(String message, boolean condition) throws GlException {
        if (!condition) {
            ImmutableList errorCodes = ImmutableList.of();
            throw new GlException(message, errorCodes);
        }
    }

    public static ListenableFuture newAsyncFuture(AsyncCallable callable, Executor executor) {
        return Futures.submitAsync(callable, executor);
    }

    public static boolean hasEglExtension(String extension) throws GlException {
        EGLDisplay display = EGL14.eglGetDisplay(0);
        checkEgl("No EGL display.", !display.equals(EGL14.EGL_NO_DISPLAY));
        checkEgl("Error in eglInitialize.", EGL14.eglInitialize(display, new int[1], 0, new int[1], 0));
        int eglGetError = EGL14.eglGetError();
        // 12288 is EGL_SUCCESS
        if (eglGetError != 12288) {
            String hexString = String.valueOf(Integer.toHexString(eglGetError));
            ImmutableList errorCodes = ImmutableList.of(eglGetError);
            String message = "Error in getDefaultEglDisplay, error code: 0x".concat(hexString);
            throw new GlException(message, errorCodes);
        }
        // 12373 is EGL_EXTENSIONS
        String extensions = EGL14.eglQueryString(display, 12373);
        return extensions != null && extensions.contains(extension);
    }

    public static ListenableFuture catching(ListenableFuture future, Class exceptionType, com.google.common.base.Function fallback, Executor executor) {
        return Futures.catching(future, exceptionType, fallback, executor);
    }

    public static ListenableFuture catchingAsync(ListenableFuture future, Class exceptionType, AsyncFunction fallback, Executor executor) {
        return Futures.catchingAsync(future, exceptionType, fallback, executor);
    }

    public static ListenableFuture withTimeout(ListenableFuture future, long timeout, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        if (future.isDone()) {
            return future;
        }
        return Futures.withTimeout(future, timeout, timeUnit, scheduledExecutorService);
    }

    // The function here returns a future, so this chains like Guava's transformAsync.
    public static ListenableFuture transform(ListenableFuture future, AsyncFunction function, Executor executor) {
        return Futures.transformAsync(future, function, executor);
    }

    // The function here returns a plain value, so this maps like Guava's transform.
    public static ListenableFuture transformAsync(ListenableFuture future, com.google.common.base.Function function, Executor executor) {
        return Futures.transform(future, function, executor);
    }

    public static ListenableFuture allAsList(ArrayList futures) {
        return Futures.allAsList(futures);
    }

    public static ListenableFuture immediateAllAsList(Iterable iterable) {
        iterable.getClass();
        return Futures.allAsList(iterable);
    }

    public static ListenableFuture wrapFuture(ListenableFuture future) {
        if (future.isDone()) {
            return future;
        }
        return Futures.nonCancellationPropagating(future);
    }

    public static void addCallback(ListenableFuture future, ResultCallback callback, Executor executor) {
        future.addListener(new TaskRunner(0, future, callback), executor);
    }

    public static Object getDoneValue(Future future) throws java.util.concurrent.ExecutionException {
        if (future.isDone()) {
            return com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly(future);
        }
        ResultFolderHandler.throwIllegalState(com.google.common.base.Strings.lenientFormat("Future was expected to be done: %s", future));
        return null;
    }

    public static Object getUnchecked(Future future) {
        // An Error cause comes back as ExecutionError, any other cause as UncheckedExecutionException.
        return Futures.getUnchecked(future);
    }

    public static String checkIndexMessage(int index, int size, String description) {
        if (index < 0) {
            return com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size >= 0) {
            return com.google.common.base.Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
        }
        MultiTaskHandler.throwIllegalArgument("negative size: " + size);
        return null;
    }

    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                MultiTaskHandler.throwIllegalArgument("negative size: " + size);
                return;
            }
            message = com.google.common.base.Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = com.google.common.base.Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start < 0 || start > size) ? checkIndexMessage(start, size, "start index") : (end < 0 || end > size) ? checkIndexMessage(end, size, "end index") : com.google.common.base.Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    public static Component createComponent(String name, String version) {
        return LibraryVersionComponent.create(name, version);
    }

    // Segments are separated by \u0001\u0001; \u0001\u0010 encodes \0 and \u0001\u0011 encodes \u0001.
    public static ResourcePath decodeResourcePath(String encoded) {
        int length = encoded.length();
        SharedUtils.checkArgument(length >= 2, "Invalid path \"%s\"", encoded);
        List<String> segments;
        if (length == 2) {
            SharedUtils.checkArgument((encoded.charAt(0) == 1 && encoded.charAt(1) == 1) ? true : false, "Non-empty path \"%s\" had length 2", encoded);
            segments = Collections.emptyList();
        } else {
            int lastStart = length - 2;
            ArrayList decoded = new ArrayList();
            StringBuilder pending = new StringBuilder();
            int start = 0;
            while (start < length) {
                int separator = encoded.indexOf(1, start);
                if (separator < 0 || separator > lastStart) {
                    MultiTaskHandler.throwIllegalArgument("Invalid encoded resource path: \"" + encoded + "\"");
                    return null;
                }
                int codeIndex = separator + 1;
                char code = encoded.charAt(codeIndex);
                if (code == 1) {
                    String segment = encoded.substring(start, separator);
                    if (pending.length() != 0) {
                        pending.append(segment);
                        segment = pending.toString();
                        pending.setLength(0);
                    }
                    decoded.add(segment);
                } else if (code == 16) {
                    pending.append(encoded, start, separator);
                    pending.append((char) 0);
                } else if (code == 17) {
                    pending.append(encoded, start, codeIndex);
                } else {
                    MultiTaskHandler.throwIllegalArgument("Invalid encoded resource path: \"" + encoded + "\"");
                    return null;
                }
                start = separator + 2;
            }
            segments = decoded;
        }
        return ResourcePath.fromSegments(segments);
    }

    public static String encodeResourcePath(PathSegments path) {
        StringBuilder builder = new StringBuilder();
        int size = path.segments.size();
        for (int i = 0; i < size; i++) {
            if (builder.length() > 0) {
                builder.append((char) 1);
                builder.append((char) 1);
            }
            String segment = path.getSegment(i);
            int length = segment.length();
            for (int j = 0; j < length; j++) {
                char charAt = segment.charAt(j);
                if (charAt == 0) {
                    builder.append((char) 1);
                    builder.append((char) 16);
                } else if (charAt != 1) {
                    builder.append(charAt);
                } else {
                    builder.append((char) 1);
                    builder.append((char) 17);
                }
            }
        }
        builder.append((char) 1);
        builder.append((char) 1);
        return builder.toString();
    }

    public static Component createContextComponent(String name, LibraryVersionComponent.VersionExtractor extractor) {
        return LibraryVersionComponent.fromContext(name, extractor);
    }

    public static Object getFromHawk(Object defaultValue, String key) {
        HawkConfig hawk = hawkInstance;
        Object value = null;
        if (hawk != null) {
            String storedText = ((NameMatcher) hawk.storage).normalize(key);
            if (storedText != null) {
                HashMap typesByCode = EntryParser.TYPES_BY_CODE;
                if (TextUtils.isEmpty(storedText)) {
                    ResultFolderHandler.throwIllegalArgument("Text should not be null or empty");
                    return null;
                }
                int delimiterIndex = storedText.indexOf("@");
                if (delimiterIndex == -1) {
                    MultiTaskHandler.throwIllegalArgument("Text should contain delimiter");
                    return null;
                }
                String header = storedText.substring(0, delimiterIndex);
                boolean flagged = true;
                String cipherText = storedText.substring(delimiterIndex + 1);
                if (TextUtils.isEmpty(header) || TextUtils.isEmpty(cipherText)) {
                    MultiTaskHandler.throwIllegalArgument("Invalid stored text");
                    return null;
                }
                StoredEntry entry;
                // Headers ending in 'V' have the form "firstClass#secondClass#typeCode V"
                if (header.charAt(header.length() - 1) == 'V') {
                    String[] parts = header.split("#");
                    EntryType type = (EntryType) typesByCode.get(parts[2].charAt(0));
                    Class firstClass;
                    if (!TextUtils.isEmpty(parts[0])) {
                        try {
                            firstClass = Class.forName(parts[0]);
                        } catch (ClassNotFoundException e) {
                            DisplayUtils.log(3, e.getMessage());
                            firstClass = null;
                        }
                    } else {
                        firstClass = null;
                    }
                    Class secondClass;
                    if (!TextUtils.isEmpty(parts[1])) {
                        try {
                            secondClass = Class.forName(parts[1]);
                        } catch (ClassNotFoundException e) {
                            DisplayUtils.log(3, e.getMessage());
                            secondClass = null;
                        }
                    } else {
                        secondClass = null;
                    }
                    entry = new StoredEntry(type, cipherText, firstClass, secondClass);
                } else {
                    if (header.charAt(header.length() - 1) != '1') {
                        flagged = false;
                    }
                    EntryType type = (EntryType) typesByCode.get(header.charAt(header.length() - 2));
                    String className = header.substring(0, header.length() - 2);
                    Class valueClass;
                    try {
                        valueClass = Class.forName(className);
                    } catch (ClassNotFoundException e) {
                        DisplayUtils.log(3, e.getMessage());
                        valueClass = null;
                    }
                    entry = new StoredEntry(type, flagged, cipherText, valueClass);
                }
                byte[] plainBytes = ((HawkCipher) hawkInstance.encryption).decrypt((String) entry.cipherText);
                if (plainBytes != null) {
                    try {
                        value = ((com.orhanobut.hawk.a) hawkInstance.converter).a(plainBytes, entry);
                    } catch (Exception e) {
                        DisplayUtils.log(3, e.getMessage());
                    }
                }
            }
            if (value == null) {
                return defaultValue;
            }
            return value;
        }
        ResultFolderHandler.throwIllegalState("Hawk is not built. Please call build() and wait the initialisation finishes.");
        return null;
    }

    public static final CancellableContinuationImpl claimCancellation(kotlin.coroutines.Continuation continuation) {
        // A dispatched continuation hands back its reusable cancellable continuation when one can
        // be claimed; otherwise a new one is made around the continuation.
        return CancellableContinuationKt.getOrCreateCancellableContinuation(continuation);
    }

    public static int labToColor(float lightness) {
        if (lightness < 1.0f) {
            return Color.BLACK;
        }
        if (lightness > 99.0f) {
            return -1;
        }
        float fy = (lightness + 16.0f) / 116.0f;
        float y = lightness > 8.0f ? fy * fy * fy : lightness / 903.2963f;
        float cube = fy * fy * fy;
        float z = cube > 0.008856452f ? cube : ((fy * 116.0f) - 16.0f) / 903.2963f;
        if (cube <= 0.008856452f) {
            cube = ((fy * 116.0f) - 16.0f) / 903.2963f;
        }
        float[] whitePoint = d65WhitePoint;
        return com.google.android.material.color.utilities.ColorUtils.argbFromXyz(cube * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
    }

    public static float channelToLinear(int channel) {
        float normalized = channel / 255.0f;
        return (normalized <= 0.04045f ? normalized / 12.92f : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316d)) * 100.0f;
    }

    public static void playTogetherWithPadding(AnimatorSet animatorSet, ArrayList animators) {
        int size = animators.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getDuration() + animator.getStartDelay());
        }
        ValueAnimator padding = ValueAnimator.ofInt(0, 0);
        padding.setDuration(totalDuration);
        animators.add(0, padding);
        animatorSet.playTogether(animators);
    }

    public static void putToHawk(Object value, String key) {
        HawkConfig hawk = hawkInstance;
        if (hawk != null) {
            byte[] plainBytes = ((com.orhanobut.hawk.a) hawk.converter).a.toJson(value).getBytes();
            String cipherText = ((HawkCipher) hawkInstance.encryption).encrypt(plainBytes);
            String storedText;
            if (cipherText == null) {
                storedText = null;
            } else {
                HashMap typesByCode = EntryParser.TYPES_BY_CODE;
                if (TextUtils.isEmpty(cipherText)) {
                    ResultFolderHandler.throwIllegalArgument("Cipher text should not be null or empty");
                    return;
                }
                String secondTypeName = "";
                String firstTypeName;
                EntryType type;
                if (List.class.isAssignableFrom(value.getClass())) {
                    List list = (List) value;
                    firstTypeName = !list.isEmpty() ? list.get(0).getClass().getName() : "";
                    type = EntryType.LIST;
                } else if (Map.class.isAssignableFrom(value.getClass())) {
                    Map map = (Map) value;
                    Iterator iterator;
                    String mapValueTypeName;
                    if (!map.isEmpty() && (iterator = map.entrySet().iterator()).hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        secondTypeName = entry.getKey().getClass().getName();
                        mapValueTypeName = entry.getValue().getClass().getName();
                    } else {
                        mapValueTypeName = "";
                    }
                    type = EntryType.MAP;
                    firstTypeName = secondTypeName;
                    secondTypeName = mapValueTypeName;
                } else if (Set.class.isAssignableFrom(value.getClass())) {
                    Set set = (Set) value;
                    Iterator iterator;
                    if (!set.isEmpty() && (iterator = set.iterator()).hasNext()) {
                        firstTypeName = iterator.next().getClass().getName();
                    } else {
                        firstTypeName = "";
                    }
                    type = EntryType.SET;
                } else {
                    firstTypeName = value.getClass().getName();
                    type = EntryType.OBJECT;
                }
                storedText = firstTypeName + "#" + secondTypeName + "#" + type.code + "V@" + cipherText;
            }
            if (storedText != null) {
                ((NameMatcher) hawkInstance.storage).matches(storedText, key);
            }
            return;
        }
        ResultFolderHandler.throwIllegalState("Hawk is not built. Please call build() and wait the initialisation finishes.");
    }

    public static final void throwUnchecked(ProcessIdentity identity, Throwable error) {
        try {
            // The process and thread tracks are androidx.tracing's ProcessTrack and ThreadTrack.
            ProcessTrack source = identity.processInfo;
            Thread currentThread = Thread.currentThread();
            long id = currentThread.getId();
            ThreadTrack event = source.l1ThreadTrack;
            ThreadTrack previous = source.l2ThreadTrack;
            if (event == null || event.getId() != id) {
                if (previous != null && previous.getId() == id) {
                    event = previous;
                } else {
                    event = source.getOrCreateThreadTrack(id, Os.gettid(), currentThread.getName());
                    source.l2ThreadTrack = source.l1ThreadTrack;
                    source.l1ThreadTrack = event;
                }
            }
            event.context.getClass();
            for (StackTraceElement element : error.getStackTrace()) {
                element.getClassName();
                element.getMethodName();
                element.getFileName();
                element.getLineNumber();
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Executor wrapExecutor(Executor executor, AbstractCancellableFuture future) {
        executor.getClass();
        return executor == com.google.common.util.concurrent.MoreExecutors.directExecutor() ? executor : new RejectionPropagatingExecutor(executor, future);
    }

    public static float getLightnessThreshold() {
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
    }

    public static Intent buildDetailsIntent(String packageName, String referrer, Map extras) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("play.google.com").path("store/apps/details")
                .appendQueryParameter("id", packageName).appendQueryParameter("referrer", referrer);
        if (extras != null) {
            for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                String key = (String) entry.getKey();
                if (!key.equals("id") && !key.equals("referrer")) {
                    builder.appendQueryParameter(key, (String) entry.getValue());
                }
            }
        }
        Uri uri = builder.build();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage("com.android.vending");
        return intent;
    }

    public static String jsonTokenName(int token) {
        switch (token) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            default:
                return "END_DOCUMENT";
        }
    }

    public static Provider findOpenSslProvider() {
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(openSslProviderNames[i]);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }

    public static CompositeStyle resolveDependencies(CompositeStyle style, String[] names, Map stylesByName) {
        int i = 0;
        if (style == null) {
            if (names == null) {
                return null;
            }
            int length = names.length;
            if (length == 1) {
                return (CompositeStyle) stylesByName.get(names[0]);
            }
            if (length > 1) {
                CompositeStyle combined = new CompositeStyle();
                while (i < length) {
                    combined.add((CompositeStyle) stylesByName.get(names[i]));
                    i++;
                }
                return combined;
            }
        } else if (names != null && names.length == 1) {
            style.add((CompositeStyle) stylesByName.get(names[0]));
        } else if (names != null && names.length > 1) {
            int length = names.length;
            while (i < length) {
                style.add((CompositeStyle) stylesByName.get(names[i]));
                i++;
            }
        }
        return style;
    }

    public static com.google.common.base.Optional optionalOf(Object value) {
        if (value == null) {
            return com.google.common.base.Optional.absent();
        }
        return com.google.common.base.Optional.of(value);
    }

    public static void recordTiming(TimingRecorder recorder, TimingEntry entry, String... labels) {
        if (entry == null) {
            return;
        }
        AdsRuntime.INSTANCE.clock.getClass();
        recorder.record(entry, SystemClock.elapsedRealtime(), labels);
    }

    public float getAlphaCompat(View view) {
        if (useCompatAlpha) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError error) {
                useCompatAlpha = false;
            }
        }
        return view.getAlpha();
    }

    public void setAlphaCompat(View view, float alpha) {
        if (useCompatAlpha) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError error) {
                useCompatAlpha = false;
            }
        }
        view.setAlpha(alpha);
    }

    public abstract boolean handleEvent(UiEvent event);

    public abstract void dispatchEvent(UiEvent event);

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
