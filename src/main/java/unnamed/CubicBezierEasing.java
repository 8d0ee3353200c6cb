/*
 * Parses a definition string into the two inner control points of a cubic Bézier whose ends are
 * fixed at (0,0) and (1,1), then maps progress x to eased y. get and getDiff both bisect for the
 * curve parameter t whose x lies near the input. Each then works from the secant between the
 * samples just either side of that t.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;

public final class CubicBezierEasing extends Easing {
    public final String definition;
    public final double controlX1;
    public final double controlY1;
    public final double controlX2;
    public final double controlY2;

    /**
     * The text before '(' is ignored, and the four comma-separated values are trimmed. For
     * example, "cubic(0.42, 0, 0.58, 1)" gives x1=0.42, y1=0, x2=0.58, y2=1. Input without these
     * delimiters makes substring or parseDouble throw.
     */
    public CubicBezierEasing(String str) {
        this.definition = str;
        int indexOf = str.indexOf(40);
        int indexOf2 = str.indexOf(44, indexOf);
        this.controlX1 = Double.parseDouble(str.substring(indexOf + 1, indexOf2).trim());
        int i = indexOf2 + 1;
        int indexOf3 = str.indexOf(44, i);
        this.controlY1 = Double.parseDouble(str.substring(i, indexOf3).trim());
        int i2 = indexOf3 + 1;
        int indexOf4 = str.indexOf(44, i2);
        this.controlX2 = Double.parseDouble(str.substring(i2, indexOf4).trim());
        int i3 = indexOf4 + 1;
        this.controlY2 = Double.parseDouble(str.substring(i3, str.indexOf(41, i3)).trim());
    }

    // Bisects for the curve parameter whose x lies near d, then interpolates linearly.
    @Override
    public final double get(double d) {
        // Inputs outside the open interval (0,1) clamp to the end values without any search.
        if (d <= 0.0) {
            return 0.0;
        }
        if (d >= 1.0) {
            return 1.0;
        }
        double d2 = 0.5d;
        double d3 = 0.5d;
        // The step halves from 0.25 and the loop runs six times, leaving a final step of
        // 0.0078125.
        while (d2 > 0.01d) {
            double sampleCurveX = sampleCurveX(d3);
            d2 *= 0.5d;
            if (sampleCurveX < d) {
                d3 += d2;
            } else {
                d3 -= d2;
            }
        }
        // y is linearly interpolated between samples at t minus and plus the final step, weighted
        // by where d falls between their x values.
        double d4 = d3 - d2;
        double sampleCurveX2 = sampleCurveX(d4);
        double d5 = d3 + d2;
        double sampleCurveX3 = sampleCurveX(d5);
        double sampleCurveY = sampleCurveY(d4);
        return (((d - sampleCurveX2) * (sampleCurveY(d5) - sampleCurveY)) / (sampleCurveX3 - sampleCurveX2)) + sampleCurveY;
    }

    // Slope dy/dx of the curve near x = d.
    @Override
    public final double getDiff(double d) {
        double d2 = 0.5d;
        double d3 = 0.5d;
        // The finer limit gives 13 halvings, down to a step of about 6.1e-5. Unlike get, inputs
        // outside (0,1) are not clamped.
        while (d2 > 1.0E-4d) {
            double sampleCurveX = sampleCurveX(d3);
            d2 *= 0.5d;
            if (sampleCurveX < d) {
                d3 += d2;
            } else {
                d3 -= d2;
            }
        }
        double d4 = d3 - d2;
        double sampleCurveX2 = sampleCurveX(d4);
        double d5 = d3 + d2;
        double sampleCurveX3 = sampleCurveX(d5);
        double sampleCurveY = sampleCurveY(d4);
        return (sampleCurveY(d5) - sampleCurveY) / (sampleCurveX3 - sampleCurveX2);
    }

    /**
     * Bernstein form x(t) = 3(1−t)²t·x1 + 3(1−t)t²·x2 + t³. The start point adds nothing and the
     * end point contributes t³.
     */
    public final double sampleCurveX(double d) {
        double d2 = 1.0d - d;
        double d3 = 3.0d * d2;
        double d4 = this.controlX1 * (d2 * d3 * d);
        return this.controlX2 * (d3 * d * d) + d4 + d * d * d;
    }

    /**
     * Same Bernstein form as sampleCurveX, using the y control values.
     */
    public final double sampleCurveY(double d) {
        double d2 = 1.0d - d;
        double d3 = 3.0d * d2;
        double d4 = this.controlY1 * (d2 * d3 * d);
        return this.controlY2 * (d3 * d * d) + d4 + d * d * d;
    }
}
