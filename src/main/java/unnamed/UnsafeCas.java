package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
  /**
   * Retries while the field still holds expect. It returns false only once a different value is
   * seen there. expect and update are the future's waiter nodes (a type Guava keeps private).
   */
  public static boolean compareAndSet(Unsafe unsafe, AbstractFuture obj, long offset, Object expect, Object update) {
      do {
          if (unsafe.compareAndSwapObject(obj, offset, expect, update)) {
              return true;
          }
      } while (unsafe.getObject(obj, offset) == expect);
      return false;
  }
}
