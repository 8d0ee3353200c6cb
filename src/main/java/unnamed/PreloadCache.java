package unnamed;

/** The cache of ads loaded ahead of time. */
public interface PreloadCache {
}
