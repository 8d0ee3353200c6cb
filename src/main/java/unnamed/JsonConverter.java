package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversion to JSON from an object.
 */
public interface JsonConverter {
  JSONObject toJson(Object object) throws JSONException;
}
