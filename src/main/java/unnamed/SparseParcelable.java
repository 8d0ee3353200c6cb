/*
 * Saved view state that adds a sparse array of parcelable values keyed by int, written after the
 * parent state as a size, a key array and a value array.
 */
package unnamed;

import androidx.customview.view.AbsSavedState;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelable extends AbsSavedState {

    public static final Parcelable.Creator<SparseParcelable> CREATOR = new StateCreator(4);

    public SparseArray entries;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // A null array is written as size 0 with empty arrays and reads back as an empty array,
        // not null.
        final int size = entries != null ? entries.size() : 0;

        out.writeInt(size);

        int[] indices = new int[size];
        Parcelable[] objects = new Parcelable[size];

        for (int i = 0; i < size; i++) {
            indices[i] = entries.keyAt(i);
            // Each value must be Parcelable, or this cast fails.
            objects[i] = (Parcelable) entries.valueAt(i);
        }

        out.writeIntArray(indices);
        out.writeParcelableArray(objects, flags);
    }

    public SparseParcelable(Parcelable superState) {
        super(superState);
    }

    public SparseParcelable(Parcel in, ClassLoader loader) {
        super(in, loader);

        // Reads the size, then the keys, then the values, in the order writeToParcel wrote them; a
        // change to one side needs the same change to the other.
        final int size = in.readInt();
        int[] indices = new int[size];

        in.readIntArray(indices);
        Parcelable[] objects = in.readParcelableArray(loader);

        entries = new SparseArray(size);

        for (int i = 0; i < size; i++) {
            // Keys arrive in ascending order from keyAt, so append can add them in sequence.
            entries.append(indices[i], objects[i]);
        }
    }
}
