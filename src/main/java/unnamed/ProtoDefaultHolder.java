package unnamed;

public final class ProtoDefaultHolder extends ProtoMessage {
  // Creates one instance when the class is loaded.
  static {
    new ProtoDefaultHolder();
  }
}
