package unnamed;

import com.google.firebase.firestore.FirebaseFirestoreException;

import io.grpc.Status;
import io.grpc.StatusException;

/** Turns a gRPC status into the Firestore error with the same code (the codes share their numbers). */
public final class StatusConverter {
    private StatusConverter() {
    }

    public static FirebaseFirestoreException toException(Status status) {
        StatusException exception = status.asException();
        FirebaseFirestoreException.Code code = FirebaseFirestoreException.Code.values()[status.getCode().value()];
        return new FirebaseFirestoreException(exception.getMessage(), code, exception);
    }
}
