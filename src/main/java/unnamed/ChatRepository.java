package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

/** The chat's server (Cloud Firestore): conversations, members, messages. */
public final class ChatRepository {
    public final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
}
