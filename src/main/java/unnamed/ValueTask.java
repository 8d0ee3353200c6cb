package unnamed;

import java.util.function.Supplier;

/** Work run inside a persistence transaction, chosen by kind. Kind 24: an index backfill, giving the number of documents written. */
public final class ValueTask implements Supplier {
    public final Object target;
    public final int kind;

    public ValueTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            default:
                return Integer.valueOf(((BackfillRunner) this.target).writeIndexEntries());
        }
    }
}
