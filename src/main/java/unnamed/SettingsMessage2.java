package unnamed;

import java.util.Objects;

public final class SettingsMessage2 extends LiteMessage {
   private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
   private int bitField0;
   private SettingsDetail detail;
   private String name = "";
   private String description = "";

   static {
      registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
   }

   public static SettingsMessageBuilder newBuilder() {
      return (SettingsMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dispatch(int method) {
      int action = method - 1;
      switch (action) {
         case 2:
            Object[] pattern = new Object[]{"", "", "", ""};
            return new kj4(DEFAULT_INSTANCE, "", pattern);
         case 3:
            return new SettingsMessage2();
         case 4:
            return new SettingsMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            return getDefaultInstance(SettingsMessage2.class);
         default:
            return null;
      }
   }

   public final String getName() {
      return this.name;
   }

   public final void setName(String name) {
      Objects.requireNonNull(name);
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
