package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Pairs each sub-node of a field group with its reference.
 */
public interface ValueZipper {
    ImmutableList zipValues(int index, FieldGroup subNodes, int[] references);
}
