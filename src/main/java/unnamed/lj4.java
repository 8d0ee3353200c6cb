package unnamed;

import java.io.IOException;

/**
 * Protobuf internal (shrunk name): the schema of one message type; c() writes a message's fields,
 * in field order, through a message writer (a DataHolder over a CodedWriter).
 */
public interface lj4 {
    void c(Object message, Object writer) throws IOException;
}
