package unnamed;

/** What a started call reports its response to. */
public interface CallResult {
}
