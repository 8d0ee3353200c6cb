/*
 * Parcelable wrapper around a single token string. It is written in the safe-parcel format, and
 * CREATOR, built by CreatorFactory(7), reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TokenParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenParcelable> CREATOR = new CreatorFactory(7);
    public final String token;

    public TokenParcelable(String str) {
        this.token = str;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The object header is opened before the field and closed after it, so its length can be
        // recorded; field id 15 is the tag the reading side must match.
        int beginParcelField = BoardShareCodec.beginObjectHeader(dest, 20293);
        BoardShareCodec.writeString(dest, 15, this.token);
        BoardShareCodec.finishObjectHeader(dest, beginParcelField);
    }
}
