package unnamed;

/**
 * A value that stands for an operation on a field (delete it, set it to the server time) instead
 * of data.
 */
public abstract class FieldValueSentinel {

    /** The API method the sentinel comes from, for error messages. */
    public abstract String getMethodName();
}
