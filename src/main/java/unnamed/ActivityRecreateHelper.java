/*
 * Every lookup runs in a static initializer when the class loads, in declaration order. That order
 * matters: findMethod and findRelaunchMethod read activityThreadClass, so it has to be declared
 * above them. Each lookup catches any Throwable, so a missing class, missing member or refused
 * access yields null instead of failing class loading.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The hidden framework members that recreating an activity on API 26 and 27 goes through, looked
 * up once by reflection. A member that is not there stays null, and the callers then fall back to
 * a plain recreate().
 */
public final class ActivityRecreateHelper {
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class activityThreadClass = findActivityThreadClass();
    /**
     * Both fields are looked up on Activity itself.
     */
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method stopActivityMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean), of older releases. */
    public static final Method legacyStopActivityMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    /** ActivityThread.requestRelaunchActivity, only used on API 26 and 27. */
    public static final Method relaunchMethod = findRelaunchMethod();

    private ActivityRecreateHelper() {
    }

    private static Class findActivityThreadClass() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * getDeclaredField only searches Activity, not its superclasses; setAccessible lets a
     * non-public field be read.
     */
    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class... parameterTypes) {
        // Without the ActivityThread class every method lookup is null, with no attempt made.
        if (activityThreadClass == null) {
            return null;
        }
        try {
            // Parameter types must match exactly, which is why the two performStopActivity
            // signatures are separate lookups.
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findRelaunchMethod() {
        // On any other API level this is null even if the method exists; SDK 28, for example, gets
        // null.
        if ((Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) || activityThreadClass == null) {
            return null;
        }
        try {
            // The nine parameter types must match the declared signature exactly, or the lookup
            // throws and null is returned.
            Method method = activityThreadClass.getDeclaredMethod("requestRelaunchActivity", IBinder.class, java.util.List.class,
                    java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
