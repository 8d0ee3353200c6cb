/*
 * When handed a UrlWriter as its result, appends one parameter holding the stored value, named
 * LibraryVersion when built from a version string.
 */
package unnamed;

public final class LibraryVersionInjector implements ResultCallback {
    public final String key;
    public final String value;

    public LibraryVersionInjector(String version) {
        // An empty or null version is stored as null, so the appended value is null in both cases.
        this("LibraryVersion", (version == null || version.length() <= 0) ? null : version);
    }

    @Override // unnamed.ResultCallback
    public void onResult(Object obj) {
        ((UrlWriter) obj).appendParam(this.key, this.value);
    }

    public LibraryVersionInjector(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
