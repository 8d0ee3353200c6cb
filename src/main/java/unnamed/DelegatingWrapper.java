package unnamed;

/**
 * Adds nothing to BaseWrapper and passes the source straight up.
 */
public final class DelegatingWrapper extends BaseWrapper {
    public DelegatingWrapper(WrapperSource source) {
        super(source);
    }
}
