package unnamed;

import org.json.JSONObject;

/** The settings of the ad web view, as named values; sent on as JSON text (CallbackHolder.onEvent). */
public final class WebViewConfiguration {
    public final JSONObject values;

    public WebViewConfiguration(JSONObject values) {
        this.values = values;
    }

    /** The settings as JSON text. */
    public final String serialize() {
        return this.values.toString();
    }
}
