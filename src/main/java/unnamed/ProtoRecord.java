/*
 * A protobuf-lite message with one int field, zzd, whose shared default instance is registered at
 * class load so the runtime can find it. dynamicMethod answers the runtime's requests by their
 * ordinal: initialization state, schema info, new instances, builders, the default instance and a
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoRecord extends GeneratedMessageLite {
  private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

  // Keeps its name: the message schema refers to fields by name.
  private int zzd;

  static {
    GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
    switch (operation.ordinal()) {
      case 0:
          // Returns 1, so the message always counts as initialized.
          return (byte) 1;
      case 2:
        Object[] objects = {""};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoRecord();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
          return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
      default:
        // Any other request, including one to store the initialized state, returns null.
        return null;
    }
  }

  public static ProtoRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses one message with the default instance as the prototype; malformed input throws
   * InvalidProtocolBufferException.
   */
  public static ProtoRecord parseRecord(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
    return (ProtoRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
  }

  public final int getBitField() {
    return this.zzd;
  }
}
