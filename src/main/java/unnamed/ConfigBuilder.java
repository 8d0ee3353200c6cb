package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * Builds a ConfigDefaults. Defaults carry the epoch as their fetch time.
 */
public final class ConfigBuilder {
    public JSONObject values = new JSONObject();
    public Date fetchTime = new Date(0L);
    public long templateVersion;

    /** The values are copied, so later changes to the builder's object do not reach the container. */
    public ConfigDefaults build() throws JSONException {
        return new ConfigDefaults(new JSONObject(values.toString()), fetchTime, templateVersion);
    }
}
