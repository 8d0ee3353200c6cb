package unnamed;

/**
 * A result completed by its producer: marked a success, or failed with an exception.
 */
public final class SettableResult extends AbstractResult {

    public final boolean markSuccess() {
        return future.set(Boolean.TRUE);
    }

    public final boolean setException(Throwable error) {
        return future.setException(error);
    }
}
