package unnamed;

/** The backend's answer to an account action (reset password, verify e-mail): the e-mail it concerns. */
public final class ActionResponse {
    public final String email;
    public final String requestType;

    public ActionResponse(String email, String requestType) {
        this.email = email;
        this.requestType = requestType;
    }
}
