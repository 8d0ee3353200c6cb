/*
 * Dialog click handler for one conversation, keyed by its authToken, which is sent to a Firebase
 * callable function as conversationId. Mode 0 removes the conversation from the view model's chat
 * list at once and then calls leaveConversation; if the call fails, the record is put back and the
 * error is shown. Any other mode shows the fragment's progress bar, calls deleteConversation and
 * hides the bar when the call succeeds or fails, showing the error on failure. The mode-0 path
 * changes the list only through a copy that is set back as a new value.
 */
package unnamed;

import android.view.View;
import com.google.firebase.functions.FirebaseFunctions;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConversationClickListener implements DialogInterface.OnClickListener
{
    public final TokenRecord conversation;
    public final int mode;
    public final BoardViewModel fragment;
    
    public ConversationClickListener(final BoardViewModel fragment, final TokenRecord conversation, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.conversation = conversation;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // mode 0 leaves the conversation, any other mode deletes it
        switch (this.mode) {
            case 0: {
                // Records are matched by authToken equality, not by object identity.
                final String authToken = this.conversation.authToken;
                final List list = (List)this.fragment.viewModel.chatsData.getValue();
                Object[] removed = null;
                if (list != null) {
                    // The current list is copied, edited and set back as a new value rather than
                    // changed in place.
                    final ArrayList list3 = new ArrayList<>(list);
                    for (int i = 0; i < list3.size(); ++i) {
                        // Only the first match is removed; the break ends the loop right after, so
                        // later indexes, shifted by the removal, are never read.
                        if (((TokenRecord)list3.get(i)).authToken.equals(authToken)) {
                            final TokenRecord record = (TokenRecord)list3.remove(i);
                            this.fragment.viewModel.chatsData.setValue(list3);
                            // The removed record and its former index are put back on failure.
                            removed = new Object[]{record, i};
                            break;
                        }
                    }
                }
                // If the list was null or held no match, nothing was removed and no server call is
                // made.
                if (removed != null) {
                    final Object[] restore = removed;
                    final HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("conversationId", authToken);
                    FirebaseFunctions.getInstance().getHttpsCallable("leaveConversation").call(hashMap).addOnFailureListener(error -> {
                        // The conversation goes back where it was, and the error is shown.
                        List current = this.fragment.viewModel.chatsData.getValue();
                        // The list is read again when the failure arrives, since it may have
                        // changed in the meantime; a null list starts from empty.
                        ArrayList back = current == null ? new ArrayList() : new ArrayList(current);
                        // The old index is clamped to the current size: a record removed at index
                        // 5 from a list that now holds 3 items goes back at index 3, the end.
                        back.add(Math.min((Integer) restore[1], back.size()), restore[0]);
                        this.fragment.viewModel.chatsData.setValue(back);
                        this.fragment.showError(error.getMessage());
                    });
                }
                break;
            }
            default: {
                // The bar is shown before the call; the success and failure listeners each hide it
                // again.
                this.fragment.progressBar.setVisibility(View.VISIBLE);
                final String authToken2 = this.conversation.authToken;
                final HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("conversationId", authToken2);
                FirebaseFunctions.getInstance().getHttpsCallable("deleteConversation").call(hashMap2)
                        .addOnSuccessListener(result -> this.fragment.progressBar.setVisibility(View.GONE))
                        .addOnFailureListener(error -> {
                            this.fragment.progressBar.setVisibility(View.GONE);
                            this.fragment.showError(error.getMessage());
                        });
                break;
            }
        }
    }
}
