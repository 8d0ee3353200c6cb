/*
 * Wraps platform WindowInsets to handle the display cutout. Consuming the cutout wraps the
 * platform's consumed insets in a new Result, and the cutout itself comes back inside a
 * DisplayCutoutCompat. Two wrappers are equal when their insets, cutout cache and consumed insets
 * all match.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends WindowInsetsBase {
    public DisplayCutoutWindowInsets(Result value, WindowInsets insets) {
        super(value, insets);
    }

    @Override
    public Result consumeDisplayCutout() {
        // The platform returns new insets with the cutout consumed, and they are wrapped fresh
        // with null as the second argument.
        return Result.wrap(this.windowInsets.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplayCutoutWindowInsets)) {
            return false;
        }
        DisplayCutoutWindowInsets that = (DisplayCutoutWindowInsets) o;
        return Objects.equals(this.windowInsets, that.windowInsets) && Objects.equals(this.cutoutCache, that.cutoutCache) && WindowInsetsCore.equalsConsumed(this.consumedInsets, that.consumedInsets);
    }

    @Override
    public int hashCode() {
        // Hashing only windowInsets stays consistent with equals, because objects that are equal
        // always share equal windowInsets.
        return this.windowInsets.hashCode();
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = this.windowInsets.getDisplayCutout();
        if (displayCutout == null) {
            // With no cutout on the platform side this returns null; otherwise each call creates a
            // new wrapper.
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }
}
