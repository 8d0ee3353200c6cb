package unnamed;

import android.os.Bundle;

/**
 * Ads SDK internal (shrunk name): an ad loader; Y3() starts a load for its context c and an ad
 * format, and its result's b gives the load's future.
 */
public abstract class vt4 {
    public Object c;

    public abstract Result Y3(Object context, Object request, String format, Object adUnit, Object listener, Bundle extras);

    /** A started load. */
    public static class Result {
        public cv7 b;
    }
}
