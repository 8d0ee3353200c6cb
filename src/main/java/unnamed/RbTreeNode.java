/*
 * Node operations for a comparator-ordered red-black tree; insert, remove and the colour-moving
 * helpers each return the node that results.
 */
package unnamed;

import java.util.Comparator;

public interface RbTreeNode {
    RbTreeNode blacken();

    RbTreeNode insert(Object key, Object value, Comparator comparator);

    Object getKey();

    Object getValue();

    boolean isEmpty();

    RbTreeNode remove(Object key, Comparator comparator);

    RbTreeNode copyWith(int i, NodeRef first, NodeRef second);

    int size();

    boolean isRed();

    RbTreeNode moveRedLeft();

    RbTreeNode moveRedRight();

    RbTreeNode removeMin();
}
