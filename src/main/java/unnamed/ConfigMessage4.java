/*
 * Holds a label, a text, a target message and an integer state, and records which of them were set
 * in a bit mask. A shared default instance is created and passed to vq7.t in the static
 * initializer. It backs newBuilder and the v dispatch, which returns a descriptor, a fresh
 * instance or a builder.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage4 extends vq7 {
  private static final ConfigMessage4 DEFAULT_INSTANCE;
  private int bitField;
  private int state_;
  private Message2 target_;
  private String label_;
  private String text_;

  public ConfigMessage4() {
    label_ = "";
    text_ = "";
  }

  public static ConfigMessage4Builder newBuilder() {
    return (ConfigMessage4Builder) DEFAULT_INSTANCE.p();
  }

  public final void setLabel(String value) {
    Objects.requireNonNull(value);
    // Bit 0x2 marks the label as set; state uses 0x1 and target uses 0x8.
    bitField |= 0x00000002;
    label_ = value;
  }

  public final void setTarget(Message2 value) {
    target_ = value;
    bitField |= 0x00000008;
  }

  public final void setEnabled(int value) {
    state_ = value;
    bitField |= 0x00000001;
  }

  @Override
  public final Object v(int op, vq7 arg0) {
    switch (StringFormatter.getMethodType(op)) {
      case 2:
        return new sr7(DEFAULT_INSTANCE, "", new Object[]{"", "", StateVerifier.INSTANCE, "", "", ""});
      case 3:
        return new ConfigMessage4();
      case 4:
        return new ConfigMessage4Builder(DEFAULT_INSTANCE);
      default:
        return null;
    }
  }

  static {
    DEFAULT_INSTANCE = new ConfigMessage4();
    vq7.t(ConfigMessage4.class, DEFAULT_INSTANCE);
  }
}
