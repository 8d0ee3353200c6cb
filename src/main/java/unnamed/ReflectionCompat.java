/*
 * Holds a cached reflected Method with its initialized flag, plus a flag fixed at class load for
 * API level 27 or newer.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {

    public static Method reflectedMethod;
    public static boolean initialized;

    public final static boolean sdkAtLeast27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

}
