package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ValueEncoder {
  public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();

  public static final EncodedField startMsKey;

  public static final EncodedField endMsKey;

  static {
    // startMs and endMs carry proto tags 1 and 2. Changing them changes the encoded format.
    HashMap startProperties = PropertyMaps.of(ProtoTag.class, new ProtoTagValue(1));
    startMsKey = new EncodedField(PropertyMaps.freeze(startProperties), "startMs");
    HashMap endProperties = PropertyMaps.of(ProtoTag.class, new ProtoTagValue(2));
    endMsKey = new EncodedField(PropertyMaps.freeze(endProperties), "endMs");
  }

  @Override
  public final void encode(Object o, Object o2)
      throws IOException {
    TimeWindow value = (TimeWindow) o;
    EncoderContext context = (EncoderContext) o2;
    // Both values are written as longs, start before end.
    context.addLong(startMsKey, value.startMs);
    context.addLong(endMsKey, value.endMs);
  }
}
