package unnamed;

/**
 * Adds nothing to BaseWrapper. It only passes the settings message through.
 */
public final class ClientWrapper extends BaseWrapper {
    public ClientWrapper(GeneratedMessageBase settings) {
        super(settings);
    }
}
