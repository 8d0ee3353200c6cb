package unnamed;

/**
 * Hands a result on to the caller's callback (target). Kind 7: the team read again after its
 * players' order changed goes to an OrderChangedCallback.
 */
public final class CallbackAdapter implements TeamOrderListener {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTeamSet(TeamSet team) {
        ((OrderChangedCallback) target).onTeamSet(team);
    }
}
