package unnamed;

/** Why the folders list could not be read; cause may be null. */
public final class FolderLoadError {
    public final Throwable cause;

    public FolderLoadError(Throwable cause) {
        this.cause = cause;
    }
}
