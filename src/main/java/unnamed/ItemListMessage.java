/*
 * Protobuf-lite style message with a repeated item list and two optional strings, name and
 * description. Their presence is tracked in bitField, with bit 1 for name and bit 2 for
 * description. The items list starts as the shared ProtoLists.EMPTY and is copied before any set
 * or add whenever it is not flagged mutable. Builders start from the registered DEFAULT_INSTANCE,
 * and dynamicMethod answers the runtime's requests for field info, new instances, builders and the
 * default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ItemListMessage extends LiteMessage {
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private int bitField;
    private ProtoList items;
    private String name;
    private String description;
    private int unusedFlags;

    static {
        // Registering the default when the class initialises is what makes newBuilder and
        // defaultInstanceOf work.
        LiteMessage.registerDefault(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public ItemListMessage() {
        ProtoList arrayList = ProtoLists.EMPTY;
        this.items = arrayList;
        this.name = "";
        this.description = "";
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListBuilder newBuilder(ItemListMessage itemListMessage) {
        LiteMessageBuilder builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(itemListMessage);
        return (ItemListBuilder)builder;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasName() {
        // Bit 1 is set only by setName, so hasName is true after any setName call, even one that
        // passes the default text.
        return (this.bitField & 1) != 0;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean hasDescription() {
        return (this.bitField & 2) != 0;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final ItemMessage getItem(int index) {
        return (ItemMessage)this.items.get(index);
    }

    public final void setItem(int index, ItemMessage itemMessage) {
        this.ensureItemsMutable();
        this.items.set(index, itemMessage);
    }

    public final void addItem(ItemMessage itemMessage) {
        this.ensureItemsMutable();
        this.items.add(itemMessage);
    }

    public final void addAllItems(ArrayList< ItemMessage> arrayList) {
        this.ensureItemsMutable();
        // ensureItemsMutable runs first, so the copy, not a shared list, receives the added
        // elements.
        RawFieldInfo.addAll(arrayList, this.items);
    }

    public final void clearItems() {
        // Points back to the shared empty list instead of clearing in place, so the next write
        // copies again through ensureItemsMutable.
        this.items = ProtoLists.EMPTY;
    }

    public final void setName(String str) {
        // A null name throws before the presence bit is set, so a failed call leaves the message
        // unchanged.
        Objects.requireNonNull(str);
        this.bitField |= 1;
        this.name = str;
    }

    public final void setDescription(String str) {
        Objects.requireNonNull(str);
        this.bitField |= 2;
        this.description = str;
    }

    public final void ensureItemsMutable() {
        ProtoList protolist = this.items;
        // Copy-on-write: a list already flagged mutable is written in place. The cast assumes
        // every ProtoList stored here is an AbstractProtoList.
        if (!((AbstractProtoList)protolist).mutable) {
            this.items = DurationFormatter.mutableCopy(protolist);
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatch uses i - 1: i = 3 gives the field description, 4 a new empty message, 5 a
        // builder over the default, 6 the default itself, 7 a lookup through LiteMessage, and any
        // other i gives null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemMessage.class, "", "", "", FieldType.DEFAULT});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessage.defaultInstanceOf(ItemListMessage.class);
            default:
                return null;
        }
    }
}
