/*
 * Immutable record of a name with start and end values; the constructor does not compare start
 * with end.
 */
package unnamed;

public final class TimedToken {
    public final long start;
    public final long end;
    public final String name;

    public TimedToken(long start, long end, String name) {
        this.name = name;
        this.start = start;
        this.end = end;
    }
}
