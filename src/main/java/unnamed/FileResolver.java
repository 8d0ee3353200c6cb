/*
 * Resolves a FileRef to a File, and binds a FileRef to a FileDestination.
 */
package unnamed;

import java.io.File;

public interface FileResolver {
    public File getFile(FileRef fileRef);
    public void bindFile(FileRef fileRef, FileDestination fileDestination);

}
