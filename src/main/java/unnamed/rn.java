package unnamed;

/**
 * GMS internal (shrunk name): an API client.
 */
public abstract class rn {
}
