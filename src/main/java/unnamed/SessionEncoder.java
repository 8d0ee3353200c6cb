package unnamed;

import java.io.IOException;

/**
 * Writes a session report field by field. The field names are the keys of the encoded output, so
 * renaming one changes the format.
 */
public final class SessionEncoder implements ValueEncoder {

  public static final SessionEncoder INSTANCE = new SessionEncoder();

  public static final EncodedField generator =
      EncodedField.named("generator");
  public static final EncodedField identifier =
      EncodedField.named("identifier");
  public static final EncodedField appQualitySessionId =
      EncodedField.named("appQualitySessionId");
  public static final EncodedField startedAt =
      EncodedField.named("startedAt");
  public static final EncodedField endedAt =
      EncodedField.named("endedAt");
  public static final EncodedField crashed =
      EncodedField.named("crashed");
  public static final EncodedField app =
      EncodedField.named("app");
  public static final EncodedField user =
      EncodedField.named("user");
  public static final EncodedField os =
      EncodedField.named("os");
  public static final EncodedField device =
      EncodedField.named("device");
  public static final EncodedField events =
      EncodedField.named("events");
  public static final EncodedField generatorType =
      EncodedField.named("generatorType");

  /**
   * The report must be a SessionReportImpl and the context an EncoderContext. Otherwise the casts
   * throw ClassCastException.
   */
  @Override
  public final void encode(Object o, Object o2) throws IOException {
    SessionReport report = (SessionReport)o;
    EncoderContext context = (EncoderContext)o2;
    context.add(generator, ((SessionReportImpl)report).generator);
    // The identifier is written as bytes in ReportConstants.CHARSET, not as a string. A null
    // identifier throws here.
    context.add(identifier,
        ((SessionReportImpl)report).identifier.getBytes(ReportConstants.CHARSET));
    context.add(appQualitySessionId,
        ((SessionReportImpl)report).appQualitySessionId);
    // startedAt, crashed and generatorType go through the primitive adders. The other fields are
    // passed as objects.
    context.addLong(startedAt,
        ((SessionReportImpl)report).startedAt);
    context.add(endedAt,
        ((SessionReportImpl)report).endedAt);
    context.addBoolean(crashed,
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
    context.addInt(generatorType,
        ((SessionReportImpl)report).generatorType);
  }
}
