/*
 * Static one-line wrappers around Android platform calls for building WindowInsets, assembling
 * font families and typeface fallbacks, and clearing a notification delegate. Each forwards its
 * arguments directly, so it works only on a platform that provides these APIs. Two methods do
 * nothing, and two build a FontFamily.Builder in the same way.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.WindowInsets;

public abstract class PlatformInsetsHelper {
    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void noOp() {
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate, so no other package posts notifications on this app's
        // behalf afterwards.
        notificationManager.setNotificationDelegate(null);
    }

    public static FontFamily.Builder createFontFamilyBuilderCompat(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void noOpCompat() {
    }

    public static void addCustomFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, FontFamily fontFamily) {
        customFallbackBuilder.addCustomFallback(fontFamily);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, String str) {
        // Names a system font family to use after all custom fallbacks added to the builder.
        customFallbackBuilder.setSystemFallback(str);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
