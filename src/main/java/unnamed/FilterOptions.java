package unnamed;

import java.util.Set;

/**
 * What ViewHelpers.isEligible lets through: nothing unless enabled, no index in excluded, and
 * with skipWhenDecreasing no index above the total.
 */
public final class FilterOptions {
    public boolean enabled;
    public boolean skipWhenDecreasing;
    public Set<Integer> excluded;
}
