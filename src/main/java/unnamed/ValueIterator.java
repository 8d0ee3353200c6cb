/*
 * zr1 iterator over a tp7. For kind 1, next() returns the f field of super.b(); any other kind
 * returns the inherited next() result.
 */
package unnamed;

public final class ValueIterator extends zr1 {
    public final int kind;

    public ValueIterator(tp7 map, int kind) {
        super(map);
        this.kind = kind;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 1:
                return super.b().f;
            default:
                return super.next();
        }
    }
}
