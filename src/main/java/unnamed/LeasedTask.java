/*
 * List builder that, on build, marks itself built and creates an ImmutableList3 from its current
 * size and contents array.
 */
package unnamed;

public final class LeasedTask extends ListBuilderBase {
    public LeasedTask(int i) {
        super(i);
    }

    public final Node2 build() {
        this.built = true;
        return ImmutableList3.fromArray(this.size, this.contents);
    }
}
