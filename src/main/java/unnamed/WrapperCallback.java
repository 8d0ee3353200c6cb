package unnamed;

/**
 * Adds nothing to BaseWrapper and only forwards the message.
 */
public final class WrapperCallback extends BaseWrapper {
  public WrapperCallback(GeneratedMessageBase message) {
    super(message);
  }
}
