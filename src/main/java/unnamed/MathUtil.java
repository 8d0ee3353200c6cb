package unnamed;

/**
 * Small arithmetic helpers shared by the board layouts, animators and collections.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /**
     * value * numerator / denominator + offset: a share of a length, moved by an offset. For
     * example scaleAndAdd(500, 40, 100, 20) is 220.
     */
    public static float scaleAndAdd(float value, float numerator, float denominator, float offset) {
        return value * numerator / denominator + offset;
    }

    /**
     * (end - start) * fraction + base: the linear blend of two values at fraction.
     */
    public static float blend(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /**
     * The capacity to grow an array of oldCapacity to so that it holds minCapacity elements: one
     * and a half times the old size, or the next power of two at or above minCapacity when that
     * is larger.
     */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
