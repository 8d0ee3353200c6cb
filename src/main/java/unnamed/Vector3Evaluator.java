/*
 * Animates a three-float fz value for a ValueAnimator by interpolating a, b and c linearly.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class Vector3Evaluator implements TypeEvaluator {
    /**
     * Every evaluate call overwrites and returns this one object, which INSTANCE shares across
     * animations, so a caller must copy the result before the next call.
     */
    public final fz scratch = new fz();
    public static final Vector3Evaluator INSTANCE = new Vector3Evaluator();

    public Vector3Evaluator() {
    }

    // Interpolates all three components into a reused instance.
    @Override
    public final Object evaluate(float fraction, Object startObj, Object endObj) {
        fz start = (fz) startObj;
        fz end = (fz) endObj;
        float first = start.a;
        float endFirst = end.a;
        float inverse = 1.0F - fraction;
        // Example: fraction 0.25 from 0 to 8 gives 0 * 0.75 + 8 * 0.25 = 2.
        first = first * inverse + endFirst * fraction;
        float second = end.b * fraction + start.b * inverse;
        float third = end.c * fraction + start.c * inverse;
        fz result = this.scratch;
        result.a = first;
        result.b = second;
        result.c = third;
        return result;
    }
}
