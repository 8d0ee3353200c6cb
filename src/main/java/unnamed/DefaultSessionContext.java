package unnamed;

/** The SessionContext that ForwardingCallback is built with. */
public interface DefaultSessionContext extends SessionContext {
}
