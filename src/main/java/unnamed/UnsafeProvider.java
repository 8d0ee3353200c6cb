/*
 * Gets the sun.misc.Unsafe instance by reflection, either directly or through AccessController as
 * a privileged action.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }

    public static Unsafe getUnsafe() throws IllegalAccessException {
        // Makes each declared field accessible and returns the first whose static value is an
        // Unsafe, or null when none is.
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return (Unsafe) Unsafe.class.cast(value);
            }
        }
        return null;
    }
}
