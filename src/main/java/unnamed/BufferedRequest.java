package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * A POST or PUT whose body length is known: the body is read into memory once, on the first send,
 * and parts of it are sent from there. metadata goes with the request as it is; resumed is true
 * when the request goes on with an upload that was started before. position is how far the body
 * has been sent.
 */
public final class BufferedRequest implements ChannelSource, SourceHandle {
    public final String url;
    public final String method;
    public final UploadHeaders headers;
    public final FileContent body;
    public final String metadata;
    public final RequestClient client;
    public final TransferOptions options;
    public final boolean resumed;
    public byte[] buffer;
    public long position;

    public BufferedRequest(String url, String method, UploadHeaders headers, FileContent body, String metadata,
            RequestClient client, TransferOptions options, boolean resumed) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.metadata = metadata;
        this.client = client;
        this.options = options;
        this.resumed = resumed;
    }

    @Override
    public SourceHandle getHandle() {
        return this;
    }

    @Override
    public void sendTo(ChannelTarget target, int start, int count) {
        if (buffer == null) {
            try {
                buffer = Files.readAllBytes(body.file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        int length = Math.max(0, Math.min(count, buffer.length - start));
        target.write(buffer, start, length);
        position = start + length;
    }

    @Override
    public long getPosition() {
        return position;
    }
}
