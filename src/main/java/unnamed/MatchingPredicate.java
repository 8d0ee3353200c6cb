/*
 * Tests values against a fixed target, with kind choosing the check: a token record's scope equal
 * to a string, a file entry's extension equal to a string, or a file modified no earlier than an
 * instant.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.time.Instant;
import java.util.function.Predicate;

public final class MatchingPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public MatchingPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final boolean test(Object value) {
        switch(kind) {
            case 0:
                // Compares from the target side, so a null scope on the record gives false instead
                // of an exception.
                return ((String)target).equals(((TokenRecord)value).scope);
            case 1:
                FileEntry fileEntry = (FileEntry)value;
                String extension = (String)target;
                return fileEntry.extension.equals(extension);
            case 2:
                FileEntry fileEntry1 = (FileEntry)value;
                String extension1 = (String)target;
                return fileEntry1.extension.equals(extension1);
            case 3:
                FileEntry fileEntry2 = (FileEntry)value;
                String extension2 = (String)target;
                return fileEntry2.extension.equals(extension2);
            default:
                Instant threshold = (Instant)target;
                File file = (File)value;
                // File.lastModified returns 0 for a missing or unreadable file, so such a file
                // maps to the epoch and fails any later threshold; a time equal to the threshold
                // passes.
                Instant lastModified = Instant.ofEpochMilli(file.lastModified());
                String message = "Perfetto file [lmt=" + lastModified + "" + threshold + "] " + file.getName();
                // The line is written only when the tag allows debug level.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }

                // Return true if the file's last modified timestamp is on or after the threshold.
                return !lastModified.isBefore(threshold);
        }
    }
}
