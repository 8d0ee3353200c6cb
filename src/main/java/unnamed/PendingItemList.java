/*
 * Wraps one mutable, raw-typed ArrayList created with the object.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingItemList {
    public final ArrayList items = new ArrayList<>();
}
