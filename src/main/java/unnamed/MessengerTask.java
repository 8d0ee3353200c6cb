/*
 * Shows AuthChoiceDialogFragment for the messenger screen only when every guard passes, and
 * records that the sign-in flow was started.
 */
package unnamed;

/** Kind 1 starts the sign-in for the messenger, once, when nobody is signed in. */
public final class MessengerTask implements Runnable {
    public final BoardViewModel fragment;
    public final int kind;

    public MessengerTask(BoardViewModel fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BoardViewModel fragment = this.fragment;
        // Returns early when the fragment is detached or its state is already saved (showing a
        // dialog then would throw), when a user is signed in, or when the dialog is already
        // showing, so repeated calls never stack dialogs.
        if (!fragment.isAdded() || fragment.getChildFragmentManager().isStateSaved()
                || fragment.viewModel.authSession.getValue() != null
                || fragment.getChildFragmentManager().findFragmentByTag("AuthChoiceDialogFragment") != null) {
            return;
        }
        fragment.authFlowLaunched = true;
        new AuthChoiceDialogFragment().show(fragment.getChildFragmentManager(), "AuthChoiceDialogFragment");
    }
}
