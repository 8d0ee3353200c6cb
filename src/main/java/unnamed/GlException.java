package unnamed;

import java.util.List;

/** An EGL/OpenGL call failed; errorCodes holds the EGL error codes read, empty when none were. */
public final class GlException extends Exception {
    public final List errorCodes;

    public GlException(String message, List errorCodes) {
        super(message);
        this.errorCodes = errorCodes;
    }
}
