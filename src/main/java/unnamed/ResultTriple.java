/*
 * Immutable holder that keeps a PrimaryPart, MiddlePart and TrailingPart together; the constructor
 * does not check its arguments.
 */
package unnamed;

public final class ResultTriple {
    public final PrimaryPart first;

    public final MiddlePart second;

    public final TrailingPart third;

    public ResultTriple(PrimaryPart first, MiddlePart second, TrailingPart third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
