package unnamed;

/**
 * A comment metadata frame ("COMM"): its language, description and text.
 */
public final class UndefinedMetadataItem extends MetadataItem {
    public final String language;
    public final String description;
    public final String text;

    public UndefinedMetadataItem(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }
}
