package unnamed;

/** A library's name with the version read for it from the app's Context (a platform-info component). */
public final class ContextResult {
    public final String libraryName;
    public final String version;

    public ContextResult(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
