/*
 * Looks up one text message row's views once, when the holder is created, so binding does not
 * search the layout again. It also keeps the ChatAdapter that created it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

/** A text message row (row_chat_message). */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final ChatAdapter adapter;
    public final View messageContainer;
    public final TextView messageText;
    public final TextView senderName;

    public MessageViewHolder(ChatAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.messageContainer = itemView.findViewById(R.id.messageContainer);
        this.messageText = itemView.findViewById(R.id.tvMessageText);
        this.senderName = itemView.findViewById(R.id.tvSenderName);
    }
}
