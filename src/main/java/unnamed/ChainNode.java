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
}
