package unnamed;

/**
 * Adds nothing to BaseSource; it only passes the context through.
 */
public final class ParcelableWrapper extends BaseSource {
    public ParcelableWrapper(SourceContext context) {
        super(context);
    }
}
