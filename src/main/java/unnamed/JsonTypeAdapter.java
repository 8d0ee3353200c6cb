package unnamed;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class JsonTypeAdapter {
    public abstract Object read(JsonReader jsonReader) throws MalformedJsonException, MalformedURLException, UnknownHostException;

    public abstract void write(JsonWriter jsonWriter, Object obj) throws IOException;

    public final NullSafeAdapter nullSafe() {
        return this instanceof NullSafeAdapter ? (NullSafeAdapter) this : new NullSafeAdapter(this);
    }
}
