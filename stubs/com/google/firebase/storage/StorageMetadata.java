// A stand-in for Cloud Storage's object metadata (firebase-storage is not served here).
package com.google.firebase.storage;

public class StorageMetadata {
    private final StorageReference reference;
    private final long size;
    private final long updated;

    StorageMetadata(StorageReference reference, long size, long updated) {
        this.reference = reference;
        this.size = size;
        this.updated = updated;
    }

    public StorageReference getReference() {
        return reference;
    }

    public String getName() {
        return reference.getName();
    }

    public long getSizeBytes() {
        return size;
    }

    /**
     * Gives the update time here; the real metadata keeps a separate creation time.
     */
    public long getCreationTimeMillis() {
        return updated;
    }

    public long getUpdatedTimeMillis() {
        return updated;
    }
}
