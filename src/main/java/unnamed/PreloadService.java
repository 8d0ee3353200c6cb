package unnamed;

/** Loads ads ahead of time. */
public interface PreloadService {
}
