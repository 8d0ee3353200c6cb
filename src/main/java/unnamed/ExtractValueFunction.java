/*
 * Maps a ValueHolder to its value; any other input throws ClassCastException.
 */
package unnamed;

public final class ExtractValueFunction implements ValueMapper {
    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return ((ValueHolder) obj).value;
    }
}
