/*
 * Holds an optional KeysetHeader and a gs4 payload. A shared default instance is passed to mt4.k
 * when the class loads, and builders and parsing start from that instance.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzape;

import java.io.ByteArrayInputStream;
import java.util.Objects;

public final class KeysetProto extends mt4 {
   private static final KeysetProto DEFAULT_INSTANCE = new KeysetProto();
   private int bitField0;
   private KeysetHeader header;
   private gs4 payload = gs4.b;

   static {
      mt4.k(KeysetProto.class, DEFAULT_INSTANCE);
   }

   public static KeysetProtoBuilder newBuilder() {
      return (KeysetProtoBuilder)DEFAULT_INSTANCE.q();
   }

   public static KeysetProto parseFrom(ByteArrayInputStream stream, xs4 registry) throws zzape {
      // The stream is wrapped in js4 and parsed against the default instance, and mt4.n is applied
      // to the result before the cast.
      mt4 message = mt4.g(DEFAULT_INSTANCE, new js4(stream), registry);
      mt4.n(message);
      return (KeysetProto)message;
   }

   public static void setPayload(KeysetProto proto, es4 payload) {
      Objects.requireNonNull(payload);
      proto.payload = payload;
   }

   public static void setHeader(KeysetProto proto, KeysetHeader header) {
      proto.header = header;
      // Bit 0 of bitField0 marks the header as set; the payload has no such bit and starts as
      // gs4.b.
      proto.bitField0 |= 1;
   }

   @Override
   public final Object p(int method) {
      // Cases are offset by one: a method value of 4 reaches case 3 and returns a fresh
      // KeysetProto, and 6 returns the default instance.
      switch(method - 1) {
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            KeysetProto defaultInstance = DEFAULT_INSTANCE;
            return new iv4(defaultInstance, "", objects);
         case 3:
            return new KeysetProto();
         case 4:
            return new KeysetProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public final gs4 getPayload() {
      return this.payload;
   }
}
