package unnamed;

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
            // The conversation is removed from the local list before the server call.
            case 0: {
                final String authToken = this.conversation.authToken;
                final List list = (List)this.fragment.model.conversations.d();
                InsertAction removed = null;
                if (list != null) {
                    // A copy is posted so observers see a new list instance rather than an
                    // in-place change.
                    final ArrayList list3 = new ArrayList<>(list);
                    for (int i = 0; i < list3.size(); ++i) {
                        // Only the first matching conversation is removed.
                        if (((TokenRecord)list3.get(i)).authToken.equals(authToken)) {
                            final TokenRecord record = (TokenRecord)list3.remove(i);
                            this.fragment.model.conversations.j(list3);
                            // The removed record and its former index go to the failure consumer.
                            removed = new InsertAction(record, i);
                            break;
                        }
                    }
                }
                // If the list was null or held no match, no server call is made.
                if (removed != null) {
                    final SimpleAction action = new SimpleAction(3);
                    final DispatchConsumer dispatchConsumer = new DispatchConsumer(5, this.fragment, removed);
                    final FunctionsClient client = FunctionsClient.instance;
                    final HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("conversationId", authToken);
                    client.functions.a("leaveConversation").t(hashMap).continueWithTask(new Logger4(client, 17)).addOnSuccessListener(new SuccessAdapter(action, 2)).addOnFailureListener(new FailureAdapter(dispatchConsumer, 8));
                }
                break;
            }
            default: {
                // Shows the loading view first. The local list is left untouched here; the outcome
                // goes to the result and error consumers.
                this.fragment.loadingView.setVisibility(0);
                final String authToken2 = this.conversation.authToken;
                final ResultConsumer resultConsumer = new ResultConsumer(this.fragment, 0);
                final ErrorConsumer errorConsumer = new ErrorConsumer(this.fragment, 1);
                final FunctionsClient client2 = FunctionsClient.instance;
                final HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("conversationId", authToken2);
                client2.functions.a("deleteConversation").t(hashMap2).continueWithTask(new Logger4(client2, 17)).addOnSuccessListener(new ResultAdapter(resultConsumer, 10)).addOnFailureListener(new FailureAdapter(errorConsumer, 11));
                break;
            }
        }
    }
}
