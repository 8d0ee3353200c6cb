/*
 * Row actions for one messenger list. Opening a row passes the conversation's auth token to the
 * fragment. The row menu offers rename, leave and delete, and its clicks go to a TaskDispatcher
 * that holds the fragment and the conversation.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboard.R;

/** A conversation row of the messenger (kind 16): a tap opens it, its menu renames, leaves or deletes it. */
public final class IndexedListener {
    public final BoardViewModel fragment;
    public final int kind;

    public IndexedListener(BoardViewModel fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public final void onOpen(TokenRecord conversation) {
        this.fragment.openConversation(conversation.authToken);
    }

    public final void onMenu(View anchor, TokenRecord conversation) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        // The order values 0, 1 and 2 fix the shown sequence as rename, leave, delete.
        menu.getMenu().add(0, R.id.action_rename, 0, R.string.chat_rename_title);
        menu.getMenu().add(0, R.id.action_leave, 1, R.string.chat_leave);
        menu.getMenu().add(0, R.id.action_delete, 2, R.string.chat_delete);
        // The dispatcher keeps this conversation, so the chosen item acts on the row whose menu
        // was opened.
        TaskDispatcher dispatcher = new TaskDispatcher(22, this.fragment, conversation);
        menu.setOnMenuItemClickListener(dispatcher::onMenuItemClick);
        menu.show();
    }
}
