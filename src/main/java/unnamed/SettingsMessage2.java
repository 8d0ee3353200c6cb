/*
 * Protocol Buffers lite message with name, description and SettingsDetail fields. Setters record
 * field presence in bitField0, and dynamicMethod answers the runtime's generic requests. The
 * static block registers DEFAULT_INSTANCE with the runtime, and newBuilder creates builders from
 * that instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

public final class SettingsMessage2 extends GeneratedMessageLite {
   private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
   private int bitField0;
   private SettingsDetail detail;
   private String name = "";
   private String description = "";

   static {
      registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
   }

   public static MessageBuilder newBuilder() {
      return (MessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // Dispatches on the MethodToInvoke ordinal. Case 0 reports the message as initialized by
      // returning 1, case 2 builds message info, and cases 3 to 6 return a new instance, a
      // builder, the default instance and a parser. Any other ordinal yields null.
      int action = method.ordinal();
      switch (action) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] pattern = new Object[]{"", "", "", ""};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", pattern);
         case 3:
            return new SettingsMessage2();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
         default:
            return null;
      }
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      Objects.requireNonNull(name);
      // Presence bits are 1 for name, 2 for detail and 4 for description; for example, setting the
      // name and then the description leaves bitField0 at 5.
      this.bitField0 |= 1;
      this.name = name;
   }

   public final void setDetail(SettingsDetail detail) {
      this.detail = detail;
      this.bitField0 |= 2;
   }

   public final void setDescription(String description) {
      Objects.requireNonNull(description);
      this.bitField0 |= 4;
      this.description = description;
   }
}
