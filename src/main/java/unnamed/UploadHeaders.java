package unnamed;

import java.util.LinkedHashMap;

/** The header lines of an upload request, in the order they were put. */
public final class UploadHeaders extends LinkedHashMap<String, String> {
    public UploadHeaders(int initialCapacity) {
        super(initialCapacity);
    }
}
