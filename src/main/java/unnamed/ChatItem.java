package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Date;

/**
 * One message of a conversation (conversations/<id>/messages/<mid>): a text, or an "exercise"
 * (a shared play: title and the path of its shared board); its sender and time.
 */
public final class ChatItem {
    public final String id;
    public final String type;
    public final String senderId;
    public final String text;
    public final String title;
    public final String shareId;
    public final Date timestamp;
    public final String status;
    public final ChatAttachment attachment;

    public ChatItem(String id, String type, String senderId, String text, String title, String shareId, Date timestamp, String status) {
        this.id = id;
        this.type = type == null ? "text" : type;
        this.senderId = senderId == null ? "" : senderId;
        this.text = text;
        this.title = title;
        this.shareId = shareId;
        this.timestamp = timestamp;
        this.status = status;
        this.attachment = null;
    }

    public static ChatItem from(DocumentSnapshot doc) {
        return new ChatItem(doc.getId(), doc.getString("type"), doc.getString("senderId"), doc.getString("text"),
                doc.getString("title"), doc.getString("shareId"), doc.getDate("createdAt"), doc.getString("status"));
    }
}
