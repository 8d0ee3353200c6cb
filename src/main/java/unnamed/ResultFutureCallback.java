/*
 * Completes the future once with the hex text of the first whole-file SHA-256 among the APK
 * checksums the package manager reports, or with null.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;

import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

/**
 * Completes the future with the APK's SHA-256 checksum in lower-case hex, or null when the
 * package manager gave none.
 */
public final class ResultFutureCallback implements PackageManager.OnChecksumsReadyListener {
    public final SettableFuture future;
    public final int kind;

    public ResultFutureCallback(SettableFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
        // A null list, or one lacking a SHA-256 entry, falls through to null.
        if (checksums != null) {
            for (ApkChecksum checksum : checksums) {
                if (checksum.getType() == Checksum.TYPE_WHOLE_SHA256) {
                    StringBuilder hex = new StringBuilder();
                    for (byte b : checksum.getValue()) {
                        // Each byte becomes two lower-case digits, so a 32-byte digest gives 64
                        // characters and byte -1 gives ff.
                        hex.append(String.format("%02x", b));
                    }
                    future.set(hex.toString());
                    return;
                }
            }
        }
        future.set(null);
    }
}
