/*
 * Feeds the messenger's LiveData to the BoardViewModel screen. Kind 0 receives the conversation
 * list and hands it to the chat list adapter; other kinds receive an error string and show it
 * once.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

/** The messenger's state on screen: kind 0 the conversations, any other kind an error message. */
public final class MessengerObserver implements Observer {
    public final BoardViewModel fragment;
    public final int kind;

    public MessengerObserver(BoardViewModel fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        BoardViewModel fragment = this.fragment;
        // Values that arrive after the view is gone are dropped, because handling them would touch
        // views that no longer exist.
        if (fragment.getView() == null) {
            return;
        }
        if (this.kind == 0) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.chatListAdapter.submit((java.util.List<TokenRecord>) value);
            return;
        }
        if (value != null) {
            fragment.progressBar.setVisibility(View.GONE);
            fragment.showError((String) value);
            // Setting errorData back to null marks the error as shown, so a re-subscribing
            // observer does not show it again; the null that follows is skipped by the check
            // above.
            fragment.viewModel.errorData.setValue(null);
        }
    }
}
