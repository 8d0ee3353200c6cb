/*
 * Abstract random-access mutable list base that adds toggling of nullability and reserving
 * capacity, and always passes false to its parent constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractProtoList extends BaseMutableList implements RandomAccess, MutableListContract {
    public abstract void setNullable(boolean z);

    public abstract void ensureCapacity(int capacity);

    protected AbstractProtoList() {
        super(false);
    }
}
