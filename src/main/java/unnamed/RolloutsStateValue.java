/*
 * Value object holding a list of rollout assignments; it compares by list equality and hashes as
 * the list hash XOR 1000003.
 */
package unnamed;

import java.util.List;

public final class RolloutsStateValue extends ValueBase {
    public final List rolloutAssignments;

    public RolloutsStateValue(List list) {
        this.rolloutAssignments = list;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ValueBase) {
            // Any ValueBase is accepted but cast to RolloutsStateValue, so another ValueBase
            // subtype throws ClassCastException.
            return this.rolloutAssignments.equals(((RolloutsStateValue) ((ValueBase) obj)).rolloutAssignments);
        }
        return false;
    }

    public final int hashCode() {
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
