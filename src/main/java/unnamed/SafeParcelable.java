/*
 * Parcelable interface that adds one string constant, NULL, holding a sentinel value.
 */
package unnamed;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
