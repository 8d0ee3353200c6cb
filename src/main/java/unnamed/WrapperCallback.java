package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder and only forwards the message.
 */
public final class WrapperCallback extends GeneratedMessageLite.Builder {
  public WrapperCallback(GeneratedMessageLite message) {
    super(message);
  }
}
