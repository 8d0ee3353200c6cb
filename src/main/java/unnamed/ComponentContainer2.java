/*
 * Shows one conversation's messages in a list stacked from the bottom, and lets the user send
 * text, share a play chosen in the play picker, and share an invite link. onViewCreated wires the
 * toolbar, the views, the buttons and the picker's result listener, and builds a MessagePageLoader
 * with this fragment as its presenter. onStart starts that loader and reloads member nicknames,
 * and onStop stops it, so onViewCreated must come first. Sending adds the message, then copies a
 * summary onto the conversation document and onto each member's own entry for it. A shared play is
 * downloaded to a temporary file, parsed and posted to the board.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.ralsarex.coachboard.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One conversation of the messenger (tag chatFragment, over the board): its messages, newest at
 * the bottom, older ones on request; a text to send; a play to share (free limit of five); an
 * invite link to the conversation.
 */
public final class ComponentContainer2 extends BaseFragment implements StatusPresenter {
    public String conversationId;
    public MessagePageLoader pageLoader;
    public ChatAdapter adapter;
    public RecyclerView messageList;
    public EditText messageInput;
    public Button loadOlderButton;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public boolean loadingOlder;
    public int savedPosition;
    public int savedOffset;
    public int itemCountBeforeLoad;
    public UsageLimits usageLimits;
    public DialogHost limitDialogs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every Firestore path below is built from this id, which is read from the arguments under
        // conversation_id.
        this.conversationId = requireArguments().getString("conversation_id");
        // Mode 0 is Context.MODE_PRIVATE; the limits are read from the app's own preferences file.
        this.usageLimits = new UsageLimits(requireContext().getSharedPreferences(AppPreferences.FILE_NAME, 0));
        this.limitDialogs = new DialogHost(requireActivity());
        this.toolbar = view.findViewById(R.id.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The back arrow pops this fragment from the parent back stack.
        this.toolbar.setNavigationOnClickListener(v -> getParentFragmentManager().popBackStack());
        this.toolbar.getMenu().add(R.string.chat_invite).setOnMenuItemClickListener(item -> {
            performSecondaryAction();
            return true;
        });
        this.progressBar = view.findViewById(R.id.progressBar);
        this.loadOlderButton = view.findViewById(R.id.btnLoadOlder);
        this.messageInput = view.findViewById(R.id.etMessage);
        this.messageList = view.findViewById(R.id.rvMessages);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        // Stacking from the end keeps a short list against the bottom, next to the input.
        manager.setStackFromEnd(true);
        this.messageList.setLayoutManager(manager);
        this.adapter = new ChatAdapter(new DataHolder(this, 0));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The adapter gets the signed-in uid, or an empty string when no one is signed in.
        this.adapter.selectedUserId = user == null ? "" : user.getUid();
        this.messageList.setAdapter(this.adapter);
        // Handler kinds 0, 1 and 2 serve the send, load-older and share-play buttons.
        view.findViewById(R.id.btnSend).setOnClickListener(new BoardClickHandler(this, 0));
        this.loadOlderButton.setOnClickListener(new BoardClickHandler(this, 1));
        view.findViewById(R.id.btnSharePlay).setOnClickListener(new BoardClickHandler(this, 2));
        // The play picked in the play picker (opened by the share button) is shared here.
        getParentFragmentManager().setFragmentResultListener("play_picker_request", getViewLifecycleOwner(),
                (key, result) -> sharePlay(result.getInt("result_play_id")));
        // Built here and used by onStart and onStop, which the fragment lifecycle calls after
        // onViewCreated.
        this.pageLoader = new MessagePageLoader(FirebaseFirestore.getInstance(), this.conversationId, this);
        FirebaseFirestore.getInstance().collection("conversations").document(this.conversationId).get()
                .addOnSuccessListener(doc -> {
                    String title = doc.getString("title");
                    if (this.toolbar != null) {
                        this.toolbar.setTitle(title == null || title.isEmpty() ? getString(R.string.group_default_title) : title);
                    }
                });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Both run on every start, so names and messages are fetched again each time the fragment
        // comes back into view.
        loadMemberNames();
        this.pageLoader.start();
    }

