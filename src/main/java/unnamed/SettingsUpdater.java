/*
 * Translates a config change map into calls on a GestureController: depending on kind, the
 * "gesture" entry picks a GestureType or the "test_mode_enabled" entry sets a boolean.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class SettingsUpdater implements ConfigListener {
  public final int kind;
  public final GestureController handler;

  public SettingsUpdater(GestureController handler, int kind) {
    this.kind = kind;
    this.handler = handler;
  }

  @Override
  public final void onConfigChanged(HashMap hashMap) {
    // kind 0 applies the gesture setting, any other kind the test mode flag
    switch (this.kind) {
      case 0:
        String gesture = (String) hashMap.get("gesture");
        // A missing or empty entry leaves the current gesture untouched.
        if (!TextUtils.isEmpty(gesture)) {
          // 97520651 is "flick".hashCode(), 109399814 is "shake".hashCode()
          int hashCode = gesture.hashCode();
          if (hashCode != 97520651) {
            // Equal hash codes don't prove equal strings, so equals confirms each match.
            if (hashCode == 109399814 && gesture.equals("shake")) {
              this.handler.setGesture(GestureType.SHAKE, true);
              return;
            }
          } else if (gesture.equals("flick")) {
            this.handler.setGesture(GestureType.FLICK, true);
            return;
          }
          // Any other non-empty value falls back to NONE.
          this.handler.setGesture(GestureType.NONE, true);
          return;
        }
        return;
      default:
        String testMode = (String) hashMap.get("test_mode_enabled");
        if (!TextUtils.isEmpty(testMode)) {
          // Only the exact, case-sensitive "true" enables test mode, so "TRUE" disables it.
          this.handler.setTestModeEnabled(testMode.equals("true"));
          return;
        }
        return;
    }
  }
}
