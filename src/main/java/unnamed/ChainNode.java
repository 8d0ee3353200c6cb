package unnamed;

/**
 * A node of a singly linked chain: the value it holds and the next node. A chain starts at an
 * empty head node.
 */
public final class ChainNode {
    public final int kind;
    public Object value;
    public Object next;

    public ChainNode(int kind, boolean flag) {
        this.kind = kind;
    }

    /** Fails this node: the failure status becomes its value and is passed on down the chain. */
    public void fail(com.google.android.gms.common.api.Status status) {
        this.value = status;
        if (next instanceof ChainNode) {
            ((ChainNode) next).fail(status);
        }
    }
}
