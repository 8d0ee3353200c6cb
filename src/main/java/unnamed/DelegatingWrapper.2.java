package unnamed;

/**
 * Adds nothing to DelegatingBase; all behaviour comes from the base class.
 */
public final class DelegatingWrapper extends DelegatingBase {

    public DelegatingWrapper(WrapperSource mapBuilder) {
        super(mapBuilder);
    }
}
