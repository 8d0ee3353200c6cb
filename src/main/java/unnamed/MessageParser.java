package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a raw message string into the JSON object a MessageChannel hands to its handler. */
public final class MessageParser {
    private MessageParser() {
    }

    public static JSONObject parse(String message) {
        try {
            return new JSONObject(message);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Malformed message: " + message, e);
        }
    }
}
