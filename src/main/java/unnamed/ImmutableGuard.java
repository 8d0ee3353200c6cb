/*
 * Implements several unrelated callback interfaces in one class, and classId picks the branch
 * where a method has more than one. The other callbacks do the following: encode a crash report to
 * bytes, log a report-enqueue task's outcome and delete its file, and turn window insets into view
 * padding. A set of static helpers builds a message by concatenation and always throws.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.DependencyException;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;

public final class ImmutableGuard implements Supplier2, Transformer, EventHandler, Continuation, OnApplyWindowInsetsListener, HostBinder, RemoteCall {
    /**
     * In writeTo, 28 unregisters the host. In get, 2 builds the load-balancer list. Every other
     * value takes the default branch.
     */
    public final int classId;

    public ImmutableGuard(Object componentSetup) {
        // The argument is not read; this constructor always sets classId to 22, which takes the
        // default branches.
        this.classId = 22;
    }

    public ImmutableGuard(int i) {
        this.classId = i;
    }

    /**
     * The throw helpers are declared void but never return normally.
     */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNullSubfield(int i, Object obj) {
        // For i=3 and obj "x", the message is "Source subfield 3 is present but null: x".
        String message = "Source subfield " + i + " is present but null: " + obj;
        throw new IllegalStateException(message);
    }

    public static void throwStateWithIndex(int i, String str) {
        // The index is appended after the text, so ("row ", 4) yields "row 4".
        String message = new StringBuilder(str).append(i).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwStateWithCause(Object obj, Object obj2, Object obj3, Throwable cause) {
        // The leading empty string forces string concatenation, so null arguments print as "null".
        String message = "" + obj + obj2 + obj3;
        throw new IllegalStateException(message, cause);
    }

    public static void throwStateWithValue(Object obj, String str) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwStateWithTwoValues(String str, Object obj, Object obj2) {
        String message = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwStateWithThreeValues(String str, Object obj, Object obj2, Object obj3) {
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new IllegalStateException(message);
    }

    public static void throwStateWithFourValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwStateFromBuilder(StringBuilder sb, Object obj) {
        // The caller's own builder is modified before the exception is thrown.
        sb.append(obj);
        String message = sb.toString();
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        // This is the only checked exception among the helpers, so callers must handle or declare
        // FileNotFoundException.
        throw new FileNotFoundException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwDependency(String str, Object obj, Object obj2) {
        throw new DependencyException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgumentWithTwoValues(String str, Object obj, Object obj2) {
        String message = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        if (obj == null) {
            TaskCompletionSource pendingResult = (TaskCompletionSource) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    @Override
    public void writeTo(HostRegistry hostRegistry, BottomSheetHost bottomSheetHost, boolean z) {
        // classId 28 removes the host from the registry; any other id adds it. The boolean does
        // not affect which branch runs.
        switch (this.classId) {
            case 28:
                hostRegistry.unregister(bottomSheetHost);
                return;
            default:
                hostRegistry.register(bottomSheetHost);
                return;
        }
    }

    @Override
    public void onEvent(EventData eventData) {
    }

    @Override
    public Object get() {
        // classId 2 returns load-balancer provider classes; every other id returns name-resolver
        // provider classes. Each list is unmodifiable, keeps the order the classes were added, and
        // holds only the classes that loaded.
        switch (this.classId) {
            case 2:
                Logger logger = Logger.getLogger("io.grpc.LoadBalancerRegistry");
                ArrayList arrayList = new ArrayList();
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // The provider classes are loaded by name; an absent one is only logged.
                    arrayList.add(Class.forName("io.grpc.internal.PickFirstLoadBalancerProvider"));
                } catch (ClassNotFoundException e) {
                    // A missing pick-first provider is logged at WARNING, while every other
                    // missing class is logged at FINE.
                    logger.log(Level.WARNING, "Unable to find pick-first LoadBalancer", (Throwable) e);
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    arrayList.add(Class.forName("io.grpc.util.SecretRoundRobinLoadBalancerProvider$Provider"));
                } catch (ClassNotFoundException e2) {
                    logger.log(Level.FINE, "Unable to find round-robin LoadBalancer", (Throwable) e2);
                }
                return Collections.unmodifiableList(arrayList);
            default:
                Logger logger2 = Logger.getLogger("io.grpc.NameResolverRegistry");
                ArrayList arrayList2 = new ArrayList();
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    // This class is referenced directly rather than looked up by name.
                    arrayList2.add(DnsResolver.class);
                } catch (ClassNotFoundException e3) {
                    logger2.log(Level.FINE, "Unable to find DNS NameResolver", (Throwable) e3);
                }
                try {
                    arrayList2.add(Class.forName("io.grpc.binder.internal.IntentNameResolverProvider"));
                } catch (ClassNotFoundException e4) {
                    logger2.log(Level.FINE, "Unable to find IntentNameResolverProvider", (Throwable) e4);
                }
                return Collections.unmodifiableList(arrayList2);
        }
    }

    @Override
    public Object apply(Object obj) {
        // The report is encoded into memory. An IOException is caught, so the result holds
        // whatever bytes were written before it, possibly none.
        CrashlyticsReport crashReport = (CrashlyticsReport) obj;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ReportEncoding.encoder.encode(crashReport, byteArrayOutputStream);
        } catch (IOException e) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public Object then(Task task) {
        boolean enqueued;
        // Returns Boolean true only when the task succeeded. A failure is logged with the task's
        // exception and returns false.
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId result = (CrashlyticsReportWithSessionId) task.getResult();
            com.google.firebase.crashlytics.internal.Logger log = com.google.firebase.crashlytics.internal.Logger.getLogger();
            log.d("Crashlytics report successfully enqueued to DataTransport: " + result.getSessionId());
            File reportFile = result.getReportFile();
            // The delete outcome only chooses between a debug and a warning log; enqueued stays
            // true either way.
            boolean deleted = reportFile.delete();
            enqueued = true;
            if (deleted) {
                log.d("Deleted report file: " + reportFile.getPath());
            } else {
                log.w("Crashlytics could not delete report file: " + reportFile.getPath());
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsSnapshot) {
        // Insets for type mask 519 replace the view's padding on all four sides. The same insets
        // object is returned, so the insets are passed on unconsumed.
        Insets insetValues = insetsSnapshot.getInsets(519);
        view.setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
        return insetsSnapshot;
    }
}
