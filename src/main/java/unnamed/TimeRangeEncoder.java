/*
 * Encodes a TimeWindow as two protobuf fields, startMs with tag 1 and endMs with tag 2, through a
 * shared stateless INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class TimeRangeEncoder implements ObjectEncoder {
  public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();

  public static final FieldDescriptor startMsKey;

  public static final FieldDescriptor endMsKey;

  static {
    // The AtProtobuf tags fix the field numbers in the encoded form, so changing them breaks
    // reading of data encoded earlier.
    startMsKey = FieldDescriptor.builder("startMs").withProperty(AtProtobuf.builder().tag(1).build()).build();
    endMsKey = FieldDescriptor.builder("endMs").withProperty(AtProtobuf.builder().tag(2).build()).build();
  }

  @Override
  public final void encode(Object o, Object o2)
      throws IOException {
    // The value must be a TimeWindow and the context an ObjectEncoderContext, or
    // ClassCastException is thrown.
    TimeWindow value = (TimeWindow) o;
    ObjectEncoderContext context = (ObjectEncoderContext) o2;
    context.add(startMsKey, value.startMs);
    context.add(endMsKey, value.endMs);
  }
}
