package unnamed;

/** The cache ads fall back on. */
public interface BackupCache {
}
