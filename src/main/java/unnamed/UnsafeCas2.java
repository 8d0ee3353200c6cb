package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas2 {
    // Retries the compare-and-swap for as long as the field still holds the expected value.
    public static boolean casField(Unsafe unsafe, FieldHolder fieldHolder, long j, FieldValue fieldValue, FieldValue fieldValue2) {
        do {
            if (unsafe.compareAndSwapObject(fieldHolder, j, fieldValue, fieldValue2)) {
                return true;
            }
        } while (unsafe.getObject(fieldHolder, j) == fieldValue);
        return false;
    }
}
