/*
 * Serializes cached write batches, and the writes, documents and values inside them, into protocol
 * buffer bytes. Each message is built in its own encoder, whose CodedOutputStream writes into a
 * private byte buffer. A nested message is encoded first, finished into bytes, then written into
 * its parent as a length-delimited field. Encoding recurses from batch to write to document to
 * field entries to values, and arrays and maps recurse back into value encoding. IOExceptions
 * surface as UncheckedIOException.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Timestamp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Writes the stored messages (write batches, writes, documents, values) in the protocol buffer
 * wire format of the local cache, field numbers as the cache's messages have them.
 */
public final class WireEncoder {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

    /**
     * CodedOutputStream buffers internally, so the bytes are complete in the byte stream only
     * after flush; each encoder is finished once, after all its fields are written.
     */
    private byte[] finish() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * Writes a length-delimited field: the tag (field << 3) | 2, a varint length, then the bytes;
     * field 2 with a 3-byte message starts 0x12 0x03.
     */
    private void message(int field, byte[] message) throws IOException {
        out.writeByteArray(field, message);
    }

    /** WriteBatch: batch_id 1, writes 2, local_write_time 3, base_writes 4. */
    public static byte[] encode(WriteBatchProto batch) {
        WireEncoder encoder = new WireEncoder();
        try {
            // The batch id is written even when zero, since CodedOutputStream writes every field
            // it is given.
            encoder.out.writeInt32(1, batch.getBatchId());
            for (int i = 0; i < batch.getWritesCount(); i++) {
                encoder.message(2, encode(batch.getWrites(i)));
            }
            // The write time is left out when null; writes and base writes keep their list order.
            if (batch.getLocalWriteTime() != null) {
                encoder.message(3, batch.getLocalWriteTime().toByteArray());
            }
            for (int i = 0; i < batch.getBaseWritesCount(); i++) {
                encoder.message(4, encode(batch.getBaseWrites(i)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return encoder.finish();
    }

    /** Write: update 1, delete 2, transform 6, update_transforms 7. */
    public static byte[] encode(WriteProto write) {
        WireEncoder encoder = new WireEncoder();
        try {
            // An update wins over a delete; with neither, the write carries only its transforms.
            if (write.hasUpdate()) {
                encoder.message(1, encode(write.getUpdate()));
            } else if (write.getDelete() != null) {
                encoder.out.writeString(2, write.getDelete());
            }
            if (write.hasTransform()) {
                // The transform is its own nested message: the document as field 1 and its field
                // transforms as repeated field 2, all inside field 6.
                WireEncoder transform = new WireEncoder();
                transform.out.writeString(1, write.getTransform().getDocument());
                for (Object fieldTransform : write.getTransform().getFieldTransforms()) {
                    transform.message(2, encode((FieldTransformProto) fieldTransform));
                }
                encoder.message(6, transform.finish());
            }
            for (Object fieldTransform : write.getUpdateTransformsList()) {
                encoder.message(7, encode((FieldTransformProto) fieldTransform));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return encoder.finish();
    }

    /** FieldTransform: field_path 1, set_to_server_value 2. */
    private static byte[] encode(FieldTransformProto transform) throws IOException {
        WireEncoder encoder = new WireEncoder();
        encoder.out.writeString(1, transform.getFieldPath());
        // The transform type goes out as its enum number.
        encoder.out.writeEnum(2, transform.getTransformType());
        return encoder.finish();
    }

    /** Document: name 1, fields 2, update_time 4. */
    private static byte[] encode(DocumentProto document) throws IOException {
        WireEncoder encoder = new WireEncoder();
        encoder.out.writeString(1, document.getName());
        encoder.fields(2, document.getFields());
        if (document.getUpdateTime() != null) {
            encoder.message(4, document.getUpdateTime().toByteArray());
        }
        return encoder.finish();
    }

    /** A map field: one entry message (key 1, value 2) per field. */
    private void fields(int field, Map fields) throws IOException {
        // Protocol buffer maps are repeated entry messages, one per pair, in the map's iteration
        // order; an empty map writes nothing.
        for (Map.Entry entry : (Iterable<Map.Entry>) fields.entrySet()) {
            WireEncoder pair = new WireEncoder();
            pair.out.writeString(1, (String) entry.getKey());
            pair.message(2, encode((ProtoValue) entry.getValue()));
            message(field, pair.finish());
        }
    }

    /**
     * Value: boolean 1, integer 2, double 3, reference 5, map 6, geo point 8, array 9,
     * timestamp 10, null 11, string 17, bytes 18.
     */
    private static byte[] encode(ProtoValue value) throws IOException {
        WireEncoder encoder = new WireEncoder();
        CodedOutputStream out = encoder.out;
        switch (value.getValueTypeCase()) {
            case ProtoValue.NULL_VALUE:
                // Null is the enum value 0 on field 11, with tag byte 88.
                out.writeEnum(11, 0);
                break;
            case ProtoValue.BOOLEAN_VALUE:
                out.writeBool(1, value.getBooleanValue());
                break;
            case ProtoValue.INTEGER_VALUE:
                out.writeInt64(2, value.getIntegerValue());
                break;
            case ProtoValue.DOUBLE_VALUE:
                out.writeDouble(3, value.getDoubleValue());
                break;
            case ProtoValue.TIMESTAMP_VALUE:
                encoder.message(10, value.getTimestampValue().toByteArray());
                break;
            case ProtoValue.STRING_VALUE:
                // Field 17 needs a two-byte tag: (17 << 3) | 2 = 138, written as the varint 0x8A
                // 0x01.
                out.writeString(17, value.getStringValue());
                break;
            case ProtoValue.BYTES_VALUE:
                out.writeBytes(18, value.getBytesValue());
                break;
            case ProtoValue.REFERENCE_VALUE:
                out.writeString(5, value.getReferenceValue());
                break;
            case ProtoValue.GEO_POINT_VALUE: {
                WireEncoder point = new WireEncoder();
                point.out.writeDouble(1, value.getGeoPointValue().getLatitude());
                point.out.writeDouble(2, value.getGeoPointValue().getLongitude());
                encoder.message(8, point.finish());
                break;
            }
            case ProtoValue.ARRAY_VALUE: {
                // Each element is its own Value message, repeated as field 1 of the ArrayValue
                // that goes in field 9.
                WireEncoder array = new WireEncoder();
                for (Object element : value.getArrayValue().getValuesList()) {
                    array.message(1, encode((ProtoValue) element));
                }
                encoder.message(9, array.finish());
                break;
            }
            case ProtoValue.MAP_VALUE: {
                WireEncoder map = new WireEncoder();
                // Map entries go in field 1 of a MapValue, which is itself field 6 of the value.
                map.fields(1, value.getMapValue().getFields());
                encoder.message(6, map.finish());
                break;
            }
            default:
                // An unset or unlisted case writes no field, giving an empty message.
                break;
        }
        return encoder.finish();
    }
}
