package unnamed;

/** Reaches the ads service through its proxy. */
public interface ProxyService {
}
