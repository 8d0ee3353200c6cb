/*
 * Holds a node's items, position and attached flag, and on construction adds itself to the given
 * parent's children list. Construction throws the error built by IteratorUtils.elementError unless
 * itemKeys is empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildNode {
    public final ArrayList items = new ArrayList();
    public int position;
    public boolean attached;
    public final NodeParent parent;

    public ChildNode(NodeParent parent, ArrayList itemKeys) {
        // Any element in these lists is rejected.
        if (!itemKeys.isEmpty()) {
            throw IteratorUtils.elementError(0, itemKeys);
        }
        if (!itemKeys.isEmpty()) {
            throw IteratorUtils.elementError(0, itemKeys);
        }
        // The node joins parent.children before its parent field is assigned.
        if (!parent.children.contains(this)) {
            parent.children.add(this);
            if (this.items.size() - 1 >= 0) {
                throw IteratorUtils.elementError(this.items.size() - 1, this.items);
            }
            if (this.items.size() - 1 >= 0) {
                throw IteratorUtils.elementError(this.items.size() - 1, this.items);
            }
        }
        this.parent = parent;
    }
}
