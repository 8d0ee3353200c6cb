/*
 * Collects the fields of a track format. The two setters return this, so their calls can be
 * chained.
 */
package unnamed;

import java.util.List;

/**
 * Builds a TrackFormat.
 */
public final class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    /**
     * Unlike the other int field, this one starts at -1 rather than zero.
     */
    public int accessibilityChannel = -1;
    public List initializationData;
    public EntryBundle metadata;

    public FormatBuilder setContainerMimeType(String mimeType) {
        this.containerMimeType = mimeType;
        return this;
    }

    public FormatBuilder setSampleMimeType(String mimeType) {
        this.sampleMimeType = mimeType;
        return this;
    }
}
