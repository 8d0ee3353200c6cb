/*
 * Lazily created shared SharedInstanceHolder built by SettingsPrefs.create, plus a separate empty
 * instance made at class load.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SharedInstanceHolder {
  public static final SharedInstanceHolder EMPTY_INSTANCE;
  public static volatile SharedInstanceHolder instance;

  static {
    SharedInstanceHolder obj = new SharedInstanceHolder();
    Map map = Collections.EMPTY_MAP;
    EMPTY_INSTANCE = obj;
  }

  public static SharedInstanceHolder getInstance() {

    // Double-checked locking: the volatile field is read once outside the lock, and again inside
    // it so only one thread creates the instance.
    SharedInstanceHolder result = instance;
    if (result != null) {
      return result;
    } else {
      synchronized (SharedInstanceHolder.class) {
        SharedInstanceHolder instance = SharedInstanceHolder.instance;
        if (instance == null) {
          int protoConfig = ProtoConfig.value;

          return (SharedInstanceHolder.instance = SettingsPrefs.create());
        }
        return instance;
      }
    }
  }
}
