/*
 * Streams one JSON document through an Android JsonWriter. write passes a value to add, which
 * picks the output by type; for encoded objects it hands this context to the encoder, which calls
 * back the named add methods. nested opens a child context that writes to the same writer. The
 * child's object stays open until this context next writes a name or finish is called; unNest then
 * closes it and marks it unusable. Callers must call finish after the last write so that objects
 * left open by nested contexts get closed.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes an object as JSON to out: numbers, strings, booleans, arrays, collections and maps as
 * themselves, other objects through the object or value encoder of their class, enums by name, and
 * the rest through the fallback encoder. A nested context writes into the same stream and is closed
 * when its parent writes again or finishes.
 */
public final class JsonTreeWriter implements ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter out;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    /**
     * The context last handed out by nested whose object is still open; null when there is none.
     */
    private JsonTreeWriter childContext;
    /**
     * Set false by the parent's unNest; after that name throws, so a closed child can no longer
     * write fields.
     */
    private boolean active = true;

    public JsonTreeWriter(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.out = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    private JsonTreeWriter(JsonTreeWriter parent) {
        this.out = parent.out;
        this.objectEncoders = parent.objectEncoders;
        this.valueEncoders = parent.valueEncoders;
        this.fallbackEncoder = parent.fallbackEncoder;
        this.ignoreNullValues = parent.ignoreNullValues;
    }

    public void write(Object value) throws IOException {
        add(value, false);
    }

    /** Closes any nested object still open. */
    public void finish() throws IOException {
        unNest();
    }

    public JsonTreeWriter add(Object o, boolean inline) throws IOException {
        // Inline skips the object's own braces (see encodeObject), so null, arrays, collections,
        // numbers and enums are refused before anything is written.
        if (inline && (o == null || o.getClass().isArray() || o instanceof Collection || o instanceof Number || o instanceof Enum)) {
            throw new EncodingException((o == null ? null : o.getClass()) + " cannot be encoded inline");
        }
        if (o == null) {
            out.nullValue();
        } else if (o instanceof Number) {
            out.value((Number) o);
        } else if (o instanceof String) {
            out.value((String) o);
        } else if (o instanceof Boolean) {
            out.value((Boolean) o);
        } else if (o instanceof byte[]) {
            add((byte[]) o);
        } else if (o.getClass().isArray()) {
            out.beginArray();
            for (int i = 0, n = Array.getLength(o); i < n; i++) {
                add(Array.get(o, i), false);
            }
            out.endArray();
        } else if (o instanceof Collection) {
            out.beginArray();
            for (Object element : (Collection) o) {
                add(element, false);
            }
            out.endArray();
        } else if (o instanceof Map) {
            out.beginObject();
            for (Object e : ((Map) o).entrySet()) {
                Object key = ((Map.Entry) e).getKey();
                // A non-String key, null included, fails the whole encode. Entries go through
                // add(String, Object), where ignoreNullValues can drop one whose value is null.
                if (!(key instanceof String)) {
                    throw new EncodingException("Only String keys are currently supported in maps, got " + (key == null ? null : key.getClass()));
                }
                add((String) key, ((Map.Entry) e).getValue());
            }
            out.endObject();
        } else if (objectEncoders.get(o.getClass()) != null) {
            encodeObject((ObjectEncoder) objectEncoders.get(o.getClass()), o, inline);
        } else if (valueEncoders.get(o.getClass()) != null) {
            ((ValueEncoder) valueEncoders.get(o.getClass())).encode(o, this);
        } else if (o instanceof Enum) {
            out.value(((Enum) o).name());
        } else {
            encodeObject(fallbackEncoder, o, inline);
        }
        return this;
    }

    private void encodeObject(ObjectEncoder encoder, Object o, boolean inline) throws IOException {
        // Non-inline objects get their own braces; inline ones add their fields to the object
        // already open in this context.
        if (!inline) {
            out.beginObject();
        }
        encoder.encode(o, this);
        if (!inline) {
            out.endObject();
        }
    }

    private void name(String name) throws IOException {
        // A child that was closed by its parent fails here rather than writing into the parent's
        // object.
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
        // Any still-open child object is closed first, so its fields cannot mix with the name
        // written next.
        unNest();
        out.name(name);
    }

    /**
     * Closes depth-first. With A, then B from A.nested("x"), then C from B.nested("y"), A.unNest
     * ends C's object and marks C inactive, then ends B's object and marks B inactive.
     */
    private void unNest() throws IOException {
        if (childContext != null) {
            childContext.unNest();
            childContext.active = false;
            childContext = null;
            out.endObject();
        }
    }

    @Override
    public ObjectEncoderContext add(String name, Object o) throws IOException {
        // With ignoreNullValues set, a null value drops the field entirely, name included; the
        // primitive overloads below are never skipped.
        if (ignoreNullValues && o == null) {
            return this;
        }
        name(name);
        return add(o, false);
    }

    @Override
    public ObjectEncoderContext add(String name, double value) throws IOException {
        name(name);
        out.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, int value) throws IOException {
        name(name);
        out.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, long value) throws IOException {
        name(name);
        out.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(String name, boolean value) throws IOException {
        name(name);
        out.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object o) throws IOException {
        return add(field.getName(), o);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        // The float is widened to double and written by the double overload.
        return add(field.getName(), (double) value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext inline(Object o) throws IOException {
        return add(o, true);
    }

    @Override
    public ObjectEncoderContext nested(String name) throws IOException {
        name(name);
        // The child becomes this context's open child; the matching endObject is written only by
        // unNest.
        childContext = new JsonTreeWriter(this);
        out.beginObject();
        return childContext;
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        return nested(field.getName());
    }

    /**
     * The ValueEncoderContext methods write a bare value with no name and never call name, so they
     * neither check active nor close an open child.
     */
    @Override
    public ValueEncoderContext add(String value) throws IOException {
        out.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        out.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        out.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        out.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        out.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        out.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] bytes) throws IOException {
        // A null array is written as the empty string; NO_WRAP keeps the Base64 text on one line.
        out.value(bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP));
        return this;
    }
}
