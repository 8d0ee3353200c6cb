package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The subscriptions a SubscriptionManager holds, each keyed with its executor.
 */
public final class SubscriptionSet {
    public final Set<ExecutorKey> keys = new HashSet<>();
}
