/*
 * Holds one track's format values, copied one by one from a FormatBuilder at construction, after
 * which none of them can be reassigned.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A media track's format: ids, MIME types, selection flags, language, caption channel and
 * initialization data.
 */
public final class TrackFormat {
    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List initializationData;

    public TrackFormat(FormatBuilder builder) {
        this.id = builder.id;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.selectionFlags = builder.selectionFlags;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        // A null list from the builder becomes an empty list, so readers never need a null check;
        // a non-null list is kept as the same object, not copied.
        this.initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
    }
}
