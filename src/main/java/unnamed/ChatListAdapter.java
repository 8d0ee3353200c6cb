/*
 * Shows the messenger's conversations in a RecyclerView. submit replaces the whole list and
 * redraws it. Each row shows a title taken from the conversation's tokenType field, with a default
 * string when it is blank, and the last message from its issuer field, hidden when empty. Taps on
 * the row or on its menu go to the listener with that conversation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

import java.util.ArrayList;
import java.util.List;

/** The messenger's conversations: title and last message per row. */
public final class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.Holder> {
    public final IndexedListener listener;
    /**
     * Never null: submit replaces a null list with an empty one.
     */
    public List<TokenRecord> conversations = new ArrayList<>();

    public ChatListAdapter(IndexedListener listener) {
        this.listener = listener;
    }

    public final void submit(List<TokenRecord> conversations) {
        this.conversations = conversations == null ? new ArrayList<>() : conversations;
        // Redraws every row, with no per-item diffing.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.conversations.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_conversation, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        TokenRecord conversation = this.conversations.get(position);
        String title = conversation.tokenType;
        // A null, empty or whitespace-only title shows the default group title.
        holder.title.setText(title == null || title.trim().isEmpty()
                ? holder.itemView.getContext().getString(R.string.group_default_title) : title);
        String last = conversation.issuer;
        holder.lastMessage.setText(last == null ? "" : last);
        // With no last message the line takes no space (GONE, not INVISIBLE).
        holder.lastMessage.setVisibility(last == null || last.isEmpty() ? View.GONE : View.VISIBLE);
        // Listeners are set on each bind, so a recycled row reports the conversation now bound to
        // it rather than an earlier one.
        holder.itemView.setOnClickListener(v -> this.listener.onOpen(conversation));
        holder.menuButton.setOnClickListener(v -> this.listener.onMenu(v, conversation));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView lastMessage;
        public final View menuButton;

        public Holder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tvConversationTitle);
            this.lastMessage = itemView.findViewById(R.id.tvConversationLastMessage);
            this.menuButton = itemView.findViewById(R.id.ivConversationMenu);
        }
    }
}
