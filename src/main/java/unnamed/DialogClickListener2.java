/*
 * Handles the positive button of several dialogs through one click listener whose kind selects the
 * action and fixes what owner and data must be. Kind 0 deletes a folder through the presenter's
 * repository, kind 1 posts the edited text as an export event, and kind 2 creates a group
 * conversation in Firestore. Kind 3 runs a folder action on the fragment's executor, and any other
 * kind deletes a training session through its view model. Each branch casts owner and data to its
 * own types without checks, so a wrong pairing throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.ui.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 3 select their own branch; any other value falls to the default branch, the
     * session delete.
     */
    public final int kind;
    public final Object owner;
    public final Object data;

    public DialogClickListener2(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object data = this.data;
        Object owner = this.owner;

        switch (kind) {
            case 0:
                // A presenter's folder delete confirmation
                AddPositionPresenter ppOwner = (AddPositionPresenter) owner;
                Folder ppData = (Folder) data;
                // The dialog is closed before the delete starts, so it does not stay open while
                // the task runs.
                dialog.cancel();
                DataRepository runner = (DataRepository) ppOwner.repository;
                PositionCallback positionCallback = new PositionCallback(ppOwner, 12);
                int folderId = ppData.getId();
                // FolderTask runs on the repository's executor for this folder's id, and its
                // outcome goes to a ResultCallbackImpl that wraps the presenter's
                // PositionCallback.
                runner.executor.execute(new FolderTask(runner, folderId, 0), new ResultCallbackImpl(positionCallback, 11));
                break;

            case 1:
                // PresenterViewController
                InputMethodManager imm = (InputMethodManager) owner;
                EditText et = (EditText) data;

                int flags = MainActivity.NO_FLAGS;
                imm.toggleSoftInput(1, 0);
                String text = String.valueOf(et.getText());
                // The text is read after the keyboard toggle and published on the default
                // EventBus, so any subscriber to ExportBoardEvent gets it.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ExportBoardEvent(-1, text, true, null));
                break;

            case 2:
                // BoardViewModel
                BoardViewModel bvmOwner = (BoardViewModel) owner;
                EditText etData = (EditText) data;

                // A blank or whitespace-only entry, such as "   ", trims to "" and takes the
                // default group title instead.
                String title = etData.getText().toString().trim().trim();
                if (title.isEmpty()) {
                    title = bvmOwner.getString(R.string.group_default_title);
                }

                ChatRepository chatRepository = bvmOwner.chatRepository;
                // A new chat opens at once; a failure only shows its message. Neither is shown once
                // the messenger has closed.
                java.util.function.Consumer<String> successCallback = id -> { if (bvmOwner.isAdded()) bvmOwner.openConversation(id); };
                java.util.function.Consumer<Exception> errorCallback = error -> { if (bvmOwner.isAdded()) bvmOwner.showError(error.getMessage()); };

                FirebaseFirestore firestore = chatRepository.firestore;
                FirebaseAuth auth = FirebaseAuth.getInstance();
                com.google.firebase.auth.FirebaseUser user = auth.getCurrentUser();

                // Without a signed-in user nothing is written, and the error callback gets an
                // IllegalStateException whose message is "User not logged in".
                if (user != null) {
                    String uid = user.getUid();
                    // document() creates a fresh id locally without writing anything; reusing it
                    // keys both the conversation and the user's own index entry, so the two match.
                    String chatId = firestore.collection("conversations").document().getId();

                    com.google.firebase.firestore.DocumentReference convRef = firestore.collection("conversations").document(chatId);
                    com.google.firebase.firestore.DocumentReference memberRef = convRef.collection("members").document(uid);
                    com.google.firebase.firestore.DocumentReference userChatRef = firestore.collection("users").document(uid).collection("conversations").document(chatId);

                    HashMap<String, Object> convData = new HashMap<>();
                    convData.put("type", "group");
                    // One serverTimestamp sentinel is reused for every time field; the server
                    // fills in its own time when the batch commits.
                    com.google.firebase.firestore.FieldValue serverTime = com.google.firebase.firestore.FieldValue.serverTimestamp();
                    convData.put("createdAt", serverTime);
                    convData.put("createdBy", uid);
                    convData.put("title", title);
                    convData.put("updatedAt", serverTime);

                    HashMap<String, Object> memberData = new HashMap<>();
                    memberData.put("joinedAt", serverTime);
                    memberData.put("lastReadAt", serverTime);

                    HashMap<String, Object> userChatData = new HashMap<>();
                    userChatData.put("type", "group");
                    userChatData.put("title", title);
                    userChatData.put("updatedAt", serverTime);
                    userChatData.put("createdBy", uid);

                    // The three writes go into one batch, so the conversation, its member entry
                    // and the user's index entry are stored together or not at all.
                    com.google.firebase.firestore.WriteBatch batch = firestore.batch();
                    batch.set(convRef, convData);
                    batch.set(memberRef, memberData);
                    batch.set(userChatRef, userChatData);

                    // Success passes the new chatId on to open the conversation; failure passes
                    // the commit's exception to the error callback.
                    batch.commit()
                            .addOnSuccessListener(result -> successCallback.accept(chatId))
                            .addOnFailureListener(errorCallback::accept);
                } else {
                    errorCallback.accept(new IllegalStateException("User not logged in"));
                }
                break;

            case 3:
                // TacticFragment
                PlaybookHomeFragment tfOwner = (PlaybookHomeFragment) owner;
                FolderItem fiData = (FolderItem) data;
                // The folder action for the clicked item is handed to the fragment's executor
                // rather than run inside the click handler.
                tfOwner.executor.execute(new FolderRunnable(15, tfOwner, fiData));
                break;

            default:
                // TrainingSessionFragment
                TrainingSessionFragment cvcOwner = (TrainingSessionFragment) owner;
                Session sessionData = (Session) data;
                TrainingSessionsViewModel viewModel = cvcOwner.viewModel;
                long sessionId = sessionData.id;
                // The session's delete confirmation: the session is deleted on the model's executor.
                viewModel.load(() -> viewModel.sampleLoader.delete(sessionId), new SessionErrorCallback(viewModel, 3));
                break;
        }
    }
}
