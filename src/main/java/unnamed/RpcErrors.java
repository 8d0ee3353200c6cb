package unnamed;

import java.io.IOException;

/**
 * Raises the error a messaging-service call answered with (SERVICE_NOT_AVAILABLE,
 * INSTANCE_ID_RESET, ...) as an IOException carrying that code.
 */
public final class RpcErrors {
    private RpcErrors() {
    }

    public static void raise(String error) throws IOException {
        throw new IOException(error);
    }
}
