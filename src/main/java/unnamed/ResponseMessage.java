package unnamed;

/** The headers a call is started with. */
public interface ResponseMessage {
}
