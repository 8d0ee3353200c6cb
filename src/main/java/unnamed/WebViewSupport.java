/*
 * One class that implements many unrelated callback and codec interfaces, with shared static
 * instances KIND_1 and KIND_3 to KIND_7. The int mode is set once and read only by toString, so
 * every other method behaves the same on every instance, and no method changes any field. The
 * methods cover running WebView scripts, Base64 coding, stack trace trimming, number and timeout
 * formatting, profile installer logging, task continuations and several empty callbacks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewSupport implements ScrollCallback, Base64Codec, Continuation, InstallResultCallback, AsciiCodec, ValueSource, DiagnosticCallback, ImageCallback, SuccessContinuation, LoaderFactory, BytesTranscoder, ChunkWriter, InstanceFactory, WebViewFactoryBoundary, StackTrimmer {
    public static final WebViewSupport KIND_1;
    public static final String[] EMPTY_STRINGS;
    public static final WebViewSupport KIND_3;
    public static final WebViewSupport KIND_4;
    public static final WebViewSupport KIND_5;
    public static final WebViewSupport KIND_6;
    public static final WebViewSupport KIND_7;
    public final int mode;


    static {
        KIND_1 = new WebViewSupport(1);

        EMPTY_STRINGS = new String[0];

        KIND_3 = new WebViewSupport(3);

        KIND_4 = new WebViewSupport(4);
        KIND_5 = new WebViewSupport(5);
        KIND_6 = new WebViewSupport(6);
        KIND_7 = new WebViewSupport(7);
    }

    public WebViewSupport(int mode) {
        this.mode = mode;
    }

    // Rounds the size up to whole 8 KiB blocks, capped at 1 MiB.
    public static BoundedBuffer createBuffer(int i) {
        // Example: 10000 rounds up to 16384, 8192 stays 8192, 0 gives 0, and 2000000 becomes
        // 2007040 before the cap lowers it to 1048576.
        return new BoundedBuffer(new BufferAllocator(), Math.min(1048576, ((i + 8191) / 8192) * 8192));
    }

    public static final void evaluateJavascriptSafely(WebView webView, String str) {
        // A null view, or a null or empty script, does nothing.
        if (webView == null || TextUtils.isEmpty(str)) {
            return;
        }
        try {
            try {
                webView.evaluateJavascript(str, null);
            } catch (IllegalStateException ignored) {
                // When evaluateJavascript throws IllegalStateException, the script is retried as a
                // javascript: URL; the outer catch swallows any other Exception, including one
                // from this fallback.
                webView.loadUrl(new StringBuilder(str.length() + 12).append("javascript: ").append(str).toString());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public byte[] copyRange(byte[] bArr, int i, int i2) {
        // Copies i2 bytes starting at i into a new array; a range past the source's end throws
        // IndexOutOfBoundsException.
        byte[] copy = new byte[i2];
        System.arraycopy(bArr, i, copy, 0, i2);
        return copy;
    }

    @Override
    public String encode(byte[] bArr) {
        HashMap map = EncodingRegistry.entries;
        try {
            // Flag 0 is Base64.DEFAULT, which pads and breaks lines; any failure is logged and
            // turns into null.
            return Base64.encodeToString(bArr, 0);
        } catch (Exception e) {
            DisplayUtils.log(5, e.getMessage());
            return null;
        }
    }

    @Override
    public String toAscii(Object obj) {
        // Clamps to at least 1, then divides larger values so that each quotient stays below
        // 100000000; for example, 250000000000 falls in the third band and becomes 250000. A
        // non-Long argument throws ClassCastException.
        long jMax = Math.max(1L, ((Long) obj).longValue());
        if (jMax < 100000000) {
            return jMax + "";
        }
        if (jMax < 100000000000L) {
            return DurationFormatter.concat(new StringBuilder(), jMax / 1000, "");
        }
        if (jMax < 100000000000000L) {
            return DurationFormatter.concat(new StringBuilder(), jMax / 1000000, "");
        }
        if (jMax < 100000000000000000L) {
            return DurationFormatter.concat(new StringBuilder(), jMax / 1000000000, "");
        }
        // The top bands divide by 60000000000 and 3600000000000, so even Long.MAX_VALUE ends at
        // 2562047.
        if (jMax < 6000000000000000000L) {
            return DurationFormatter.concat(new StringBuilder(), jMax / 60000000000L, "");
        }
        return DurationFormatter.concat(new StringBuilder(), jMax / 3600000000000L, "");
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // Every instance throws here, as do getProfileStore and getStatics, so this class never
        // serves these boundary methods.
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public void reset() {
    }

    @Override
    public byte[] decode(String str) {
        HashMap map = EncodingRegistry.entries;
        try {
            // Decodes with default flags; malformed input is logged and turns into null instead of
            // throwing.
            return Base64.decode(str, 0);
        } catch (Exception e) {
            DisplayUtils.log(5, e.getMessage());
            return null;
        }
    }

    @Override
    public void onImageReady(ImageTarget target, Bitmap bitmap) {
    }

    // Collapses repeated runs of frames, keeping at most ten copies of each run.
    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        // map records where each frame was last seen, i counts copies of the current repeating
        // block, and i2 is the output length.
        HashMap map = new HashMap();
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[stackTraceElementArr.length];
        int i = 1;
        int i2 = 0;
        int next;
        for (int i3 = 0; i3 < stackTraceElementArr.length; i3 = next + 1) {
            StackTraceElement stackTraceElement = stackTraceElementArr[i3];
            Integer num = (Integer) map.get(stackTraceElement);
            copy:
            {
                if (num != null) {
                    int start = num.intValue();
                    // A frame seen before at start suggests a block of i4 frames repeating; it
                    // counts only if the next i4 frames fit in the array and match those from
                    // start.
                    int i4 = i3 - start;
                    if (i3 + i4 <= stackTraceElementArr.length) {
                        int i5 = 0;
                        while (true) {
                            if (i5 >= i4) {
                                int i6 = i3 - num.intValue();
                                // Matched blocks are copied while the count is below 10 and
                                // skipped afterwards, and the loop jumps past each block. Example:
                                // a two-frame block repeated 15 times keeps 10 copies, because the
                                // first copy arrives frame by frame and sets i to 1.
                                if (i < 10) {
                                    System.arraycopy(stackTraceElementArr, i3, stackTraceElementArr2, i2, i6);
                                    i2 += i6;
                                    i++;
                                }
                                next = (i3 + i6) - 1;
                                break copy;
                            }
                            if (!stackTraceElementArr[start + i5].equals(stackTraceElementArr[i3 + i5])) {
                                break;
                            }
                            i5++;
                        }
                    }
                }
                // A frame outside a matched block is copied alone and resets the block count to 1.
                stackTraceElementArr2[i2] = stackTraceElementArr[i3];
                i2++;
                i = 1;
                next = i3;
            }
            map.put(stackTraceElement, Integer.valueOf(i3));
        }
        StackTraceElement[] stackTraceElementArr3 = new StackTraceElement[i2];
        System.arraycopy(stackTraceElementArr2, 0, stackTraceElementArr3, 0, i2);
        // If nothing was dropped, an empty input included, the input array itself is returned
        // rather than the copy.
        return i2 < stackTraceElementArr.length ? stackTraceElementArr3 : stackTraceElementArr;
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public void onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int i, Object obj) {
        String strConcat;
        switch (i) {
            case 1:
                strConcat = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                strConcat = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                strConcat = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                strConcat = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                strConcat = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                strConcat = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                strConcat = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                strConcat = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                strConcat = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                strConcat = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                strConcat = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with obj cast to Throwable; every other code logs
        // at debug level, with an empty message when the code isn't listed above.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", strConcat, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", strConcat);
        }
    }

    public void invokeOmidMethod(WebView webView, String methodName, Object... args) {

        if (webView == null) {
            return;
        }
        // Builds a call guarded by a check that window.omidBridge exists; for example, methodName
        // setState with args "x" and 3 gives
        // if(window.omidBridge!==undefined){omidBridge.setState("x",3)}.
        StringBuilder sb = new StringBuilder(128);
        sb.append("if(window.omidBridge!==undefined){omidBridge.");
        sb.append(methodName);
        sb.append("(");
        for (Object arg : args) {
            if (arg == null) {
                sb.append("null");
            } else if (arg instanceof String) {
                String argStr = arg.toString();
                // Strings starting with { are inserted as written, other strings are wrapped in
                // double quotes, and non-strings use their toString.
                if (argStr.startsWith("{")) {
                    sb.append(argStr);
                } else {
                    sb.append('"').append(argStr).append('"');
                }
            } else {
                sb.append(arg);
            }
            sb.append(",");
        }
        sb.setLength(sb.length() - 1);
        sb.append(")}");
        String js = sb.toString();
        Handler handler = webView.getHandler();
        // A view without a handler falls back to a handler on the main looper.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Runs at once when already on the handler's thread, otherwise posts a ScriptRunnable
        // carrying the view and the script.
        if (Looper.myLooper() == handler.getLooper()) {
            evaluateJavascriptSafely(webView, js);
        } else {
            handler.post(new ScriptRunnable(this, webView, js));
        }
    }

    // Parses a timeout made of a number and a one-letter unit into nanoseconds.
    @Override
    public Object parse(String str) {
        // The length must be 1 to 9 characters, checked through ConfigSource.check, and everything
        // before the last character must parse as a long; a lone unit letter leaves no digits and
        // throws NumberFormatException.
        ConfigSource.check("empty timeout", str.length() > 0);
        ConfigSource.check("bad timeout format", str.length() <= 9);
        long j = Long.parseLong(str.substring(0, str.length() - 1));
        // Units are case-sensitive, with M for minutes and m for milliseconds; for example, 250m
        // gives 250000000 and 5S gives 5000000000. TimeUnit.toNanos saturates at Long.MAX_VALUE
        // rather than overflowing, which 99999999H reaches.
        switch (str.charAt(str.length() - 1)) {
            case 'H':
                return TimeUnit.HOURS.toNanos(j);
            case 'M':
                return TimeUnit.MINUTES.toNanos(j);
            case 'S':
                return TimeUnit.SECONDS.toNanos(j);
            case 'm':
                return TimeUnit.MILLISECONDS.toNanos(j);
            case 'n':
                return Long.valueOf(j);
            case 'u':
                return TimeUnit.MICROSECONDS.toNanos(j);
            default:
                throw new IllegalArgumentException("Invalid timeout unit: " + str.charAt(str.length() - 1));
        }
    }

    @Override
    public String[] getValues() {
        return EMPTY_STRINGS;
    }

    @Override
    public void onScrollLimit(int i, int i2, int i4, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i2, int i4, int i3) {
    }

    @Override
    public ResourceHolder transcode(ResourceHolder resource, LoadOptions options) {
        // Reads the animated image's source bytes through a read-only view, whose own position
        // leaves the source buffer's position unchanged while the bytes are copied out.
        ByteBuffer byteBufferAsReadOnlyBuffer = ((FrameDecoder) ((AnimatedDrawable) resource.get()).state.frameLoader).source.data.asReadOnlyBuffer();
        return new ByteArrayResource(BufferUtils.toBytes(byteBufferAsReadOnlyBuffer));
    }

    @Override
    public DataLoader build(AddPositionPresenter addPositionPresenter) {
        // The argument is ignored; each call returns a new loader.
        return new PassThroughLoader(new MultiRoleAdapter(), 0);
    }

    @Override
    public Object create(ComponentDescriptor componentDescriptor) {
        // Looks up the Executor registered under ExecutorQualifier and wraps it with
        // SettingsPrefs.wrapExecutor.
        return SettingsPrefs.wrapExecutor((Executor) componentDescriptor.get(new QualifiedKey(ExecutorQualifier.class, Executor.class)));
    }

    @Override
    public int write(OutputBuffer outputBuffer, int i, Object obj, int i2) {
        // Returns i2 + i; for example, 4 and 10 give 14.
        outputBuffer.writeBytes((byte[]) obj, i2, i);
        return i2 + i;
    }

    @Override
    public Object then(Task task) {
        // Task.getResult throws when the task failed or hasn't finished; otherwise the wrapped
        // TaskResult's value is passed on.
        return ((TaskResult) task.getResult()).value;
    }

    @Override
    public String toString() {
        // None of the static instances uses mode 22, so they all get Object's default text.
        switch (mode) {
            case 22:
                return "service config is unused";
            default:
                return super.toString();
        }
    }

    @Override
    public Task then(Object obj) {
        // The input is cast and otherwise ignored; the returned task is already complete with
        // TRUE.
        Void v = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }
}
