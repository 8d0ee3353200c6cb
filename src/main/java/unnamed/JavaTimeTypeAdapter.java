/*
 * Converts LocalDateTime or OffsetTime values to and from a two-field JSON object, handing each
 * field to one of two delegate adapters. The kind field picks the shape. With 0, the value is a
 * LocalDateTime written as "date" and "time". With any other value, it is an OffsetTime written as
 * "time" and "offset". Reading accepts the fields in any order, skips unknown names and checks for
 * both fields only after the object closes. Writing always emits the two fields in a fixed order.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public final class JavaTimeTypeAdapter extends JsonTypeAdapter
{
    /**
     * 0 selects LocalDateTime handling; every other value, including negatives, selects
     * OffsetTime.
     */
    public final int kind;
    /**
     * firstDelegate handles the date (kind 0) or the time (other kinds); secondDelegate handles
     * the time (kind 0) or the offset.
     */
    public final JsonTypeAdapter firstDelegate, secondDelegate;

    public JavaTimeTypeAdapter(JsonTypeAdapter firstDelegate, JsonTypeAdapter secondDelegate, int kind)
    {
        this.kind = kind;
        this.firstDelegate = firstDelegate;
        this.secondDelegate = secondDelegate;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException
    {
        int localKind = kind;
        JsonTypeAdapter localSecondDelegate = secondDelegate;
        JsonTypeAdapter localFirstDelegate = firstDelegate;
        // One slot is shared by both branches: it holds a LocalDate for kind 0 and a LocalTime
        // otherwise. It is typed Serializable because both classes implement it.
        Serializable localDateOrTime = null;

        switch (localKind) {
            case 0: {// LocalDateTime
                // e.g. { "date": "2024-01-01", "time": "10:00:00" }
                LocalTime time = null;

                reader.beginObject();

                // END_OBJECT marks the end of the current object
                while (reader.peek() != JsonToken.END_OBJECT) {
                    // A repeated name overwrites the earlier value, so the last occurrence wins.
                    switch (reader.nextName()) {
                        case "date":
                            localDateOrTime = (LocalDate) localFirstDelegate.read(reader);
                            continue;
                        case "time":
                            time = (LocalTime) localSecondDelegate.read(reader);
                            continue;
                        default: {
                            // Unknown names are skipped, so extra fields do not break parsing. For
                            // example, {"x":1,"time":"10:00:00","date":"2024-01-01"} still yields
                            // date and time.
                            reader.skipValue();
                            continue;
                        }
                    }
                }

                reader.endObject();

                // The presence checks run only after the whole object is consumed, which is why a
                // field may appear anywhere within it.
                JsonChecks.checkPresent(localDateOrTime, "date", reader);
                LocalDate date = (LocalDate) localDateOrTime;
                JsonChecks.checkPresent(time, "time", reader);

                // LocalDateTime.of rejects null arguments with a NullPointerException.
                return LocalDateTime.of(date, time);
            }
            // Same loop as the kind 0 branch, but the first slot now receives a LocalTime and the
            // second a ZoneOffset.
            default: { // OffsetTime
                // e.g. { "time": "10:00:00", "offset": "+01:00" }
                ZoneOffset offset = null;

                reader.beginObject();

                while (reader.peek() != JsonToken.END_OBJECT) {
                    switch (reader.nextName()) {
                        case "time":
                            localDateOrTime = (LocalTime) localFirstDelegate.read(reader);
                            continue;
                        case "offset":
                            offset = (ZoneOffset) localSecondDelegate.read(reader);
                            continue;
                        default: {
                            reader.skipValue();
                            continue;
                        }
                    }
                }

                reader.endObject();

                JsonChecks.checkPresent(localDateOrTime, "time", reader);
                LocalTime time = (LocalTime) localDateOrTime;
                JsonChecks.checkPresent(offset, "offset", reader);

                return OffsetTime.of(time, offset);
            }
        }
    }

    @Override
    public final void write(JsonWriter writer, Object datetime) throws IOException
    {
        int localKind = kind;
        JsonTypeAdapter localSecondDelegate = secondDelegate;
        JsonTypeAdapter localFirstDelegate = firstDelegate;

        switch (localKind) {
            case 0: {
                // The cast throws ClassCastException if the value passed in does not match the
                // kind this adapter was built with.
                LocalDateTime localDateTime = (LocalDateTime) datetime;

                writer.beginObject();

                // Fields are written date first, then time; read does not depend on this order.
                writer.name("date");
                localFirstDelegate.write(writer, localDateTime.toLocalDate());

                writer.name("time");
                localSecondDelegate.write(writer, localDateTime.toLocalTime());

                writer.endObject();
                return;
            }
            default: {
                // Written as the local time plus the offset, each through its own delegate.
                OffsetTime offsetTime = (OffsetTime) datetime;

                writer.beginObject();

                writer.name("time");
                localFirstDelegate.write(writer, offsetTime.toLocalTime());

                writer.name("offset");
                localSecondDelegate.write(writer, offsetTime.getOffset());

                writer.endObject();
            }
        }
    }
}
