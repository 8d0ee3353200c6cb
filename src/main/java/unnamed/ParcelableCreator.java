/*
 * Reads and allocates safe-parcel objects by kind. For kind 1, createFromParcel scans the fields
 * up to the object's end, keeps field 2 as a Bundle, skips the rest, and then checks that the end
 * was reached. With no field 2 the extras stay null. newArray also serves kind 7, which
 * createFromParcel refuses.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A Parcelable.Creator of safe-parcelable classes; kind picks the class. Kind 1 reads a
 * BundleParcelable; kind 7 makes IdListParcelable arrays. A kind with no reader here fails when
 * asked to read.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 1) {
            throw new IllegalStateException("No parcel reader for kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If field 2 appears twice, the later Bundle replaces the earlier one.
            if (SafeParcelReader.getFieldId(header) == 2) {
                extras = SafeParcelReader.createBundle(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleParcelable(extras);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new BundleParcelable[size];
            case 7:
                return new IdListParcelable[size];
            default:
                // Any kind other than 1 or 7 fails here.
                throw new IllegalStateException("No parcel reader for kind " + kind);
        }
    }
}
