package unnamed;

/**
 * A query filter.
 */
public abstract class QueryFilter {

    /** A string that is equal for equal filters. */
    public abstract String canonicalId();
}
