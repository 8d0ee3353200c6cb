package unnamed;

/** Writes a header block to a stream. */
public interface HeaderWriter {
    void writeHeaders(HeaderBlock headers);
}
