package unnamed;

/** What a request hands its PayloadListener. */
public interface RequestResult {
}
