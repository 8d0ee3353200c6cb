package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzape;

public final class ProtoRecord extends GeneratedMessageBase {
  private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

  // Keeps its name: the message schema refers to fields by name.
  private int zzd;

  static {
    GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object handleOperation(int operation) {
    switch (operation - 1) {
      case 2:
        Object[] objects = {""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoRecord();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static ProtoRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoRecord parseRecord(ProtoInput input, ExtensionSet extensions) throws zzape {
    return (ProtoRecord) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, input, extensions);
  }

  public final int getBitField() {
    return this.zzd;
  }
}
