package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ChatMessageProto extends LiteMessage {
    private static final ChatMessageProto DEFAULT_INSTANCE;
    private int presenceFlags;
    private long timestamp;
    private String title;
    private float rating;
    private String body;
    private double weight;
    private ProtoList items;

    static {
        DEFAULT_INSTANCE = new ChatMessageProto();
        LiteMessage.registerDefaultInstance(ChatMessageProto.class, DEFAULT_INSTANCE);
    }

    {
        title = "";
        body = "";
        items = ProtoArrayList.EMPTY;
    }

    public static ProxyWriter newBuilder() {
        return (ProxyWriter) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasRating() {
        return (this.presenceFlags & 8) != 0;
    }

    public final float getRating() {
        return this.rating;
    }

    public final boolean hasWeight() {
        return (this.presenceFlags & 16) != 0;
    }

    public final double getWeight() {
        return this.weight;
    }

    public final List getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void setTitle(String str) {
        Objects.requireNonNull(str);
        this.presenceFlags |= 1;
        this.title = str;
    }

    public final void setBody(String str) {
        Objects.requireNonNull(str);
        this.presenceFlags |= 2;
        this.body = str;
    }

    public final void clearBody() {
        this.presenceFlags &= -3;
        this.body = DEFAULT_INSTANCE.body;
    }

    public final void setTimestamp(long j) {
        this.presenceFlags |= 4;
        this.timestamp = j;
    }

    public final void clearTimestamp() {
        this.presenceFlags &= -5;
        this.timestamp = 0;
    }

    public final void setWeight(double d) {
        this.presenceFlags |= 16;
        this.weight = d;
    }

    public final void clearWeight() {
        this.presenceFlags &= -17;
        this.weight = 0.0d;
    }

    public final void addItem(ChatMessageProto item) {
        ProtoList currentItems = this.items;
        if (!((AbstractProtoList) currentItems).isMutable) {
            this.items = ProtoSupport.mutableCopy(currentItems);
        }
        this.items.add(item);
    }

    public final void addAllItems(ArrayList iterable) {
        ProtoList currentItems = this.items;
        if (!((AbstractProtoList) currentItems).isMutable) {
            this.items = ProtoSupport.mutableCopy(currentItems);
        }
        AbstractLiteMessage.addAll(iterable, this.items);
    }

    public final void clearItems() {
        this.items = ProtoArrayList.EMPTY;
    }


    public final boolean hasTitle() {
        return (this.presenceFlags & 1) != 0;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean hasBody() {
        return (this.presenceFlags & 2) != 0;
    }

    public final String getBody() {
        return this.body;
    }

    public final boolean hasTimestamp() {
        return (this.presenceFlags & 4) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ChatMessageProto.class});
            case 3:
                return new ChatMessageProto();
            case 4:
                return new ProxyWriter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return parserFor(ChatMessageProto.class);
            default:
                return null;
        }
    }
}
