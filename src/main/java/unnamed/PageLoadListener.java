package unnamed;

/**
 * Told when a web page finished loading.
 */
public interface PageLoadListener {
    void onLoadFinished(String url, int status, String description, boolean fromCache);
}
