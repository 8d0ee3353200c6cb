/*
 * Message type with one default instance, created and registered through vq7.t in the static
 * initializer, which newBuilder and v build on; each instance holds an item list and three
 * strings.
 */
package unnamed;

import java.util.Objects;

public final class Message2 extends vq7 {
  private static final Message2 DEFAULT_INSTANCE;

  private zq7 items;
  private String label;
  private String text;
  private String extra;
  private int code_;

  public Message2() {
    items = wq7.e;
    label = "";
    text = "";
    extra = "";
  }

  public static final Message2Builder newBuilder() {
    return (Message2Builder) DEFAULT_INSTANCE.p();
  }

  // Ensures the list is mutable, then appends the value 2.
  public final void makeItemsMutable() {
    zq7 tmp = items;
    // Only when flag a is clear is items replaced with the result of zzh called with double its c
    // value, e.g. c of 4 requests 8, before the append.
    if (!((xp7) tmp).a) {
      wq7 list = (wq7) tmp;
      int size = list.c;
      items = list.zzh(size + size);
    }
    ((wq7) items).d(2);
  }

  public final void setLabel(String value) {
    Objects.requireNonNull(value);
    label = value;
    code_ |= 0x1;
  }

  @Override
  public final Object v(int methodToInvoke, vq7 arg) {
    switch (StringFormatter.ordinal(methodToInvoke)) {
      case 2:
        Object[] objects = {"", "", ItemsVerifier.INSTANCE, "", "", ""};
        return new sr7(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new Message2();
      case 4:
        return new Message2Builder(DEFAULT_INSTANCE);
    }
    // Ordinals other than 2, 3 and 4 yield null.
    return null;
  }

  static
  {
    Message2 defaultInstance = new Message2();
    DEFAULT_INSTANCE = defaultInstance;
    vq7.t(Message2.class, defaultInstance);
  }
}
