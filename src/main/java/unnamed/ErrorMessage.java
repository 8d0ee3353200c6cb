package unnamed;

/** An error to show the user, given by the id of its string resource (CallbackHolder kind 7). */
public final class ErrorMessage {
    public final int messageRes;

    public ErrorMessage(int messageRes) {
        this.messageRes = messageRes;
    }
}
