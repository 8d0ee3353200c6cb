/*
 * Holds a protobuf-lite message with a state number, an optional ConfigParams and two byte-string
 * fields, key and value. A shared default instance is created and registered with
 * GeneratedMessageLite when the class loads, and both parsing and builders start from it.
 * dynamicMethod answers the runtime's requests by index with the default instance, a parser, a
 * builder, a fresh mutable instance or the message info.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Objects;

public final class ConfigProto extends GeneratedMessageLite {
   public static final int VERSION;
   private static final ConfigProto DEFAULT_INSTANCE;
   private int bitField0;
   private int state;
   private ConfigParams config;
   private ByteString key;
   private ByteString value;

   static {
      VERSION = 0;
      // The default instance must exist before the registration below, since that call registers
      // this very object.
      DEFAULT_INSTANCE = new ConfigProto();
      GeneratedMessageLite.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
   }

   public ConfigProto() {
      // Both byte fields start as ByteString.EMPTY and the setters reject null, so getKey and
      // getValue never return null.
      ByteString empty = ByteString.EMPTY;
      this.key = empty;
      this.value = empty;
   }

   public static ConfigProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return (ConfigProto)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static ConfigProtoBuilder newBuilder() {
      return (ConfigProtoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ConfigProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final ConfigParams getConfig() {
      ConfigParams config = this.config;
      ConfigParams result = config;
      // An unset config reads as the ConfigParams default instance rather than null.
      if(config == null) {
         result = ConfigParams.getDefaultInstance();
      }

      return result;
   }

   public final ByteString getKey() {
      return this.key;
   }

   public final ByteString getValue() {
      return this.value;
   }

   public final void clearState(int state) {
      this.state = 0;
   }

   public final void setConfig(ConfigParams config) {
      this.config = config;
      // Bit 0 of bitField0 records that config was set; key and value keep no presence bit.
      this.bitField0 |= 1;
   }

   public final void setKey(ByteString key) {
      Objects.requireNonNull(key);
      this.key = key;
   }

   public final void setValue(ByteString value) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object message, Object arg1) {
      int index = StringFormatter.toMethodIndex(method);
      Object result;
      if(index != 2) {
         if(index != 3) {
            if(index == 0) {
               // Index 0 yields the byte 1, index 4 yields a builder, and any index not matched
               // here yields null.
               result = (byte) 1;
            } else if(index == 5) {
               result = DEFAULT_INSTANCE;
            } else if(index == 6) {
               result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            } else if(index != 4) {
               result = null;
            } else {
               result = new ConfigProtoBuilder(DEFAULT_INSTANCE);
            }
         } else {
            result = new ConfigProto();
         }
      } else {
         Object[] objects = new Object[]{"", "", "", "", ""};
         ConfigProto defaultInstance = DEFAULT_INSTANCE;
         result = GeneratedMessageLite.newMessageInfo(defaultInstance, "", objects);
      }

      return result;
   }

   public final int getState() {
      return this.state;
   }
}
