package unnamed;

/** A text field of the edited session: kind 0 its name, any other kind its notes. */
public final class SessionField {
    public final Session session;
    public final int kind;

    public SessionField(Session session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    public final void set(String value) {
        if (this.kind == 0) {
            this.session.name = value;
        } else {
            this.session.notes = value;
        }
    }
}
