package unnamed;

import java.util.Collections;
import java.util.Map;

/** Attributes a resolution attaches to its addresses (none by default). */
public final class RoutePool {
    public static final RoutePool EMPTY = new RoutePool(Collections.emptyMap());
    public final Map values;

    public RoutePool(Map values) {
        this.values = values;
    }
}
