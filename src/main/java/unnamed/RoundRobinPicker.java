/*
 * Spreads picks across a fixed, non-empty list of sub-pickers in turn. A shared AtomicInteger
 * serves as the cursor, so each concurrent caller advances it atomically. Equality requires the
 * very same counter object plus the same pickers in any order. The hash is a precomputed sum that
 * ignores order.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinPicker extends ChannelPicker {
    public final ArrayList subchannelPickers;
    public final AtomicInteger nextIndex;
    /**
     * Sum of the element hashes, so reordering the list leaves it unchanged; int overflow simply
     * wraps.
     */
    public final int pickersHash;

    public RoundRobinPicker(ArrayList pickers, AtomicInteger index) {
        Preconditions.checkArgument(!pickers.isEmpty(), "empty list");
        this.subchannelPickers = pickers;
        Preconditions.checkNotNull(index, "index");
        this.nextIndex = index;
        Iterator iterator = pickers.iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            hash += ((ChannelPicker) iterator.next()).hashCode();
        }
        this.pickersHash = hash;
    }

    @Override
    public final PickOutcome pick(PickArguments args) {
        ArrayList pickers = this.subchannelPickers;
        // Masking with Integer.MAX_VALUE clears the sign bit, so the index stays non-negative
        // after the counter wraps. For example, with 3 pickers a counter of -1 masks to
        // 2147483647, and 2147483647 % 3 = 1.
        return ((ChannelPicker) pickers.get((this.nextIndex.getAndIncrement() & Integer.MAX_VALUE) % pickers.size())).pick(args);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof RoundRobinPicker)) {
            return false;
        }
        RoundRobinPicker other = (RoundRobinPicker) object;
        ArrayList otherPickers = other.subchannelPickers;
        if (other != this) {
            // The counter is compared by reference, so pickers over the same list with different
            // counters are unequal; the hash comparison is a cheap early exit.
            if (this.pickersHash != other.pickersHash || this.nextIndex != other.nextIndex) {
                return false;
            }
            ArrayList pickers = this.subchannelPickers;
            // Containment is tested against a HashSet of this list, so differing duplicate counts
            // are caught only by the size and hash checks.
            if (pickers.size() != otherPickers.size() || !new HashSet<>(pickers).containsAll(otherPickers)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The cursor is not part of the hash, so pickers with the same elements but different
        // counters collide.
        return this.pickersHash;
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper builder = MoreObjects.toStringHelper(RoundRobinPicker.class.getSimpleName());
        builder.add("subchannelPickers", this.subchannelPickers);
        // The cursor is left out of the text.
        return builder.toString();
    }
}
