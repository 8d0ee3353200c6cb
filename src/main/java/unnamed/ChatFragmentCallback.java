/*
 * Restores the chat list after older messages were prepended: loading ends, the progress bar
 * hides, and the row that was on top stays on screen.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/** After an older page (kind 2): the list stays on the message that was on top, and loading ends. */
public final class ChatFragmentCallback implements Runnable {
    public final ComponentContainer2 fragment;
    public final int kind;

    public ChatFragmentCallback(ComponentContainer2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ComponentContainer2 fragment = this.fragment;
        // Cleared before the view check, so a fragment without a view can still start another
        // load.
        fragment.loadingOlder = false;
        if (fragment.getView() == null) {
            return;
        }
        fragment.progressBar.setVisibility(View.GONE);
        int added = fragment.adapter.getItemCount() - fragment.itemCountBeforeLoad;
        LinearLayoutManager manager = (LinearLayoutManager) fragment.messageList.getLayoutManager();
        if (manager != null && added > 0) {
            // Old rows shift down by added: saved position 3 with 20 new rows scrolls to 23 at the
            // saved offset; with nothing added the list is left alone.
            manager.scrollToPositionWithOffset(fragment.savedPosition + added, fragment.savedOffset);
        }
    }
}