    /** The members' nicknames, for the sender line of their messages. */
    public final void loadMemberNames() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("conversations").document(this.conversationId).collection("members").get()
                .addOnSuccessListener(members -> {
                    // One map is shared by all the profile callbacks: each arriving profile adds
                    // its entry, reassigns the map and redraws the whole list. Three members
                    // therefore cause three redraws, the last with all three names. A member whose
                    // profile read fails has no entry.
                    Map<String, AccountInfo> names = new HashMap<>();
                    for (com.google.firebase.firestore.DocumentSnapshot member : members) {
                        db.collection("users").document(member.getId()).get().addOnSuccessListener(profile -> {
                            // Fields absent from the profile document come through as null.
                            names.put(member.getId(), new AccountInfo(profile.getString("email"), profile.getString("nickname"),
                                    profile.getString("avatarUrl"), profile.getString("avatarFullUrl")));
                            if (this.adapter != null) {
                                this.adapter.userNames = names;
                                this.adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    @Override
    public final void onStop() {
        this.pageLoader.stop();
        super.onStop();
    }

    public final void showMessages(List<ChatItem> messages, boolean hasMore) {
        // Results are dropped while the fragment has no view.
        if (getView() == null) {
            return;
        }
        // Read before the new list is submitted: canScrollVertically(1) false means the list
        // already sits at its bottom.
        boolean atEnd = !this.messageList.canScrollVertically(1);
        this.adapter.submitList(new java.util.ArrayList<Object>(messages));
        this.loadOlderButton.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        // Scrolls to the newest message only if the user was at the bottom and no older page is
        // loading; with 20 messages it goes to position 19. A user reading further up keeps their
        // place.
        if (atEnd && !this.loadingOlder && !messages.isEmpty()) {
            this.messageList.scrollToPosition(messages.size() - 1);
        }
    }

    public final void setLoading(boolean loading) {
        this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final void showError(String message) {
        // No dialog once the fragment is detached, where requireContext would throw.
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public final void showMessage(String message) {
        // Plain messages reuse the error dialog, so they show under error_title.
        showError(message);
    }

    /**
     * Reads the picked play from the database, as the board opens it; TaggedWrapper 13 uploads it
     * and posts its message, DispatchRunnable 12 then counts the share.
     */
    public final void sharePlay(int boardId) {
        // The host must be MainActivity, or the cast throws. The board state supplies the editor,
        // its executor and the board size.
        AnimationFrameState state = ((com.ralsarex.coachboard.ui.MainActivity) requireActivity()).playController.boardState;
        TaggedWrapper share = new TaggedWrapper(new DispatchHelper(this, 0), 13);
        // Within this method only onError turns loading off again.
        setLoading(true);
        // The snapshot of boardId is built on the board editor's executor, and its result goes to
        // the share wrapper.
        state.boardEditor.executor.execute(new BoardSnapshotCallable(state.boardEditor, boardId, false, state.boardSize), new TaskListener() {
            @Override
            public void onSuccess(Object result) {
                share.handleResult(result);
            }

            @Override
            public void onError(Exception e) {
                setLoading(false);
                showError(e.getMessage());
            }
        });
    }

    /** Sends the typed text to the conversation; the conversation and the members' lists show it as the last message. */
    public final void performPrimaryAction() {
        String text = this.messageInput.getText().toString().trim();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Whitespace-only text or a signed-out user sends nothing and leaves the input as it was.
        if (text.isEmpty() || user == null) {
            return;
        }
        // The input is cleared before the write finishes; if the write fails, the text is lost and
        // only the error dialog shows.
        this.messageInput.setText("");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String, Object> message = new HashMap<>();
        message.put("type", "text");
        message.put("senderId", user.getUid());
        message.put("text", text);
        // A server timestamp, so messages are timed by the server's clock rather than the
        // device's.
        message.put("createdAt", FieldValue.serverTimestamp());
        this.pageLoader.messages().getFirestore().collection("conversations").document(this.conversationId)
                .collection("messages").add(message)
                .addOnSuccessListener(ref -> {
                    // The summary is written only after the message itself was added.
                    Map<String, Object> summary = new HashMap<>();
                    summary.put("lastMessage", text);
                    summary.put("lastSenderName", user.getDisplayName());
                    summary.put("updatedAt", FieldValue.serverTimestamp());
                    db.collection("conversations").document(this.conversationId).update(summary);
                    db.collection("conversations").document(this.conversationId).collection("members").get()
                            .addOnSuccessListener(members -> {
                                for (com.google.firebase.firestore.DocumentSnapshot member : members) {
                                    // Merge keeps each member's other fields on the entry and
                                    // creates the entry if it does not exist yet.
                                    db.collection("users").document(member.getId()).collection("conversations")
                                            .document(this.conversationId).set(summary, com.google.firebase.firestore.SetOptions.merge());
                                }
                            });
                })
                .addOnFailureListener(error -> showError(error.getMessage()));
    }

    /**
     * Opens a shared play on the board: its JSON (the message's shareId, a path in the file store)
     * is fetched and unpacked, and the board is asked to show it.
     */
    public static void openSharedPlay(View view, ChatItem item) {
        // A message without a shareId has nothing to open.
        if (item.shareId == null) {
            return;
        }
        try {
            // The download goes to a temporary file in the cache directory. Both listeners delete
            // it, the success path in finally, so a parse failure deletes it too.
            java.io.File file = java.io.File.createTempFile("shared_play", ".json", view.getContext().getCacheDir());
            com.google.firebase.storage.FirebaseStorage.getInstance().getReference().child(item.shareId).getFile(file)
                    .addOnSuccessListener(snapshot -> {
                        try {
                            byte[] json = java.nio.file.Files.readAllBytes(file.toPath());
                            // The parsed board is posted on the default EventBus as a
                            // LoadSharedGameEvent.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new LoadSharedGameEvent(BoardShareCodec.parseBoardShareJson(json)));
                            // The chat and the messenger close so the board shows the play.
                            androidx.fragment.app.FragmentManager.findFragment(view).getParentFragmentManager()
                                    .popBackStack("messenger", androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        } catch (Exception e) {
                            // Any read, parse or post failure shows error_unknown_msg.
                            android.widget.Toast.makeText(view.getContext(), R.string.error_unknown_msg, android.widget.Toast.LENGTH_SHORT).show();
                        } finally {
                            file.delete();
                        }
                    })
                    .addOnFailureListener(error -> {
                        file.delete();
                        android.widget.Toast.makeText(view.getContext(), R.string.error_unavailable, android.widget.Toast.LENGTH_SHORT).show();
                    });
        } catch (java.io.IOException e) {
            // Reached when the temporary file cannot be created; nothing is downloaded then.
            android.widget.Toast.makeText(view.getContext(), R.string.error_unknown_msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** Makes an invite link to this conversation and shares it. */
    public final void performSecondaryAction() {
        Map<String, Object> args = new HashMap<>();
        args.put("conversationId", this.conversationId);
        setLoading(true);
        // Calls the createInvite function with the conversation id; its result data is read as a
        // map holding deepLink.
        FirebaseFunctions.getInstance().getHttpsCallable("createInvite").call(args)
                .addOnSuccessListener(result -> {
                    setLoading(false);
                    Object link = ((Map<?, ?>) result.getData()).get("deepLink");
                    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, getString(R.string.chat_invite_text, String.valueOf(link)));
                    startActivity(Intent.createChooser(send, getString(R.string.chat_invite)));
                })
                .addOnFailureListener(error -> {
                    setLoading(false);
                    showError(error.getMessage());
                });
    }
}
