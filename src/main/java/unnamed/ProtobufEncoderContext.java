/*
 * Writes objects to out in protobuf wire format. add calls writeObject, which picks the encoding
 * from the runtime type: length-delimited for text and bytes, repeated fields for collections,
 * nested entries with tags 1 and 2 for maps, and fixed or varint forms for numbers. Classes
 * registered in the encoder maps are handled next, then enums, and anything left goes to the
 * fallback encoder. Each field header is tag << 3 | wire type, and the tag comes from the
 * ProtobufField annotation in the descriptor's properties. A missing annotation raises
 * EncodingException. writeNested swaps out for a counting stream to measure a nested message
 * before writing it, so out must not be shared while an encode is in progress.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufEncoderContext implements ObjectEncoderContext {
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
    /**
     * The descriptors for map entry keys and values carry tags 1 and 2; writeObject encodes every
     * map entry with MAP_ENTRY_ENCODER.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    /**
     * Not final: writeNested points this at a counting stream while measuring and restores it
     * afterwards.
     */
    public OutputStream out;
    /**
     * Both encoder maps are looked up by the object's exact class, so a subclass of a registered
     * class does not match its entry.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * A single value context is reused for every value-encoder call, and writeObject resets its
     * fields before each use.
     */
    public final ProtobufValueEncoderContext valueContext = new ProtobufValueEncoderContext(this);

    public static int getTag(FieldDescriptor descriptor) {
        ProtobufField protobuf = (ProtobufField) (Annotation) descriptor.properties.get(ProtobufField.class);
        if (protobuf != null) {
            return protobuf.tag();
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    static {
        KEY_DESCRIPTOR = new FieldDescriptor(CollectionHelpers.unmodifiable(CollectionHelpers.singletonHashMap(ProtobufField.class, new ProtobufFieldImpl(1))), "key");
        VALUE_DESCRIPTOR = new FieldDescriptor(CollectionHelpers.unmodifiable(CollectionHelpers.singletonHashMap(ProtobufField.class, new ProtobufFieldImpl(2))), "value");
        MAP_ENTRY_ENCODER = new MapEntryEncoder(1);
    }

    public ProtobufEncoderContext(ByteArrayOutputStream byteArrayOutputStream, HashMap objectEncoders, HashMap valueEncoders, ObjectEncoder fallbackEncoder) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, Object object) throws IOException {
        this.writeObject(descriptor, object, true);
        return this;
    }

    public final void writeDouble(FieldDescriptor descriptor, double d, boolean skipDefault) throws IOException {
        // Because -0.0 == 0.0, negative zero is skipped too, while NaN is always written.
        if (skipDefault && d == 0.0) {
            return;
        }
        // Wire type 1 is eight little-endian bytes. With tag 3 the header byte is 3 << 3 | 1 = 25.
        this.writeVarint32(ProtobufEncoderContext.getTag(descriptor) << 3 | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    public final void writeInt(FieldDescriptor descriptor, int n, boolean skipDefault) throws IOException {
        if (skipDefault && n == 0) {
            return;
        }
        ProtobufField protobuf = (ProtobufField) (Annotation) descriptor.properties.get(ProtobufField.class);
        if (protobuf != null) {
            // The encoding ordinal picks the form: 0 is a plain varint, 1 is a zigzag varint and 2
            // is fixed four bytes with wire type 5. Any other ordinal writes nothing, not even the
            // tag.
            switch (protobuf.intEncoding().ordinal()) {
                default: {
                    return;
                }
                case 2: {
                    this.writeVarint32((protobuf.tag() << 3) | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(n).array());
                    return;
                }
                case 1: {
                    this.writeVarint32(protobuf.tag() << 3);
                    // Zigzag maps small magnitudes to small codes: -1 becomes 1, 1 becomes 2 and
                    // -2 becomes 3.
                    this.writeVarint32(n << 1 ^ n >> 31);
                    return;
                }
                case 0: {
                    this.writeVarint32(protobuf.tag() << 3);
                    // A negative n is shifted unsigned in writeVarint32, so it takes five bytes.
                    this.writeVarint32(n);
                    return;
                }
            }
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ObjectEncoderContext addBoolean(FieldDescriptor descriptor, boolean bl) throws IOException {
        this.writeInt(descriptor, bl ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor descriptor, int n) throws IOException {
        this.writeInt(descriptor, n, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addDouble(FieldDescriptor descriptor, double d) throws IOException {
        this.writeDouble(descriptor, d, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor descriptor, long l) throws IOException {
        this.writeLong(descriptor, l, true);
        return this;
    }

    /**
     * Follows the same ordinal scheme as writeInt, but the fixed form is eight bytes with wire
     * type 1 and the varints use writeVarint64.
     */
    public final void writeLong(FieldDescriptor descriptor, long l, boolean skipDefault) throws IOException {
        if (skipDefault && l == 0L) {
            return;
        }
        ProtobufField protobuf = (ProtobufField) (Annotation) descriptor.properties.get(ProtobufField.class);
        if (protobuf != null) {
            switch (protobuf.intEncoding().ordinal()) {
                default: {
                    return;
                }
                case 2: {
                    this.writeVarint32((protobuf.tag() << 3) | 1);
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(l).array());
                    return;
                }
                case 1: {
                    this.writeVarint32(protobuf.tag() << 3);
                    // This is the 64-bit zigzag, so -1L becomes 1 and 1L becomes 2.
                    this.writeVarint64(l << 1 ^ l >> 63);
                    return;
                }
                case 0: {
                    this.writeVarint32(protobuf.tag() << 3);
                    this.writeVarint64(l);
                    return;
                }
            }
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void writeObject(FieldDescriptor descriptor, Object object, boolean skipDefault) throws IOException {
        // A null value writes nothing, whatever skipDefault says.
        if (object == null) {
            return;
        }
        if (object instanceof CharSequence) {
            CharSequence sequence = (CharSequence) object;
            // The length prefix counts UTF-8 bytes, not characters, so "é" gets length 2.
            if (!skipDefault || sequence.length() != 0) {
                this.writeVarint32(ProtobufEncoderContext.getTag(descriptor) << 3 | 2);
                byte[] bytes = sequence.toString().getBytes(CHARSET_UTF8);
                this.writeVarint32(bytes.length);
                this.out.write(bytes);
            }
            return;
        }
        if (object instanceof Collection) {
            for (Object element : (Collection) object) {
                // Elements are written with skipDefault false, so zeros and empty strings in a
                // list are kept. Each element becomes its own occurrence of the same tag, while
                // null elements are still dropped.
                this.writeObject(descriptor, element, false);
            }
            return;
        }
        if (object instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) object).entrySet()) {
                // Each map entry becomes a nested message, written even when it encodes to zero
                // bytes.
                this.writeNested(MAP_ENTRY_ENCODER, descriptor, entry, false);
            }
            return;
        }
        if (object instanceof Double) {
            this.writeDouble(descriptor, (Double) object, skipDefault);
            return;
        }
        if (object instanceof Float) {
            float f = (Float) object;
            if (!skipDefault || f != 0.0f) {
                // Wire type 5 is four little-endian bytes.
                this.writeVarint32(ProtobufEncoderContext.getTag(descriptor) << 3 | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            }
            return;
        }
        if (object instanceof Number) {
            // Any other Number, Integer included, goes through longValue and writeLong, so an
            // Integer on a fixed-encoded field takes eight bytes.
            this.writeLong(descriptor, ((Number) object).longValue(), skipDefault);
            return;
        }
        if (object instanceof Boolean) {
            int n = ((Boolean) object).booleanValue() ? 1 : 0;
            this.writeInt(descriptor, n, skipDefault);
            return;
        }
        if (object instanceof byte[]) {
            byte[] bytes = (byte[]) object;
            if (!skipDefault || bytes.length != 0) {
                this.writeVarint32(ProtobufEncoderContext.getTag(descriptor) << 3 | 2);
                this.writeVarint32(bytes.length);
                this.out.write(bytes);
            }
            return;
        }
        // Object encoders are tried before value encoders, so a class registered in both maps uses
        // its object encoder.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(object.getClass());
        if (objectEncoder != null) {
            this.writeNested(objectEncoder, descriptor, object, skipDefault);
            return;
        }
        Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(object.getClass());
        if (valueEncoder != null) {
            ProtobufValueEncoderContext context = this.valueContext;
            // encoded is reset and the field and flag are set before encode, so the context
            // carries this call's field and flag, not the previous call's.
            context.encoded = false;
            context.field = descriptor;
            context.skipDefault = skipDefault;
            valueEncoder.encode(object, context);
            return;
        }
        if (object instanceof ProtoEnum) {
            // Enums always pass skipDefault true, so a value numbered 0 is omitted even inside a
            // list.
            this.writeInt(descriptor, ((ProtoEnum) object).getNumber(), true);
            return;
        }
        if (object instanceof Enum) {
            // A plain enum is written by its ordinal, so reordering its constants changes the
            // encoded output.
            this.writeInt(descriptor, ((Enum) object).ordinal(), true);
            return;
        }
        // Objects matching no earlier case go to the fallback encoder as nested messages.
        this.writeNested(this.fallbackEncoder, descriptor, object, skipDefault);
    }

    /**
     * The encoder runs twice, so it must produce the same bytes on both runs, and any side effects
     * of encode happen twice.
     */
    public final void writeNested(ObjectEncoder encoder, FieldDescriptor descriptor, Object value, boolean skipDefault) throws IOException {
        long length;
        // The value is encoded once into a counting stream to learn its size, then written for real.
        try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
            countingOutputStream.count = 0L;
            OutputStream outputStream = this.out;
            this.out = countingOutputStream;
            try {
                encoder.encode(value, this);
            } finally {
                // out is restored in finally, so an encoder that throws does not leave the context
                // writing into the counting stream.
                this.out = outputStream;
            }
            length = countingOutputStream.count;
        }
        // A nested value that encodes to nothing is dropped only when skipDefault is set; list and
        // map callers pass false, so the field is then written with a zero length.
        if (skipDefault && length == 0L) {
            return;
        }
        this.writeVarint32(ProtobufEncoderContext.getTag(descriptor) << 3 | 2);
        this.writeVarint64(length);
        encoder.encode(value, this);
    }

    /**
     * Writes seven bits per byte, lowest first, with the high bit marking that more bytes follow.
     * 300 is written as 0xAC 0x02.
     */
    public final void writeVarint32(int n) throws IOException {
        while ((n & 0xFFFFFF80) != 0) {
            this.out.write(n & 0x7F | 0x80);
            n >>>= 7;
        }
        this.out.write(n & 0x7F);
    }

    public final void writeVarint64(long l) throws IOException {
        // The unsigned shift always ends the loop; a negative long takes ten bytes.
        while ((l & 0xFFFFFFFFFFFFFF80L) != 0L) {
            this.out.write((int) l & 0x7F | 0x80);
            l >>>= 7;
        }
        this.out.write((int) l & 0x7F);
    }
}
