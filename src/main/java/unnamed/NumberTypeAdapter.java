/*
 * Reads and writes JSON numbers through Gson as Double when kind is 0 and as Float for any other
 * kind. read turns a JSON null into null and otherwise takes the token as a double, narrowing it
 * for the float kind. write emits a JSON null for null. The double kind rejects NaN and infinity
 * unless the writer is lenient; the float kind writes a Float.
 */
package unnamed;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NumberTypeAdapter extends JsonTypeAdapter
{
    public final int kind;
    /**
     * When true, write first passes the value to NumberChecks.checkFinite.
     */
    public final boolean lenient;

    public NumberTypeAdapter(final int kind, final boolean lenient) {
        this.kind = kind;
        this.lenient = lenient;
    }

    @Override
    public final Object read(final JsonReader jsonElement) throws IOException {
        Number number = null;
        switch (this.kind) {
            default: {
                if (jsonElement.peek() == JsonToken.NULL) {
                    jsonElement.nextNull();
                }
                else {
                    // The double is narrowed, so 0.1 becomes the nearest float, 0.1f.
                    number = (float) jsonElement.nextDouble();
                }
                return number;
            }
            case 0: {
                if (jsonElement.peek() == JsonToken.NULL) {
                    jsonElement.nextNull();
                }
                else {
                    // Boxed as a Double, unchanged from what the reader parsed.
                    number = jsonElement.nextDouble();
                }
                return number;
            }
        }
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        switch (this.kind) {
            case 0: {
                final Number n = (Number)o;
                if (n == null) {
                    jsonWriter.nullValue();
                    return;
                }
                final double doubleValue = n.doubleValue();
                if (this.lenient) {
                    NumberChecks.checkFinite(doubleValue);
                }
                // Mode 1 (lenient) allows NaN and infinite values.
                final int h = jsonWriter.getStrictness() == Strictness.LENIENT ? 1 : 0;
                // With any non-lenient writer strictness, NaN or infinity reaches the exception,
                // e.g. Double.POSITIVE_INFINITY throws.
                if (h == 1 || !Double.isNaN(doubleValue)) {
                    if (h == 1 || !Double.isInfinite(doubleValue)) {
                        jsonWriter.value(doubleValue);
                        return;
                    }
                }
                throw new IllegalArgumentException("Numeric values must be finite, but was " + doubleValue);
            }
            default: {
                final Number n2 = (Number)o;
                if (n2 == null) {
                    jsonWriter.nullValue();
                    return;
                }
                final float floatValue = n2.floatValue();
                if (this.lenient) {
                    NumberChecks.checkFinite(floatValue);
                }
                Number value;
                // A Float is written as is; any other Number is narrowed first, e.g. Double 0.1
                // becomes 0.1f.
                if (n2 instanceof Float) {
                    value = n2;
                }
                else {
                    value = Float.valueOf(floatValue);
                }
                jsonWriter.value(value);
            }
        }
    }
}
