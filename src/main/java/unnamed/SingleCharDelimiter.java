package unnamed;

/**
 * A delimiter of one character, for StringSplitIterator.
 */
public final class SingleCharDelimiter {
    public char character;
}
