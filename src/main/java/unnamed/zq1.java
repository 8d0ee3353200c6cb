package unnamed;

/**
 * The source returned by ModelSource.
 */
public interface zq1 {
}
