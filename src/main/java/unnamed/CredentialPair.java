package unnamed;

/** A status together with the credential the backend returned with it. */
public final class CredentialPair {
    public final Object status;
    public final Object credential;

    public CredentialPair(Object status, Object credential) {
        this.status = status;
        this.credential = credential;
    }
}
