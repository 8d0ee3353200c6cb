package unnamed;

import com.google.protobuf.Timestamp;

import java.util.Collections;
import java.util.Map;

/**
 * A stored document: its resource name, its fields (name to ProtoValue) and when it was last
 * updated.
 */
public final class DocumentProto {
    private final String name;
    private final Map fields;
    private final Timestamp updateTime;

    public DocumentProto(String name, Map fields, Timestamp updateTime) {
        this.name = name;
        this.fields = Collections.unmodifiableMap(fields);
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public Map getFields() {
        return fields;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }
}
