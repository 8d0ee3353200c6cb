package unnamed;

import androidx.datastore.core.CorruptionException;

/** Gives the value to use in place of a data store file that could not be read. */
public interface CorruptionCallback {
    Object handleCorruption(CorruptionException exception);
}
