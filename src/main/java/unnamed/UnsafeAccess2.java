/*
 * Takes the JVM's Unsafe instance once, when the class loads, and uses it for raw object reads and
 * writes at field offsets, with no type or bounds checks.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Reads and writes an object field of a message at its field offset.
 */
public final class UnsafeAccess2 {
    /**
     * If loading fails, class initialization fails, and every later use of this class fails too.
     */
    private static final Unsafe UNSAFE = load();

    private UnsafeAccess2() {
    }

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // The field is static, so it is read with a null receiver.
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The offset must be a field offset that belongs to the target's class.
     */
    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
