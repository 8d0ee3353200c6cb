package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.Map;

/**
 * What a JSON data encoder is built from: the object encoders and the value encoders by class, the
 * encoder of any other object, and whether null fields are left out.
 */
public final class JsonConfig {
    public final Map typeAdapters;
    public final Map excluder;
    public final ObjectEncoder namingStrategy;
    public final boolean options;

    public JsonConfig(Map typeAdapters, Map excluder, ObjectEncoder namingStrategy, boolean options) {
        this.typeAdapters = typeAdapters;
        this.excluder = excluder;
        this.namingStrategy = namingStrategy;
        this.options = options;
    }
}
