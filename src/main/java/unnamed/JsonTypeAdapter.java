/*
 * Base for stream-level JSON converters; subclasses supply read and write.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class JsonTypeAdapter {
    public abstract Object read(JsonReader jsonReader) throws IOException;

    public abstract void write(JsonWriter jsonWriter, Object obj) throws IOException;

    public final NullSafeAdapter nullSafe() {
        // Returns this when it is already null-safe, so the wrapping never nests.
        return this instanceof NullSafeAdapter ? (NullSafeAdapter) this : new NullSafeAdapter(this);
    }
}
