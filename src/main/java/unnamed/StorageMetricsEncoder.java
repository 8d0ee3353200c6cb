/*
 * Firebase object encoder that writes a record's storageMetrics value as protobuf field tag 1,
 * named storageMetrics. A single shared INSTANCE is used.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class StorageMetricsEncoder
        implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR;

    static {
        // The descriptor is built once, at class load, and reused for every encode.
        STORAGE_METRICS_DESCRIPTOR = FieldDescriptor.builder("storageMetrics").withProperty(AtProtobuf.builder().tag(1).build()).build();
    }

    /**
     * obj must be a MetricsRecord and obj2 an ObjectEncoderContext, otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2)
            throws IOException {
        ((ObjectEncoderContext) obj2).add(STORAGE_METRICS_DESCRIPTOR, ((MetricsRecord) obj).storageMetrics);
    }
}
