package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Save button of the messenger's rename dialog (kind 0): stores the typed title on the signed-in
 * user's copy of the conversation; the conversation list picks it up on its next poll.
 */
public final class RenameListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BoardViewModel fragment;
    public final EditText input;
    public final TokenRecord conversation;

    public RenameListener(int kind, BoardViewModel fragment, EditText input, TokenRecord conversation) {
        this.kind = kind;
        this.fragment = fragment;
        this.input = input;
        this.conversation = conversation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String title = input.getText() != null ? input.getText().toString().trim() : "";
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // An empty title or a signed-out user leaves the name unchanged.
        if (title.isEmpty() || user == null) {
            return;
        }
        FirebaseFirestore.getInstance().collection("users").document(user.getUid()).collection("conversations")
                .document(conversation.authToken).update("title", title)
                .addOnFailureListener(error -> fragment.showError(error.getMessage()));
    }
}
