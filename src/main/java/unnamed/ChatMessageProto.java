/*
 * Protobuf-lite message holding a title, body, timestamp, rating, weight and a repeated list of
 * nested messages of the same type. A setter stores its value and sets its bit in presenceFlags. A
 * clear method resets the value to its default and drops the bit. The has methods test those bits,
 * so presence is tracked apart from the value itself. The list starts as the shared empty protobuf
 * list and becomes a mutable copy on the first add. dynamicMethod hands the protobuf runtime new
 * instances, builders, the default instance and a parser.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ChatMessageProto extends GeneratedMessageLite {
    private static final ChatMessageProto DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 title, 2 body, 4 timestamp, 8 rating, 16 weight.
     */
    private int presenceFlags;
    private long timestamp;
    private String title;
    private float rating;
    private String body;
    private double weight;
    private Internal.ProtobufList items;

    static {
        // Registers the shared default instance that builders, parsers and clearBody rely on.
        DEFAULT_INSTANCE = new ChatMessageProto();
        GeneratedMessageLite.registerDefaultInstance(ChatMessageProto.class, DEFAULT_INSTANCE);
    }

    {
        title = "";
        body = "";
        items = GeneratedMessageLite.emptyProtobufList();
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
        // A null title throws before either the flag or the field changes.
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
        // -3 has every bit set except 2, so only the body flag is cleared: flags 7 become 5.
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
        Internal.ProtobufList currentItems = this.items;
        // The initial empty list is not modifiable, so the first add swaps in a mutable copy, and
        // later adds reuse that copy.
        if (!((Internal.ProtobufList) currentItems).isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(currentItems);
        }
        this.items.add(item);
    }

    public final void addAllItems(ArrayList iterable) {
        Internal.ProtobufList currentItems = this.items;
        if (!((Internal.ProtobufList) currentItems).isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(currentItems);
        }
        AbstractMessageLite.addAll(iterable, this.items);
    }

    public final void clearItems() {
        // Reverts to the shared empty list, so the next add copies again.
        this.items = GeneratedMessageLite.emptyProtobufList();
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
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 reports the message as initialized, 3 makes a fresh instance, 4 a ProxyWriter
        // builder, 5 returns the shared default and 6 a parser; other ordinals yield null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ChatMessageProto.class});
            case 3:
                return new ChatMessageProto();
            case 4:
                return new ProxyWriter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
