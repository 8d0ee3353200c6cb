package unnamed;

import androidx.datastore.core.FileWriteScope;
import java.io.FileOutputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds state for a suspended owner.writeData call. The streams and label survive across suspension.
 */
public final class ContinuationWrapper extends ContinuationImpl {
    public FileOutputStream outputStream;
    public FileOutputStream backupStream;
    public Object result;
    public int label;
    public final FileWriteScope owner;

    public ContinuationWrapper(FileWriteScope owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entering the owner, which reads it back from this object.
        this.result = result;
        // Flag the resumed call so the owner continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeData(null, this);
    }
}
