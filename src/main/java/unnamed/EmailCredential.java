package unnamed;

/** An e-mail credential the sign-in backend returns with a status, with its message to the user. */
public final class EmailCredential {
    public final String email;
    public final String message;

    public EmailCredential(String email, String message) {
        this.email = email;
        this.message = message;
    }
}
