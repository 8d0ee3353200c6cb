/*
 * Firebase ObjectEncoder that writes a session report as twelve named fields, each read from a
 * SessionReportImpl. The descriptors are static and the encoder holds no per-call state, so the
 * shared INSTANCE serves every report.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEncoder implements ObjectEncoder {

  /**
   * No state changes between calls, so this single instance can be reused for any number of
   * reports.
   */
  public static final SessionEncoder INSTANCE = new SessionEncoder();

  /**
   * Descriptors are built from names alone, with no protobuf tag properties attached, unlike
   * TimeRangeEncoder.
   */
  public static final FieldDescriptor generator =
      FieldDescriptor.of("generator");
  public static final FieldDescriptor identifier =
      FieldDescriptor.of("identifier");
  public static final FieldDescriptor appQualitySessionId =
      FieldDescriptor.of("appQualitySessionId");
  public static final FieldDescriptor startedAt =
      FieldDescriptor.of("startedAt");
  public static final FieldDescriptor endedAt =
      FieldDescriptor.of("endedAt");
  public static final FieldDescriptor crashed =
      FieldDescriptor.of("crashed");
  public static final FieldDescriptor app =
      FieldDescriptor.of("app");
  public static final FieldDescriptor user =
      FieldDescriptor.of("user");
  public static final FieldDescriptor os =
      FieldDescriptor.of("os");
  public static final FieldDescriptor device =
      FieldDescriptor.of("device");
  public static final FieldDescriptor events =
      FieldDescriptor.of("events");
  public static final FieldDescriptor generatorType =
      FieldDescriptor.of("generatorType");

  /**
   * The report must be a SessionReportImpl and the context an ObjectEncoderContext. Otherwise the casts
   * throw ClassCastException.
   */
  @Override
  public final void encode(Object o, Object o2) throws IOException {
    SessionReport report = (SessionReport)o;
    ObjectEncoderContext context = (ObjectEncoderContext)o2;
    // Fields are added in the same order as the descriptors are declared.
    context.add(generator, ((SessionReportImpl)report).generator);
    // The identifier is written as bytes encoded with ReportConstants.CHARSET rather than as a
    // string; a null identifier throws NullPointerException here.
    context.add(identifier,
        ((SessionReportImpl)report).identifier.getBytes(ReportConstants.CHARSET));
    context.add(appQualitySessionId,
        ((SessionReportImpl)report).appQualitySessionId);
    // startedAt, crashed and generatorType go through the primitive overloads of add. The other
    // fields are passed as objects.
    context.add(startedAt,
        ((SessionReportImpl)report).startedAt);
    context.add(endedAt,
        ((SessionReportImpl)report).endedAt);
    context.add(crashed,
        ((SessionReportImpl)report).crashed);
    context.add(app,
        ((SessionReportImpl)report).app);
    context.add(user,
        ((SessionReportImpl)report).user);
    context.add(os,
        ((SessionReportImpl)report).os);
    context.add(device,
        ((SessionReportImpl)report).device);
    context.add(events,
        ((SessionReportImpl)report).events);
    context.add(generatorType,
        ((SessionReportImpl)report).generatorType);
  }
}
