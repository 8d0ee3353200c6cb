/*
 * Combines three roles: static helpers that build a message and throw, an ObjectConstructor that
 * makes a new empty collection chosen by type, and a Firebase ComponentFactory that also listens
 * for bundle results. type is fixed at construction and is read only by construct(). Every static
 * helper throws except log, which writes a warning and returns.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ResultFolderHandler implements ObjectConstructor, BundleResultListener, ComponentFactory {
    // Selects which collection construct() builds.
    public final int type;

    /**
     * Sets type 10, which no case in construct() matches, so this instance builds a TreeMap.
     */
    public ResultFolderHandler(kotlin.jvm.internal.DefaultConstructorMarker tag) {
        this.type = 10;
    }

    /**
     * Builds the prefix, then code in decimal, then ch as a character: ("bad ", 5, ':') gives "bad
     * 5:".
     */
    public static void throwWithCodeAndChar(int code, int ch, String prefix) {
        String concat = prefix.concat(String.valueOf(code));
        concat = concat.concat(String.valueOf((char) ch));
        throw new IllegalArgumentException(concat.toString());
    }

    /**
     * prefix then value in decimal: ("count must be non-negative, but was ", -1) gives "count must be
     * non-negative, but was -1". capacity is the builder size the message was sized for.
     */
    public static void throwIndexed(int value, int capacity, String prefix) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Wraps cause in an unchecked RuntimeException; throwWrapped and throwRuntime do the same.
     */
    public static void throwWithCause(String message, Exception cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwWrapped(String message, Exception cause) {
        throw new RuntimeException(message, cause);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Logs; unlike the other helpers it returns.
     */
    public static void log(String message) {
        Log.w("ResultFolderHandler", message);
    }

    public static void throwAssertion(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwMissingWrapper(Object value, Object adapter) {
        // String.valueOf makes a null value or adapter print as "null" instead of failing.
        throw new IllegalStateException("Cannot find wrapper for " + String.valueOf(value) + ", seems like it is not bound by this adapter: " + String.valueOf(adapter));
    }

    /**
     * The message is "Problems with field " + field + middle + name + "'". The checked
     * SQLException is rethrown through sneakyThrow, so callers need not declare it.
     */
    public static void throwFieldProblem(Object field, Object middle, Object name, Throwable cause) {
        try {
            throw new SQLException("Problems with field " + field + middle + name + "'", cause);
        } catch (Throwable thrown) {
            // sneakyThrow always throws before returning, so this throw never completes; it only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentPair(String prefix, Object first, Object second) {
        // Joins the parts with no separator: ("x=", 1, 2) gives "x=12".
        throw new IllegalArgumentException(prefix.concat(String.valueOf(first)) + second);
    }

    public static void throwRuntimeTriple(String prefix, Object first, Object second, Object third) {
        throw new RuntimeException(prefix.concat(String.valueOf(first)) + second + third);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * Appends to the caller's builder, so that builder keeps value after the throw.
     */
    public static void throwIllegalArgumentFrom(StringBuilder sb, Object value) {
        sb.append(value);
        String message = sb.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithCause(Throwable cause, String prefix, Object value) {
        String concat = prefix.concat(String.valueOf(value));
        throw new IllegalStateException(concat, cause);
    }

    public static void throwIllegalArgument(Object detail) {
        // A null detail makes toString() throw NullPointerException in place of the
        // IllegalArgumentException.
        throw new IllegalArgumentException(detail.toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public void onResult(String requestKey, Bundle bundle) {
        bundle.getInt("result_folder_id", -1);
        bundle.getString("result_folder_name");
    }

    @Override
    public Object construct() {
        // Codes 12 through 19 each return a new empty collection of their own kind; every other
        // code, including 10, returns a TreeMap.
        switch (this.type) {
            case 12:
                return new ArrayList();
            case 13:
                return new ConcurrentHashMap();
            case 14:
                return new ConcurrentSkipListMap();
            case 15:
                return new LinkedHashSet();
            case 16:
                return new TreeSet();
            case 17:
                return new ArrayDeque();
            case 18:
                return new LinkedTreeMap(true);
            case 19:
                return new LinkedHashMap();
            default:
                return new TreeMap();
        }
    }

    /**
     * Builds a new AbtRegistrar on each call, then delegates to the factory of its first
     * component.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        // The A/B-testing registrar's own factory: its first component is the AbtComponent.
        return new AbtRegistrar().getComponents().get(0).getFactory().create(componentContainer);
    }

    public ResultFolderHandler(int i) {
        this.type = i;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown unchanged, whatever
        // its type.
        throw (T) thrown;
    }
}
