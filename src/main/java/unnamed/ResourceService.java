package unnamed;

/** Serves the resources an ad needs. */
public interface ResourceService {
}
