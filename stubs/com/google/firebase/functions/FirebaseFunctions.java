// A stand-in for Cloud Functions for Firebase (firebase-functions is not served here): the chat's
// server functions run on this machine against the Firestore stand-in, for the signed-in user of
// the FirebaseAuth stand-in: createInvite (a join code and link for a conversation),
// joinConversation (by code), leaveConversation and deleteConversation.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike the Firebase client, which sends each call over HTTPS to deployed functions, this stub
 * runs createInvite, joinConversation, leaveConversation and deleteConversation itself against the
 * local FirebaseFirestore and returns an already completed Task; other names fail with NOT_FOUND.
 */
public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    Task<HttpsCallableResult> call(String name, Object data) {
        // The user comes from the local FirebaseAuth; the Firebase client instead attaches the
        // signed-in user's ID token to the request.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return Tasks.forException(new FirebaseFunctionsException("The function must be called while authenticated.", FirebaseFunctionsException.Code.UNAUTHENTICATED));
        }
        Map<?, ?> args = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String uid = user.getUid();
        Object conversation = args.get("conversationId");
        switch (name) {
            case "createInvite": {
                if (!(conversation instanceof String) || !isMember(db, (String) conversation, uid)) {
                    return denied();
                }
                String token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                Map<String, Object> invite = new HashMap<>();
                invite.put("conversationId", conversation);
                invite.put("createdBy", uid);
                invite.put("createdAt", Timestamp.now());
                db.collection("invites").document(token).set(invite);
                Map<String, Object> result = new HashMap<>();
                result.put("token", token);
                result.put("deepLink", "https://playlinks.example/football/join/" + token);
                return Tasks.forResult(new HttpsCallableResult(result));
            }
            case "joinConversation": {
                Object token = args.get("token");
                DocumentSnapshot invite = token instanceof String ? db.collection("invites").document((String) token).get().getResult() : null;
                if (invite == null || !invite.exists()) {
                    return Tasks.forException(new FirebaseFunctionsException("Invite not found.", FirebaseFunctionsException.Code.NOT_FOUND));
                }
                String id = invite.getString("conversationId");
                addMember(db, id, user);
                Map<String, Object> result = new HashMap<>();
                result.put("conversationId", id);
                return Tasks.forResult(new HttpsCallableResult(result));
            }
            case "leaveConversation": {
                if (!(conversation instanceof String) || !isMember(db, (String) conversation, uid)) {
                    return denied();
                }
                db.collection("conversations").document((String) conversation).collection("members").document(uid).delete();
                db.collection("users").document(uid).collection("conversations").document((String) conversation).delete();
                return Tasks.forResult(new HttpsCallableResult(new HashMap<>()));
            }
            case "deleteConversation": {
                if (!(conversation instanceof String) || !isMember(db, (String) conversation, uid)) {
                    return denied();
                }
                DocumentReference ref = db.collection("conversations").document((String) conversation);
                QuerySnapshot members = ref.collection("members").get().getResult();
                for (DocumentSnapshot member : members) {
                    db.collection("users").document(member.getId()).collection("conversations").document(ref.getId()).delete();
                    member.getReference().delete();
                }
                for (DocumentSnapshot message : ref.collection("messages").get().getResult()) {
                    message.getReference().delete();
                }
                ref.delete();
                return Tasks.forResult(new HttpsCallableResult(new HashMap<>()));
            }
            default:
                return Tasks.forException(new FirebaseFunctionsException("Function not found: " + name, FirebaseFunctionsException.Code.NOT_FOUND));
        }
    }

    private static Task<HttpsCallableResult> denied() {
        return Tasks.forException(new FirebaseFunctionsException("Not a member of this conversation.", FirebaseFunctionsException.Code.PERMISSION_DENIED));
    }

    private static boolean isMember(FirebaseFirestore db, String conversationId, String uid) {
        return db.collection("conversations").document(conversationId).collection("members").document(uid).get().getResult().exists();
    }

    private static void addMember(FirebaseFirestore db, String conversationId, FirebaseUser user) {
        Map<String, Object> member = new HashMap<>();
        member.put("uid", user.getUid());
        member.put("joinedAt", Timestamp.now());
        db.collection("conversations").document(conversationId).collection("members").document(user.getUid()).set(member);
        Map<String, Object> link = new HashMap<>();
        DocumentSnapshot conversation = db.collection("conversations").document(conversationId).get().getResult();
        link.put("conversationId", conversationId);
        link.put("title", conversation.getString("title"));
        link.put("type", conversation.getString("type"));
        link.put("updatedAt", Timestamp.now());
        link.put("joinedAt", Timestamp.now());
        db.collection("users").document(user.getUid()).collection("conversations").document(conversationId).set(link);
    }
}
