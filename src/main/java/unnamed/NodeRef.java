package unnamed;

/**
 * A child link handed to RbTreeNode.copyWith.
 */
public interface NodeRef {
}
