package unnamed;

/**
 * The source a ServiceHolder is made over; its callers read no member of it.
 */
public class SessionStore {
}
