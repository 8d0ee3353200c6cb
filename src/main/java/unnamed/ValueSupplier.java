/*
 * Builds a fresh value from the provider's current config on each get: type 0 parses the config's
 * json text into a new JSONObject, and any other type wraps the config in an ItemState.
 */
package unnamed;

import com.google.common.base.Supplier;
import org.json.JSONException;
import org.json.JSONObject;

public final class ValueSupplier implements Supplier {
    public final ConfigProvider prefs;
    public final int type;
    public ValueSupplier(ConfigProvider prefs, int type) {
        this.type = type;
        this.prefs = prefs;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // The config is fetched again on every call, so nothing is cached between calls.
                ConfigData config = this.prefs.getConfig();
                JSONObject result = null;
                try {
                    result = new JSONObject(config.json);
                } catch (JSONException ignored) {
                    // Malformed JSON yields null
                }
                return result;
            default:
                return new ItemState(this.prefs.getConfig());
        }
    }
}
