package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.storage.StorageReference;

import java.util.HashMap;
import java.util.Map;

/**
 * When a shared play's file is in the file store, posts the "exercise" message that points at it
 * (shareId = the file's path) to the conversation, then counts the share. If the message cannot
 * be written the uploaded file is removed again and the error goes to onError.
 */
public final class ShareUploadListener implements OnSuccessListener {
    public final ComponentContainer2 screen;
    public final String path;
    public final byte[] bytes;
    public final String senderUid;
    public final BoardData boardData;
    public final DocumentReference messageRef;
    public final Runnable onShared;
    public final StorageReference file;
    public final ResultConsumer onError;

    public ShareUploadListener(ComponentContainer2 screen, String path, byte[] bytes, String senderUid, BoardData boardData,
            DocumentReference messageRef, Runnable onShared, StorageReference file, ResultConsumer onError) {
        this.screen = screen;
        this.path = path;
        this.bytes = bytes;
        this.senderUid = senderUid;
        this.boardData = boardData;
        this.messageRef = messageRef;
        this.onShared = onShared;
        this.file = file;
        this.onError = onError;
    }

    @Override
    public final void onSuccess(Object snapshot) {
        Map<String, Object> message = new HashMap<>();
        message.put("type", "exercise");
        message.put("senderId", this.senderUid);
        message.put("title", this.boardData.board != null ? this.boardData.board.getName() : null);
        message.put("shareId", this.path);
        message.put("createdAt", FieldValue.serverTimestamp());
        this.messageRef.set(message)
                .addOnSuccessListener(done -> {
                    this.screen.setLoading(false);
                    this.onShared.run();
                })
                .addOnFailureListener(error -> {
                    this.file.delete();
                    this.onError.accept(error.getMessage() != null ? error.getMessage() : "Unknown error");
                });
    }
}
