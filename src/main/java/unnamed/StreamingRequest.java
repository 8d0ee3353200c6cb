package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * A POST or PUT whose body has no known length: each part asked for is read from the body's file
 * as it is sent, nothing is kept in memory. position is how far the body has been sent.
 */
public final class StreamingRequest implements ChannelSource, SourceHandle {
    public final String url;
    public final UploadHeaders headers;
    public final FileContent body;
    public final RequestClient client;
    public final TransferOptions options;
    public long position;

    public StreamingRequest(String url, UploadHeaders headers, FileContent body, RequestClient client, TransferOptions options) {
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.client = client;
        this.options = options;
    }

    @Override
    public SourceHandle getHandle() {
        return this;
    }

    @Override
    public void sendTo(ChannelTarget target, int start, int count) {
        byte[] part = new byte[count];
        int read = 0;
        try (RandomAccessFile in = new RandomAccessFile(body.file, "r")) {
            in.seek(start);
            while (read < count) {
                int n = in.read(part, read, count - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        target.write(part, 0, read);
        position = start + read;
    }

    @Override
    public long getPosition() {
        return position;
    }
}
