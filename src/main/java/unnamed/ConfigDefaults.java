package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * One set of remote config values (defaults, fetched or active) with the time it was fetched.
 * It is kept on disk as JSON by RemoteConfigStore.
 */
public final class ConfigDefaults {
    public final JSONObject values;
    public final Date fetchTime;
    public final long templateVersion;

    public ConfigDefaults(JSONObject values, Date fetchTime, long templateVersion) {
        this.values = values;
        this.fetchTime = fetchTime;
        this.templateVersion = templateVersion;
    }

    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("configs_key", values);
        json.put("fetch_time_key", fetchTime.getTime());
        json.put("template_version_number_key", templateVersion);
        return json;
    }

    public static ConfigDefaults fromJson(JSONObject json) throws JSONException {
        return new ConfigDefaults(json.getJSONObject("configs_key"), new Date(json.getLong("fetch_time_key")),
                json.optLong("template_version_number_key", 0L));
    }
}
