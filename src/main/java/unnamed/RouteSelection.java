package unnamed;

import java.util.Collections;
import java.util.List;

/** The addresses a resolution found (direct addresses or proxy addresses), with an error if it failed. */
public final class RouteSelection {
    public final Exception error;
    public final List addresses;

    public RouteSelection(Exception error, List addresses) {
        this.error = error;
        this.addresses = addresses == null ? Collections.emptyList() : addresses;
    }

    /** True when there is at least one address to connect to. */
    public boolean hasNext() {
        return error == null && !addresses.isEmpty();
    }
}
