/*
 * Parcelable user record with eleven fields. writeToParcel writes each one as a numbered field, 1
 * to 11, inside one enclosing field opened and closed by BoardShareCodec. CREATOR is a
 * LongPairCreator built with 22. A second constructor builds a profile whose fields are all null,
 * false or zero.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserProfile extends o1 {
    public static final Parcelable.Creator<UserProfile> CREATOR;
    public final String id;
    public final String displayName;
    public final String email;
    public final String photoUrl;
    public final boolean verified;
    public final String token;
    public final boolean enabled;
    public String locale;
    public int level;
    public final String region;
    public final String country;

    static {
        // Parcelable types need a static CREATOR; the 22 is passed to the LongPairCreator
        // constructor.
        CREATOR = new LongPairCreator(22);
    }

    public UserProfile(final String id, final String displayName, final String email, final String photoUrl, final boolean verified, final String token, final boolean enabled, final String locale, final int level, final String region, final String country) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.verified = verified;
        this.token = token;
        this.enabled = enabled;
        this.locale = locale;
        this.level = level;
        this.region = region;
        this.country = country;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Every field is written between this call and finishParcelField, which takes back the
        // position returned here.
        final int beginParcelField = BoardShareCodec.beginParcelField(parcel, 20293);
        // Field numbers 1 to 11 follow the constructor's argument order, and strings go through
        // writeStringField.
        BoardShareCodec.writeStringField(parcel, 1, this.id);
        BoardShareCodec.writeStringField(parcel, 2, this.displayName);
        BoardShareCodec.writeStringField(parcel, 3, this.email);
        BoardShareCodec.writeStringField(parcel, 4, this.photoUrl);
        // The two booleans and the int use no helper: a header with the field number and size 4 is
        // written by hand, then the value as an int, with 1 for true and 0 for false.
        BoardShareCodec.writeParcelHeader(parcel, 5, 4);
        parcel.writeInt((int)(this.verified ? 1 : 0));
        BoardShareCodec.writeStringField(parcel, 6, this.token);
        BoardShareCodec.writeParcelHeader(parcel, 7, 4);
        parcel.writeInt((int)(this.enabled ? 1 : 0));
        BoardShareCodec.writeStringField(parcel, 8, this.locale);
        final int level = this.level;
        BoardShareCodec.writeParcelHeader(parcel, 9, 4);
        parcel.writeInt(level);
        BoardShareCodec.writeStringField(parcel, 10, this.region);
        BoardShareCodec.writeStringField(parcel, 11, this.country);
        BoardShareCodec.finishParcelField(parcel, beginParcelField);
    }
    
    /**
     * All final fields are set to null or false; locale stays null and level stays 0, their field
     * defaults.
     */
    public UserProfile(final cq0 settings) {
        this.id = null;
        this.displayName = null;
        this.email = null;
        this.photoUrl = null;
        this.verified = false;
        this.token = null;
        this.enabled = false;
        this.region = null;
        this.country = null;
    }
}
