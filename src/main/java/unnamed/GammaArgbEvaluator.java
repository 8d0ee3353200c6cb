/*
 * Blends two packed ARGB Integers. Alpha is interpolated directly, while each color channel is
 * raised to the power 2.2, interpolated, and raised back by 1/2.2.
 */
package unnamed;

import android.animation.TypeEvaluator;

/** Interpolates ARGB colors in linear space (gamma 2.2). */
public final class GammaArgbEvaluator implements TypeEvaluator {
  public static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

  /**
   * Both values must be Integers; fraction 0 returns start and 1 returns end, up to rounding.
   */
  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue) {
    int start = (Integer) startValue;
    int end = (Integer) endValue;
    float alpha = (float)(start >> 24 & 255) / 255.0F;
    float red = (float)Math.pow((float)(start >> 16 & 255) / 255.0F, 2.2D);
    float green = (float)Math.pow((float)(start >> 8 & 255) / 255.0F, 2.2D);
    float blue = (float)Math.pow((float)(start & 255) / 255.0F, 2.2D);
    float endRed = (float)Math.pow((float)(end >> 16 & 255) / 255.0F, 2.2D);
    float endGreen = (float)Math.pow((float)(end >> 8 & 255) / 255.0F, 2.2D);
    float endBlue = (float)Math.pow((float)(end & 255) / 255.0F, 2.2D);
    alpha = ((float)(end >> 24 & 255) / 255.0F - alpha) * fraction + alpha;
    red = (endRed - red) * fraction + red;
    green = (endGreen - green) * fraction + green;
    blue = (endBlue - blue) * fraction + blue;
    // 0.4545... is 1/2.2. Halfway between opaque black and white, the linear value is 0.5,
    // 0.5^(1/2.2) is about 0.730, and 0.730 × 255 rounds to 186 (0xBA) per channel rather than
    // 128.
    float outRed = (float)Math.pow(red, 0.45454545454545453D);
    float outGreen = (float)Math.pow(green, 0.45454545454545453D);
    float outBlue = (float)Math.pow(blue, 0.45454545454545453D);
    int alphaBits = Math.round(alpha * 255.0F);
    int redBits = Math.round(outRed * 255.0F);
    int greenBits = Math.round(255.0F * outGreen);
    // Each channel is rounded on its own and packed back as alpha, red, green, blue from the high
    // byte down.
    return Math.round(outBlue * 255.0F) | (alphaBits << 24 | redBits << 16 | greenBits << 8);
  }
}
