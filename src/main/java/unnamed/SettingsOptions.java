/*
 * Immutable options value holding an enabled flag and a name, both copied from a
 * WindowInsetsListener builder. EMPTY is built from a builder whose enabled is false. equals and
 * hashCode use the same fields.
 */
package unnamed;

import java.util.Arrays;

public final class SettingsOptions implements Options {
   public static final SettingsOptions EMPTY;
   public final boolean enabled;
   public final String name;

   static {
      WindowInsetsListener builder = new WindowInsetsListener(9, false);
      builder.enabled = Boolean.FALSE;
      EMPTY = new SettingsOptions(builder);
   }

   public SettingsOptions(WindowInsetsListener builder) {
      // builder.enabled is unboxed here, so a null value throws NullPointerException.
      this.enabled = (Boolean)builder.enabled;
      this.name = (String)builder.name;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof SettingsOptions)) {
         return false;
      } else {
         SettingsOptions other = (SettingsOptions)obj;
         return DisplayUtils.equal(null, null) && this.enabled == other.enabled && DisplayUtils.equal(this.name, other.name);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{null, this.enabled, this.name});
   }
}
