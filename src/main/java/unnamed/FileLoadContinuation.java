package unnamed;

import androidx.datastore.core.FileReadScope;
import java.io.FileInputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of FileReadScope.readData across suspension, including the open input stream.
 */
public final class FileLoadContinuation extends ContinuationImpl {
    public final FileReadScope owner;
    public FileInputStream inputStream;
    public Object value;
    public Object result;
    public int label;

    public FileLoadContinuation(FileReadScope loader, ContinuationImpl lambda) {
        super(lambda);
        owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        value = obj;
        // The sign bit tells readData it is being resumed rather than called fresh.
        label |= Integer.MIN_VALUE;
        return owner.readData(this);
    }
}
