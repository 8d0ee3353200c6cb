package unnamed;

/**
 * A lock object shared by the static helpers.
 */
public final class SharedLock {
}
