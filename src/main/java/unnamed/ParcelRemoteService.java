/*
 * Binder interface that delivers a status and file descriptors, one variant with a callback.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface ParcelRemoteService extends IInterface {
    void onStatus(ServiceStatus status);

    void onFile(ParcelFileDescriptor file);

    void onFileWithCallback(ParcelFileDescriptor file, FileCallback callback);
}
