/*
 * Serves as one callback object for several unrelated interfaces: Play services task continuations
 * and failure listeners, Firebase component factories, a bottom-sheet dispatcher and window-insets
 * listening. Each interface method reads the type set at construction with its own mapping, so one
 * value means different things depending on which role the instance plays. The class also holds
 * static helpers that always throw. Those raising checked exceptions route them through
 * sneakyThrow, so callers need no throws clause.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.ralsarex.coachboard.ui.upgrade.TabletPaywallLayout;
import com.google.android.gms.internal.firebase_auth_api.zzapd;
import com.google.android.gms.internal.firebase_auth_api.zzape;
import com.google.android.gms.internal.measurement.zzagk;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.internal.zzce;
import com.google.firebase.Timestamp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.storage.StorageException;

import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.sql.SQLException;

public final class MultiTaskHandler implements MultiTaskListener, OnFailureListener, ResponseHandler, Continuation, OnApplyWindowInsetsListener {
    /**
     * Mapping per method: dispatch uses 0 and 1, with anything else meaning expanded. apply uses 4
     * and 5, with anything else mapping to factory 0. then uses 10 to 15 plus a default. onFailure
     * and onApplyWindowInsets ignore it.
     */
    public final int type;

    public MultiTaskHandler(int type) {
        this.type = type;
    }

    /**
     * Helpers are declared void but never return. Writing `throw sneakyThrow(...)` tells the
     * compiler the statement ends the flow, while the checked exception escapes undeclared.
     */
    public static void throwMeasurementException() {
        throw sneakyThrow(new zzagk((String) null));
    }

    public static void throwLengthTooLarge(int length) {
        throw new IllegalArgumentException("Length too large: " + length);
    }

    public static void throwRecaptchaException(int code, int detail, Throwable cause) {
        throw sneakyThrow(new zzce(code, detail, cause));
    }

    public static void throwColumnException(int column, Object first, Object second, Throwable cause) {
        // The parts are concatenated without separators and end in a single quote. For example,
        // column 3 with "a" and "b" gives "Problems with column 3ab'".
        throw sneakyThrow(new SQLException("Problems with column " + column + first + second + "'", cause));
    }

    public static void throwUtf8LengthTooLarge(long length) {
        String message = "UTF-8 length does not fit in int: " + length;
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwSecurityFailure(String message, Throwable cause) {
        throw sneakyThrow(new GeneralSecurityException(message, cause));
    }

    /**
     * The caller's builder is modified, by appending first and then second, before the exception
     * is thrown.
     */
    public static void throwIllegalState(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateCause(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void throwAuthApiException() {
        throw sneakyThrow(new zzapd());
    }

    public static void throwAuthApiException(String message) {
        throw sneakyThrow(new zzape(message));
    }

    /**
     * This helper declares its exception in a throws clause instead of going through sneakyThrow.
     */
    public static void throwBillingException(String message) throws zzhb {
        throw new zzhb(message);
    }

    public static void throwSecurityMessage(String message) {
        throw sneakyThrow(new GeneralSecurityException(message));
    }

    /**
     * Failures delivered here are ignored.
     */
    @Override
    public final void onFailure(Exception exc) {
    }

    @Override
    public final void dispatch(BottomSheetCallback bottomSheetCallback, BottomSheetHost bottomSheetHost, boolean z) {
        // 0 reports a host change, 1 a dismissal, and any other type an expansion.
        switch (type) {
            case 0:
                bottomSheetCallback.onHostChanged(bottomSheetHost);
                return;
            case 1:
                bottomSheetCallback.onDismissed();
                return;
            default:
                bottomSheetCallback.onExpanded();
                return;
        }
    }

    @Override
    public final Object apply(ComponentContainer componentDescriptor) {
        // Type 4 runs registrar factory 2, type 5 runs factory 1, and every other type runs
        // factory 0.
        switch (type) {
            case 4:
                return transportFactory(2, componentDescriptor);
            case 5:
                return transportFactory(1, componentDescriptor);
            default:
                return transportFactory(0, componentDescriptor);
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (type) {
            case 10:
                // A failed task with an exception rethrows it. A failure without one is logged and
                // returns null, so callers of this case can see TRUE, FALSE or null.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception != null) {
                        throw exception;
                    }
                    Log.w("MultiTaskHandler", "Could not check user profile");
                    return null;
                }
                DocumentSnapshot profileDocument = (DocumentSnapshot) task.getResult();
                if (profileDocument != null && profileDocument.exists()) {
                    String nickname = profileDocument.getString("nickname");
                    Timestamp termsAcceptedAt = profileDocument.getTimestamp("termsAcceptedAt");
                    // TRUE needs a nickname that is non-blank after trimming plus a
                    // termsAcceptedAt timestamp. A nickname of "  " yields false.
                    return nickname != null && !nickname.trim().isEmpty() && termsAcceptedAt != null;
                }
                // A missing profile document counts as an incomplete profile.
                return Boolean.FALSE;
            case 11:
                // Cases 11 to 13 and 15 return Tasks rather than plain values; a successful delete
                // resolves to a completed null task.
                if (task.isSuccessful()) {
                    return Tasks.forResult(null);
                }
                Exception exception2 = task.getException();
                // -13010: the object does not exist, so there is nothing to delete
                if ((exception2 instanceof StorageException) && ((StorageException) exception2).getErrorCode() == -13010) {
                    return Tasks.forResult(null);
                }
                // With no exception attached, a generic IOException stands in, so the returned
                // task always fails with something.
                return exception2 != null ? Tasks.forException(exception2) : Tasks.forException(new IOException("Could not delete avatar"));
            case 12:
                // Same pattern as case 10: rethrow when an exception exists, otherwise log and
                // return null.
                if (!task.isSuccessful()) {
                    Exception exception3 = task.getException();
                    if (exception3 != null) {
                        throw exception3;
                    }
                    Log.w("MultiTaskHandler", "Reauthentication failed");
                    return null;
                }
                return Tasks.forResult(null);
            // Same handling as case 11, with a different fallback message.
            case 13:
                if (task.isSuccessful()) {
                    return Tasks.forResult(null);
                }
                Exception exception4 = task.getException();
                if ((exception4 instanceof StorageException) && ((StorageException) exception4).getErrorCode() == -13010) {
                    return Tasks.forResult(null);
                }
                return exception4 != null ? Tasks.forException(exception4) : Tasks.forException(new IOException("Storage delete failed"));
            // Identical to case 10.
            case 14:
                if (!task.isSuccessful()) {
                    Exception exception5 = task.getException();
                    if (exception5 != null) {
                        throw exception5;
                    }
                    Log.w("MultiTaskHandler", "Could not check user profile");
                    return null;
                }
                DocumentSnapshot profileDocument2 = (DocumentSnapshot) task.getResult();
                if (profileDocument2 != null && profileDocument2.exists()) {
                    String nickname2 = profileDocument2.getString("nickname");
                    Timestamp termsAcceptedAt2 = profileDocument2.getTimestamp("termsAcceptedAt");
                    return nickname2 != null && !nickname2.trim().isEmpty() && termsAcceptedAt2 != null;
                }
                return Boolean.FALSE;
            // Same as case 12, apart from the log message.
            case 15:
                if (!task.isSuccessful()) {
                    Exception exception6 = task.getException();
                    if (exception6 != null) {
                        throw exception6;
                    }
                    Log.w("MultiTaskHandler", "Login failed");
                    return null;
                }
                return Tasks.forResult(null);
            default:
                // A successful task's result passes through as Void.
                if (task.isSuccessful()) {
                    return (Void) task.getResult();
                }
                Exception exception7 = task.getException();
                // gRPC status exceptions, checked or runtime, are first converted from their
                // Status so Firestore errors keep their codes.
                if (exception7 instanceof StatusException) {
                    exception7 = StatusConverter.toException(((StatusException) exception7).getStatus());
                } else if (exception7 instanceof StatusRuntimeException) {
                    exception7 = StatusConverter.toException(((StatusRuntimeException) exception7).getStatus());
                }
                if (exception7 instanceof FirebaseFirestoreException) {
                    throw exception7;
                }
                // Anything else is wrapped as a Firestore exception with Code.UNKNOWN, keeping the
                // original as the cause.
                throw new FirebaseFirestoreException(exception7.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, exception7);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat result) {
        // Every view except TabletPaywallLayout gets padded by these insets. The insets are
        // returned unchanged, so they are not consumed and remain available to other views.
        Insets insets = result.getInsets(519);
        if (!(view instanceof TabletPaywallLayout)) {
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        }
        return result;
    }

    /** Runs the transport registrar's component factory number n (its lambdas are private). */
    private static Object transportFactory(int n, ComponentContainer container) {
        try {
            // The method name is built from n, so n 2 looks up "lambda$getComponents$2". Invoking
            // with a null receiver requires the method to be static.
            Method method = TransportRegistrar.class.getDeclaredMethod("lambda$getComponents$" + n, ComponentContainer.class);
            method.setAccessible(true);
            return method.invoke(null, container);
        } catch (ReflectiveOperationException e) {
            // Lookup or invocation failures surface as an unchecked IllegalStateException with the
            // reflective error as cause.
            throw new IllegalStateException(e);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is, and the
        // declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
