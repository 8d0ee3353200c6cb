package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
  /**
   * Retries while the field still holds expect. It returns false only once a different value is
   * seen there.
   */
  public static boolean compareAndSet(Unsafe unsafe, FieldHolder obj, long offset, Node expect, Node update) {
      do {
          if (unsafe.compareAndSwapObject(obj, offset, expect, update)) {
              return true;
          }
      } while (unsafe.getObject(obj, offset) == expect);
      return false;
  }
}
