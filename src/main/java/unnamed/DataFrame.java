package unnamed;

/** A data frame received on a stream. */
public final class DataFrame {
}
