package unnamed;

/** Decodes a stream's header blocks; after the first failure (kept in failure) it reads no more. */
public final class HeaderReader {
    public CallStatus failure;
    public Decoder decoder;
    public Log logger;

    /** Turns a header block into the stream's headers. */
    public interface Decoder {
        void decode(HeaderBlock headers);
    }

    /** Where read failures are logged. */
    public interface Log {
        void log(String message, Throwable error);
    }
}
