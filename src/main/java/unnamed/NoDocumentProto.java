package unnamed;

import com.google.protobuf.Timestamp;

/**
 * A stored record that a document does not exist: its name and when that was read.
 */
public final class NoDocumentProto {
    private final String name;
    private final Timestamp readTime;

    public NoDocumentProto(String name, Timestamp readTime) {
        this.name = name;
        this.readTime = readTime;
    }

    public String getName() {
        return name;
    }

    public Timestamp getReadTime() {
        return readTime;
    }
}
