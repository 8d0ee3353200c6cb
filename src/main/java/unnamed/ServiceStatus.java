package unnamed;

/**
 * A status reported by a remote service.
 */
public class ServiceStatus {
}
