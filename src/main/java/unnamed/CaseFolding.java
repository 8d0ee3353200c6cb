package unnamed;

/**
 * Simple case folding of code points.
 */
public final class CaseFolding {
    private CaseFolding() {
    }

    /**
     * The next code point after r in r's case-folding orbit, wrapping to the smallest one; r
     * itself when it has no other case.
     */
    public static int simpleFold(int r) {
        int[] orbit = {Character.toLowerCase(r), Character.toUpperCase(r), Character.toTitleCase(r),
                Character.toLowerCase(Character.toUpperCase(r))};
        int next = Integer.MAX_VALUE;
        int smallest = r;
        for (int candidate : orbit) {
            if (candidate > r && candidate < next) {
                next = candidate;
            }
            if (candidate < smallest) {
                smallest = candidate;
            }
        }
        return next != Integer.MAX_VALUE ? next : smallest;
    }
}
