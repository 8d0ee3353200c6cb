package unnamed;

/** Builds a request URL: the prefix, then named parameters. */
public interface UrlWriter {
    void writeUrl(String url);

    void appendParam(String key, String value);
}
