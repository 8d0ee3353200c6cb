package unnamed;

import java.util.List;

/**
 * A text metadata frame: its id, an optional description and its values.
 */
public final class TextMetadataItem extends MetadataItem {
    public final String description;
    public final List<String> values;

    public TextMetadataItem(String id, String description, List<String> values) {
        super(id);
        this.description = description;
        this.values = values;
    }
}
