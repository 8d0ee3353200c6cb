/*
 * Parcelable search request holding a type, three sizes, a label, a sort order, a derived mode and
 * flags. The int constructor rebuilds the object from stored numbers and derives type and mode by
 * table lookup. The Context constructor starts from a SearchType and a sort name. Both keep mode
 * equal to sortOrder + 1. writeToParcel writes the seven stored inputs as numbered fields and
 * leaves out type, mode and context.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class SearchRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SearchRequest> CREATOR = new CreatorFactory(4);

    public final int typeOrdinal;

    public final SearchType type;

    public final int width;

    public final int height;

    public final int depth;

    public final String label;

    public final int sortOrder;

    public final int mode;

    public final int flags;

    public SearchRequest(int typeOrdinal, int width, int height, int depth, String label, int sortOrder, int flags) {
        SearchType[] types = SearchType.values();
        int[] modes = {1, 2, 3};
        int[] flagValues = {1};
        this.context = null;
        this.typeOrdinal = typeOrdinal;
        // typeOrdinal must index SearchType.values() and sortOrder must be 0 to 2, or
        // ArrayIndexOutOfBoundsException is thrown; for example, sortOrder 1 gives mode 2.
        this.type = types[typeOrdinal];
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.label = label;
        this.sortOrder = sortOrder;
        this.mode = modes[sortOrder];
        this.flags = flags;
        // Lookup fails for an unsupported flags value.
        int flagValue = flagValues[flags];
    }

    public final Context context;

    public SearchRequest(Context context, SearchType type, int width, int height, int depth, String label, String sortOrderName) {
        SearchType.values();
        this.context = context;
        this.typeOrdinal = type.ordinal();
        this.type = type;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.label = label;
        // "oldest" gives mode 1 and sortOrder 0; any other name, null included, gives mode 2 and
        // sortOrder 1.
        int i4 = true != "oldest".equals(sortOrderName) ? (true == "".equals(sortOrderName) || !"".equals(sortOrderName)) ? 2 : 3 : 1;
        this.mode = i4;
        this.sortOrder = i4 - 1;
        this.flags = 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 to 7 follow the int constructor's parameter order, so reading them back in
        // order yields that constructor's arguments.
        int header = BoardShareCodec.beginParcelField(parcel, 20293);
        BoardShareCodec.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.typeOrdinal);
        BoardShareCodec.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.width);
        BoardShareCodec.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.height);
        BoardShareCodec.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.depth);
        BoardShareCodec.writeStringField(parcel, 5, this.label);
        BoardShareCodec.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.sortOrder);
        BoardShareCodec.writeFieldHeader(parcel, 7, 4);
        parcel.writeInt(this.flags);
        BoardShareCodec.finishParcelField(parcel, header);
    }
}
