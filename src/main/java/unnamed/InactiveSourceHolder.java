/*
 * Holds one fixed source item and reports itself as inactive regardless of that source.
 */
package unnamed;

public final class InactiveSourceHolder implements SourceHolder {
    public final SourceItem source;

    public InactiveSourceHolder(SourceItem source) {
        this.source = source;
    }

    @Override
    public final SourceItem getSource() {
        return this.source;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
