package unnamed;

/** The measurement SDK's process-wide state. */
public final class SdkGlobals {
    public static final ActivationState activationState = new ActivationState();

    private SdkGlobals() {
    }
}
