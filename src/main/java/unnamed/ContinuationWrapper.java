package unnamed;

import java.io.FileOutputStream;

/**
 * Holds state for a suspended owner.b call. The streams and label survive across suspension.
 */
public final class ContinuationWrapper extends m70 {
    public FileOutputStream outputStream;
    public FileOutputStream backupStream;
    public Object result;
    public int label;
    public final dz0 owner;

    public ContinuationWrapper(dz0 owner, m70 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entering the owner, which reads it back from this object.
        this.result = result;
        // Flag the resumed call so the owner continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
