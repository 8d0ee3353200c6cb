/*
 * Reads safe-parcel objects for the Parcelable framework. createFromParcel walks the fields
 * between the object header and its end position. It keeps field 2 as a boolean and field 3 as a
 * string list, skips any other id, and then checks that it stopped exactly at the end. Missing
 * fields leave false and null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * A Parcelable.Creator of safe-parcelable classes; kind picks the class. Kind 13 reads an
 * ItemListParcelable. A kind with no reader here fails when asked to read.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Both methods refuse every kind but 13 before touching the parcel.
        if (kind != 13) {
            throw new IllegalStateException("No parcel reader for kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        ArrayList<String> items = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If an id repeats, the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    items = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ItemListParcelable(items, enabled);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 13) {
            throw new IllegalStateException("No parcel reader for kind " + kind);
        }
        return new ItemListParcelable[size];
    }
}
