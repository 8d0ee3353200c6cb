package unnamed;

/**
 * Extends xm0 with a boolean method taking a Throwable and a parent accessor.
 */
public interface sy extends xm0 {
    boolean a(Throwable throwable);

    ym1 getParent();
}
