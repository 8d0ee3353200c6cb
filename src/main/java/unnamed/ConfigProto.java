package unnamed;

import java.util.Objects;

public final class ConfigProto extends vq7 {
   public static final int VERSION;
   private static final ConfigProto DEFAULT_INSTANCE;
   private int bitField0;
   private int state;
   private ConfigParams config;
   private eq7 key;
   private eq7 value;

   static {
      VERSION = 0;
      DEFAULT_INSTANCE = new ConfigProto();
      vq7.t(ConfigProto.class, DEFAULT_INSTANCE);
   }

   public ConfigProto() {
      eq7 empty = eq7.b;
      this.key = empty;
      this.value = empty;
   }

   public static ConfigProto parseFrom(eq7 data, mq7 registry) {
      return (ConfigProto)vq7.m(DEFAULT_INSTANCE, data, registry);
   }

   public static ConfigProtoBuilder newBuilder() {
      return (ConfigProtoBuilder)DEFAULT_INSTANCE.p();
   }

   public static ConfigProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final ConfigParams getConfig() {
      ConfigParams config = this.config;
      ConfigParams result = config;
      if(config == null) {
         result = ConfigParams.getDefaultInstance();
      }

      return result;
   }

   public final eq7 getKey() {
      return this.key;
   }

   public final eq7 getValue() {
      return this.value;
   }

   public final void clearState(int state) {
      this.state = 0;
   }

   public final void setConfig(ConfigParams config) {
      this.config = config;
      this.bitField0 |= 1;
   }

   public final void setKey(eq7 key) {
      Objects.requireNonNull(key);
      this.key = key;
   }

   public final void setValue(cq7 value) {
      Objects.requireNonNull(value);
      this.value = value;
   }

   @Override
   public final Object v(int method, vq7 message) {
      int index = Helpers.methodIndex(method);
      Object result;
      if(index != 2) {
         if(index != 3) {
            if(index != 4) {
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
         result = new sr7(defaultInstance, "", objects);
      }

      return result;
   }

   public final int getState() {
      return this.state;
   }
}
