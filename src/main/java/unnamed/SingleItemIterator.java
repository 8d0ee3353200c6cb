/*
 * Iterator over exactly one item, which may be null: the first next returns it and sets done.
 * After that, hasNext is false and next calls ImmutableGuard.throwNoSuchElement.
 */
package unnamed;

public final class SingleItemIterator extends FlatIterator {

    public final Object item;

    public boolean done;

    public SingleItemIterator(Object obj) {
        super(6);
        this.item = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (!this.done) {
            this.done = true;
            return this.item;
        }
        ImmutableGuard.throwNoSuchElement();
        return null;
    }
}
