/*
 * Parcelable holder of a status record written in the SafeParcelable layout. Output is an object
 * header, then five numbered fields, each preceded by a field header giving its id and byte size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStatus extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ParcelableCreator(12);
    public final boolean enabled;
    public final String label;
    public final int mode;
    public final int type;
    public final long timestamp;

    public ParcelableStatus(int typeCode, int modeCode, long timestamp, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        // type and mode keep one less than the ordinal returned for the incoming codes, so the
        // parcel carries these shifted values, not the raw codes.
        this.type = StrokeUtils.ordinalOf(typeCode) - 1;
        this.mode = ResultKt.ordinalOf(modeCode) - 1;
        this.timestamp = timestamp;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = BoardShareCodec.beginObjectHeader(parcel, 20293);
        // Field ids 1 to 5 must agree with the reading side; the sizes are 4 for each int or
        // boolean and 8 for the long.
        BoardShareCodec.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        BoardShareCodec.writeString(parcel, 2, this.label);
        BoardShareCodec.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.type);
        BoardShareCodec.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.mode);
        BoardShareCodec.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        // Closes the object header opened above, using the saved start position.
        BoardShareCodec.finishObjectHeader(parcel, headerStart);
    }
}
