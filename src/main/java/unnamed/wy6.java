package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Ads SDK internal (shrunk name): motion-event signals: e reports problems, f holds the current
 * collector (a ty6) or null.
 */
public class wy6 {
    public d37 e;
    public final AtomicReference f = new AtomicReference();
}
