package unnamed;

/**
 * A sign-in credential of one identity provider; BoardShareCodec.toCredentialAssertion turns each
 * kind into the assertion sent to the sign-in service.
 */
public abstract class ProviderCredential {
}
