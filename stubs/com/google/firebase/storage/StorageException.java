// A stand-in for Cloud Storage's error (firebase-storage is not served here).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    public static final int ERROR_NOT_AUTHENTICATED = -13020;

    private final int errorCode;

    public StorageException(int errorCode, Throwable cause) {
        // Three codes here; the real class has more, each with its own message.
        super(errorCode == ERROR_OBJECT_NOT_FOUND ? "Object does not exist at location." : "An unknown error occurred.", cause == null ? new Exception() : cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isRecoverableException() {
        return false;
    }
}
