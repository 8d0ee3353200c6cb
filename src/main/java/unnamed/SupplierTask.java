/*
 * Deferred query run through the store held in owner.d. Mode 0 returns a Boolean and any other
 * mode returns an Iterable. Each comes from store.H applied to an ow2 built from the store, the
 * query and the mode.
 */
package unnamed;

public final class SupplierTask implements xd3 {

    public final int mode;
    public final kk owner;
    public final gl query;

    public SupplierTask(kk owner, gl query, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final Object execute() {
        switch (this.mode) {
            case 0: {
                gl context = this.query;
                sw2 store = (sw2) this.owner.d;
                // Fails fast with NullPointerException if owner.d is null.
                store.getClass();
                // Unboxing and reboxing makes a null result from H throw instead of returning
                // null.
                return Boolean.valueOf(((Boolean) store.H(new ow2(store, context, 0))).booleanValue());
            }
            default: {
                gl context = this.query;
                sw2 store = (sw2) this.owner.d;
                store.getClass();
                return (Iterable) store.H(new ow2(store, context, 1));
            }
        }
    }
}
