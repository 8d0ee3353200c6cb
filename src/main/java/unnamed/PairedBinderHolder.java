/*
 * Passes its int type and two objects unchanged to the PairHolder constructor.
 */
package unnamed;

public final class PairedBinderHolder extends PairHolder {
    public PairedBinderHolder(int type, Object first, Object second) {
        super(type, first, second);
    }
}
