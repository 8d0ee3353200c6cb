package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.components.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last App Check token in preferences (opened lazily), as JSON with the token, the time
 * it was received and how long it lives.
 */
public final class TokenStore {
    public static final String TOKEN_KEY = "com.google.firebase.appcheck.APP_CHECK_TOKEN";
    public Lazy prefs;

    /** The stored token, or null when none is stored or it cannot be read. */
    public AppCheckToken read() {
        String json = ((SharedPreferences) prefs.get()).getString(TOKEN_KEY, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            return new AppCheckToken(object.getString("token"), object.getLong("receivedAt"), object.getLong("expiresIn"));
        } catch (JSONException e) {
            return null;
        }
    }
}
