package unnamed;

/**
 * A pattern delimiter for StringSplitIterator: the java.util.regex.Matcher over the input.
 */
public final class PatternMatcherHolder {
    public Object matcher;
}
