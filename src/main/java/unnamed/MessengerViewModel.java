/*
 * Keeps the signed-in user and a live list of that user's conversations. setUser publishes the
 * user, drops any earlier Firestore listener and, for a non-null user, listens to the
 * conversations query, turning each snapshot into TokenRecords in chatsData. Listener errors reach
 * errorData as their message. onCleared removes the listener.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The messenger's state: the signed-in user and the user's conversations (users/<uid>/conversations,
 * newest change first), followed live while the screen is started. A conversation is a
 * TokenRecord: id, type, title, creator, last message, created, last sender, updated, last read.
 */
public final class MessengerViewModel extends ViewModel {
    public final MutableLiveData<FirebaseUser> authSession = new MutableLiveData<>();
    public final MutableLiveData<List<TokenRecord>> chatsData = new MutableLiveData<>();
    public final MutableLiveData<String> errorData = new MutableLiveData<>();
    /**
     * The single active snapshot listener, or null; it is replaced on each setUser call.
     */
    public ListenerRegistration pollingJob;

    public final void setUser(FirebaseUser user) {
        this.authSession.setValue(user);
        // The old listener is removed before anything else, so a previous user's conversations
        // cannot arrive after the switch.
        if (this.pollingJob != null) {
            this.pollingJob.remove();
            this.pollingJob = null;
        }
        if (user == null) {
            // Signing out publishes an empty list rather than null, so observers clear the list.
            this.chatsData.setValue(new ArrayList<>());
            return;
        }
        this.pollingJob = FirebaseFirestore.getInstance().collection("users").document(user.getUid()).collection("conversations")
                .orderBy("updatedAt", Query.Direction.DESCENDING)
                .addSnapshotListener((snapshot, error) -> {
                    // On error, only the message is published and chatsData keeps its last list;
                    // the snapshot is not read because it may be null here.
                    if (error != null) {
                        this.errorData.setValue(error.getMessage());
                        return;
                    }
                    List<TokenRecord> conversations = new ArrayList<>();
                    // Each document becomes one TokenRecord in query order; missing string fields
                    // come through as null.
                    for (DocumentSnapshot doc : snapshot.getDocuments()) {
                        conversations.add(new TokenRecord(doc.getId(), doc.getString("type"), doc.getString("title"), doc.getString("createdBy"),
                                doc.getString("lastMessage"), date(doc.getTimestamp("createdAt")), doc.getString("lastSenderName"),
                                date(doc.getTimestamp("updatedAt")), date(doc.getTimestamp("lastReadAt"))));
                    }
                    this.chatsData.setValue(conversations);
                });
    }

    /**
     * A missing timestamp becomes a null date instead of throwing.
     */
    private static Date date(Timestamp timestamp) {
        return timestamp == null ? null : timestamp.toDate();
    }

    @Override
    protected void onCleared() {
        // onCleared runs when the owner is gone for good; without this step the listener would
        // keep delivering into a dead view model.
        if (this.pollingJob != null) {
            this.pollingJob.remove();
            this.pollingJob = null;
        }
    }
}
