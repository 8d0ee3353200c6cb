package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The error body of an account-service reply, {"error": {"message": "..."}}: parse keeps the
 * message, or null when the body has none.
 */
public final class ErrorResponse {
    public String message;

    public final ErrorResponse parse(String json) throws JSONException {
        JSONObject error = new JSONObject(json).optJSONObject("error");
        String text = error == null ? null : error.optString("message", null);
        this.message = text == null || text.isEmpty() ? null : text;
        return this;
    }
}
