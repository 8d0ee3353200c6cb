package unnamed;

/** Receives what the profile installer reports: diagnostics and the install result code. */
public interface ProfileDiagnostics {
    void logCompressedDiagnostic();

    void logResultCode(int code, Object data);
}
