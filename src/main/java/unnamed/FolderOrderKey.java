package unnamed;

import java.util.List;
import java.util.function.ToIntFunction;

/**
 * Sort key of a playbook folder row: its place in the stored folder order; rows not in the order
 * yet go after the ordered ones, in the order they came.
 */
public final class FolderOrderKey implements ToIntFunction<Object> {
    public final List order;

    public FolderOrderKey(List order) {
        this.order = order;
    }

    @Override
    public final int applyAsInt(Object item) {
        int index = order.indexOf(((FolderItem) item).id);
        return index >= 0 ? index : Integer.MAX_VALUE;
    }
}
