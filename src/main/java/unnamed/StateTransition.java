/*
 * Value pairing a from list, a to list and a UUID key, equal only when all three are equal.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.collect.ImmutableList;

import java.util.UUID;

public final class StateTransition {
    public final ImmutableList from;
    public final ImmutableList to;
    public final UUID key;
    public StateTransition(ImmutableList from, ImmutableList to, UUID key) {
        this.from = from;
        this.to = to;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StateTransition) {
            StateTransition stateTransition = (StateTransition) obj;
            return this.from.equals(stateTransition.from) && this.to.equals(stateTransition.to) && this.key.equals(stateTransition.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the three hashes with the 1000003 multiplier in from, to, key order; every field
        // must be non-null here and in equals.
        return (((((this.from.hashCode() ^ 1000003) * 1000003) ^ this.to.hashCode()) * 1000003) ^ this.key.hashCode()) * 1000003;
    }

    @Override
    public final String toString() {
        // Shows only the from list, e.g. [a, b] becomes "a -> b".
        return TextUtils.join(" -> ", this.from);
    }
}
