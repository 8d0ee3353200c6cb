package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenParcelable> CREATOR = new CreatorFactory(7);
    public final String token;

    public TokenParcelable(String str) {
        this.token = str;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginParcelField = BoardShareCodec.beginParcelField(dest, 20293);
        BoardShareCodec.writeStringField(dest, 15, this.token);
        BoardShareCodec.finishParcelField(dest, beginParcelField);
    }
}
