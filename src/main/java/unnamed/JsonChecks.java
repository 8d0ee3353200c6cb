package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

/** Checks on values read from JSON. */
public abstract class JsonChecks {
    /** Fails when a required field was not present in the object just read. */
    public static void checkPresent(Object value, String fieldName, JsonReader reader) {
        if (value == null) {
            throw new JsonParseException("Missing " + fieldName + " field; at path " + reader.getPath());
        }
    }
}
