package unnamed;

import java.util.Map;

public final class ParamEncoder implements GmsgListener {
    public final ParamSchema schema;
    public final GmsgListener encoder;

    public ParamEncoder(ParamSchema paramSchema, GmsgListener listener) {
        this.schema = paramSchema;
        this.encoder = listener;
    }

    @Override
    public final void encode(Object expression, Map output) {
        AdRenderer ref = (AdRenderer) expression;
        // Delegate to encoder
        encoder.encode(schema, output);
    }
}
