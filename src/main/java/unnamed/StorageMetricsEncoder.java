package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder
        implements FieldEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldMeta STORAGE_METRICS_DESCRIPTOR;

    static {
        HashMap map = EncoderMaps.singleEntry(ProtobufTag.class, new ProtobufTagValue(1));
        STORAGE_METRICS_DESCRIPTOR = new FieldMeta(EncoderMaps.freeze(map), "storageMetrics");
    }

    @Override
    public final void encode(Object obj, Object obj2)
            throws IOException {
        ((EncoderContext) obj2).add(STORAGE_METRICS_DESCRIPTOR, ((MetricsRecord) obj).storageMetrics);
    }
}
