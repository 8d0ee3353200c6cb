/*
 * Wraps a list of FlagOverride entries as a parcelable value. Equality and hash code depend only
 * on that list. toString joins each entry's appendTo output with ", " inside "FlagOverrides(" and
 * ")". writeToParcel stores the list as typed field 2 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class FlagOverrides extends AbstractSafeParcelable {
  /**
   * The Parcelable.Creator that rebuilds instances from a Parcel.
   */
  public static final Parcelable.Creator<FlagOverrides> CREATOR = new CreatorFactory(28);

  public final List overrides;

  public FlagOverrides(ArrayList overrides) {
    // Keeps the given list itself, so later changes to that list also change equality and the hash
    // code.
    this.overrides = overrides;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FlagOverrides)) {
      return false;
    }
    FlagOverrides flagOverrides = (FlagOverrides) obj;
    return this.overrides.equals(flagOverrides.overrides);
  }

  @Override
  public final int hashCode() {
    return this.overrides.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("FlagOverrides(");
    boolean first = true;
    // Every element is cast to FlagOverride, so an element of another type throws
    // ClassCastException. An empty list prints "FlagOverrides()".
    for (FlagOverride flagOverride : (List<FlagOverride>) this.overrides) {
      if (!first) {
        sb.append(", ");
      }
      flagOverride.appendTo(sb);
      first = false;
    }
    sb.append(')');
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The position returned here must be passed to finishObjectHeader after all fields are
    // written, so the header can record the object's size.
    int beginParcelField = BoardShareCodec.beginObjectHeader(parcel, 20293);
    BoardShareCodec.writeTypedList(parcel, 2, this.overrides);
    BoardShareCodec.finishObjectHeader(parcel, beginParcelField);
  }
}
