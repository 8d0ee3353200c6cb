package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The hosts registered with it, in registration order.
 */
public final class HostRegistry {
    public final Set<BottomSheetHost> hosts = new LinkedHashSet<>();

    public void register(BottomSheetHost host) {
        hosts.add(host);
    }

    public void unregister(BottomSheetHost host) {
        hosts.remove(host);
    }
}
