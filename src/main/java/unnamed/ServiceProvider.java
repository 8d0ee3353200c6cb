package unnamed;

/**
 * Gives the bound service, or null while it is not connected.
 */
public interface ServiceProvider {
    Object getService();
}
