/*
 * Wraps one CacheUpdater2 and rejects null at construction, so wrapped is never null.
 */
package unnamed;

import java.util.Objects;

public final class NonNullHolder {
    public final CacheUpdater2 wrapped;

    public NonNullHolder(CacheUpdater2 wrapped) {
        Objects.requireNonNull(wrapped);
        this.wrapped = wrapped;
    }
}
