/*
 * Computes alpha over time in two phases. Before secondStartTime it ramps from 0 to 0.5 over
 * rampDuration. After that it rises from 1 - secondWeight to 1 over secondDuration.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class AlphaCurve {
    public int rampDuration;
    public long secondStartTime;
    public float secondWeight;
    public int secondDuration;
    public int repeatCount;
    public float firstValue;
    public float secondValue;
    public long startTime;
    public long lastUpdateTime;

    public final float getAlpha(long now) {
        if (now < startTime) {
            return 0.0f;
        } else if (secondStartTime < 0 || now < secondStartTime) {
            // A negative secondStartTime keeps this phase indefinitely. For example, startTime
            // 1000, rampDuration 200 and now 1100 give 0.5 * 0.5 = 0.25.
            return MathUtils.clamp((float) (now - startTime) / rampDuration, 0f, 1f) * 0.5f;
        } else {
            return MathUtils.clamp((float) (now - secondStartTime) / secondDuration, 0f, 1f) * secondWeight
                    + (1 - secondWeight);
        }
    }
}
