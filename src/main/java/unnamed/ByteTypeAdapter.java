/*
 * Converts between JSON numbers and Byte values with Gson streams, passing JSON null through in
 * both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ByteTypeAdapter extends JsonTypeAdapter {
    @Override // unnamed.JsonTypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        try {
            int nextInt = jsonReader.nextInt();
            // Accepts -128 to 255 so unsigned byte values fit, and the cast wraps them, so 200
            // becomes -56. Anything outside this range fails with the reader's path.
            if (nextInt > 255 || nextInt < -128) {
                throw new JsonSyntaxException("Lossy conversion from " + nextInt + " to byte; at path " + jsonReader.getPath());
            }
            return Byte.valueOf((byte) nextInt);
        } catch (NumberFormatException e) {
            // A token that nextInt cannot read as an int surfaces as JsonSyntaxException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override // unnamed.JsonTypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // Narrows any Number to a byte before writing.
            jsonWriter.value(number.byteValue());
        }
    }
}
