/*
 * Describes how one reflected field maps to a JSON property: the property name, the field, an
 * optional getter, separate adapters for writing and reading, and serialize and deserialize flags.
 * writeField gets the value through the getter when one exists and otherwise reads the field
 * directly. It then writes the property name and passes the value to typeAdapter.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FieldBinding {
    public final Method getterMethod;
    public final JsonTypeAdapter typeAdapter;
    public final boolean serialized;
    public final boolean deserialized;
    public final String fieldName;
    public final String jsonName;
    public final Field field;
    public final JsonTypeAdapter deserializeAdapter;

    public FieldBinding(String str, Field field, Method method, JsonTypeAdapter jsonTypeAdapter, JsonTypeAdapter jsonTypeAdapter2, boolean z, boolean z2) {
        this.getterMethod = method;
        this.typeAdapter = jsonTypeAdapter;
        this.deserializeAdapter = jsonTypeAdapter2;
        this.serialized = z;
        this.deserialized = z2;
        this.jsonName = str;
        this.field = field;
        // fieldName is the Java name and may differ from jsonName, which is the name that gets
        // written.
        this.fieldName = field.getName();
    }

    public final void writeField(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException {
        Method method = this.getterMethod;
        Object obj2 = method;
        if (method != null) {
            try {
                // An exception thrown inside the getter is rethrown as a JsonIOException that
                // names the accessor, with the getter's own exception as its cause.
                obj2 = method.invoke(obj, null);
            } catch (InvocationTargetException e) {
                String message = "Accessor method " + method.getDeclaringClass().getName() + "#" + method.getName() + "() threw exception";
                throw new JsonIOException(message, e.getCause());
            }
        } else {
            obj2 = this.field.get(obj);
        }
        // skip values that refer back to the object being written
        if (obj2 == obj) {
            return;
        }
        jsonWriter.name(this.jsonName);
        this.typeAdapter.write(jsonWriter, obj2);
    }
}
