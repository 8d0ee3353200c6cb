package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public abstract class UnsafeCas2 {
    // Retries the compare-and-swap for as long as the field still holds the expected value. The
    // values are the future's listener nodes (a type Guava keeps private).
    public static boolean casField(Unsafe unsafe, AbstractFuture fieldHolder, long j, Object fieldValue, Object fieldValue2) {
        do {
            if (unsafe.compareAndSwapObject(fieldHolder, j, fieldValue, fieldValue2)) {
                return true;
            }
        } while (unsafe.getObject(fieldHolder, j) == fieldValue);
        return false;
    }
}
