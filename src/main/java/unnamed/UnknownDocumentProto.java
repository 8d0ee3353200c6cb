package unnamed;

import com.google.protobuf.Timestamp;

/**
 * A stored record of a document that exists with contents not known here: its name and version.
 */
public final class UnknownDocumentProto {
    private final String name;
    private final Timestamp version;

    public UnknownDocumentProto(String name, Timestamp version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public Timestamp getVersion() {
        return version;
    }
}
