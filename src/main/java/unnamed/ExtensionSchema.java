package unnamed;

/** A schema entry of an extension, carrying its kind. */
public final class ExtensionSchema {
    public final int kind;

    public ExtensionSchema(int kind) {
        this.kind = kind;
    }
}
