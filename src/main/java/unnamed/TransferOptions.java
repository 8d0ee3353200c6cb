package unnamed;

/** Options of one HTTP transfer (upload or request): the defaults of the transport. */
public final class TransferOptions {
}
