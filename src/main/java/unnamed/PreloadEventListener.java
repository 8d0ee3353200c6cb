package unnamed;

/** Told of the events of ads loaded ahead of time. */
public interface PreloadEventListener {
}
