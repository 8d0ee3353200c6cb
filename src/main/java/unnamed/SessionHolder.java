/*
 * Holds one BaseDialogSession, fixed at construction.
 */
package unnamed;

public final class SessionHolder {
    public final BaseDialogSession session;

    public SessionHolder(BaseDialogSession session) {
        this.session = session;
    }
}
