/*
 * Drives a periodic property value. updateValue reads amplitude, frequency and offset from
 * interpolator into output and advances a phase by the elapsed time. It stores that phase per view
 * and property in the sb1 cache, then returns amplitude times the chosen waveform plus the offset.
 * active tells whether the value is still changing, and subclasses supply animate.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class WaveAnimator {

    public int waveShape = 0;
    public int[] pointIndices = new int[10];
    public float[][] values = new float[10][3];
    public String targetProperty;
    /**
     * Fills output with the amplitude at index 0, cycles per second at index 1 and the offset at
     * index 2 for a given time.
     */
    public mj1 interpolator;

    public boolean active;
    /**
     * NaN until the first update, which seeds it from the cache.
     */
    public float phase;
    /**
     * Nanosecond timestamp of the previous update; 1e-09 turns the difference into seconds.
     */
    public long lastTime;
    public float[] output = new float[3];

    public WaveAnimator() {
        active = false;
        phase = Float.NaN;
    }

    // Evaluates the selected wave shape at t; 6.2831855F is 2 * PI.
    public final float waveform(float t) {
        // Example at t = 0.25: shape 0 gives sin(PI/2) = 1, shape 5 gives cos(PI/2), about 0,
        // shape 3 gives 1.5 % 2 - 1 = 0.5, shape 4 gives 1 - 1.5 = -0.5, and shape 6 gives 1.
        switch (waveShape) {
            case 2:
                return 1.0F - Math.abs(t);
            case 1:
                return Math.signum(6.2831855F * t);
            case 5:
                return (float) Math.cos((double) (6.2831855F * t));
            case 6:
                t = 1.0F - Math.abs(t * 4.0F % 4.0F - 2.0F);
                return 1.0F - t * t;
            case 3:
                return (2.0F * t + 1.0F) % 2.0F - 1.0F;
            case 4:
                return 1.0F - (2.0F * t + 1.0F) % 2.0F;
            default:
                return (float) Math.sin((double) (6.2831855F * t));
        }
    }

    public final float updateValue(float time, long now, sb1 cache, View view) {
        this.interpolator.j(time, this.output);
        float[] out = this.output;
        float period = out[1];
        int periodSign = period > 0.0F ? 1 : period == 0.0F ? 0 : -1;
        // Zero frequency means no oscillation, so the value is just the offset and active is
        // cleared.
        if (periodSign == 0) {
            this.active = false;
            return out[2];
        }

        if (Float.isNaN(this.phase)) {
            // Reading from the cache continues a phase stored earlier for the same view and
            // property; if nothing is stored (NaN), the phase starts at 0.
            this.phase = cache.a(view, this.targetProperty);
            if (Float.isNaN(this.phase)) {
                this.phase = 0.0F;
            }
        }

        // Advance the phase by the elapsed nanoseconds times the frequency, wrapped to one cycle.
        float newPhase = (float) (((now - this.lastTime) * 1e-09 * period + this.phase) % 1.0);
        this.phase = newPhase;
        String property = this.targetProperty;
        HashMap valueMap = cache.a;
        // Writes the new phase into cache.a, keyed by view and then property, creating the inner
        // map or a one-element array when either is missing.
        if (!valueMap.containsKey(view)) {
            HashMap viewValues = new HashMap();
            viewValues.put(property, new float[]{newPhase});
            valueMap.put(view, viewValues);
        } else {
            HashMap viewValues = (HashMap) valueMap.get(view);
            if (viewValues == null) {
                viewValues = new HashMap();
            }

            if (!viewValues.containsKey(property)) {
                viewValues.put(property, new float[]{newPhase});
                valueMap.put(view, viewValues);
            } else {
                float[] stored = (float[]) viewValues.get(property);
                if (stored == null) {
                    stored = new float[0];
                }

                if (stored.length <= 0) {
                    stored = Arrays.copyOf(stored, 1);
                }

                stored[0] = newPhase;
                viewValues.put(property, stored);
            }
        }

        this.lastTime = now;
        float amplitude = this.output[0];
        float value = amplitude * this.waveform(this.phase) + this.output[2];
        // periodSign cannot be 0 here, so active is always true at this point.
        this.active = amplitude != 0.0F || periodSign != 0;
        return value;
    }

    public void reportMissingPoints(int type) {
        System.err.println("Error no points added to " + targetProperty);
    }

    @Override
    public final String toString() {
        String result = this.targetProperty;
        DecimalFormat format = new DecimalFormat("##.##");

        for (int i = 0; i < 0; ++i) {
            StringBuilder builder = new StringBuilder();
            builder.append(result);
            builder.append("[");
            builder.append(this.pointIndices[i]);
            builder.append(" , ");
            builder.append(format.format((Object) this.values[i]));
            builder.append("] ");
            result = builder.toString();
        }

        return result;
    }

    public abstract boolean animate(float time, long now, sb1 cache, View view);
}
