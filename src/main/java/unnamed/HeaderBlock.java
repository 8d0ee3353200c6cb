package unnamed;

/** The header lines received on a stream, handed whole to the header decoder. */
public final class HeaderBlock {
}
