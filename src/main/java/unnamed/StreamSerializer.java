/*
 * Contract for a stored value's codec: supplies a default, reads from a file stream (reporting
 * corruption), and writes values out.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.IOException;

public interface StreamSerializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream fileInputStream) throws CorruptionException;

    void writeTo(Object value, SerializerOutput output) throws IOException;
}
