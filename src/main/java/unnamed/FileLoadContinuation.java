package unnamed;

import java.io.FileInputStream;

/**
 * Holds the state of FileDataLoader.load across suspension, including the open input stream.
 */
public final class FileLoadContinuation extends m70 {
    public final FileDataLoader owner;
    public FileInputStream inputStream;
    public Object value;
    public Object result;
    public int label;

    public FileLoadContinuation(FileDataLoader loader, m70 lambda) {
        super(lambda);
        owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;
        // The sign bit tells load it is being resumed rather than called fresh.
        label |= Integer.MIN_VALUE;
        return FileDataLoader.load(owner, this);
    }
}
