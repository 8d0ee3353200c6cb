/*
 * Renders a list of ChatItem objects as chat rows of two kinds: exercise shares and plain text
 * messages. getItemViewType picks the kind from the item's type string, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills that holder. Binding reads
 * selectedUserId to decide whether a row comes from the current user, which sets bubble placement,
 * background and text color. It reads userNames to label other senders. Both fields are read at
 * bind time, so changing them affects only rows bound afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsarex.coachboard.R;

import java.util.Collections;
import java.util.Map;

public final class ChatAdapter extends androidx.recyclerview.widget.ListAdapter<Object, androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    /**
     * One item-diffing callback, shared by every adapter instance and handed to the ListAdapter
     * superclass.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(0);
    public final DataHolder clickHandler;
    public String selectedUserId;
    /**
     * Maps a sender id to an AccountInfo. It starts empty, so every lookup returns null and other
     * senders show the unknown-user label until a map is assigned.
     */
    public Map userNames;

    public ChatAdapter(DataHolder chatHandler) {
        super(DIFF_CALLBACK);
        this.userNames = Collections.emptyMap();
        this.clickHandler = chatHandler;
    }

    @Override
    public final int getItemViewType(int position) {
        ChatItem chatItem = (ChatItem) getItem(position);
        // Type 1 selects the exercise row and 0 the text row; calling equals on the constant also
        // turns a null type into 0.
        return "exercise".equals(chatItem.type) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        String displayName = null;
        ChatItem item = (ChatItem) getItem(position);
        // Branches on the holder class rather than the view type; a holder of neither class is
        // left untouched.
        boolean isExercise = viewHolder instanceof ExerciseViewHolder;
        if (isExercise) {
            ExerciseViewHolder exerciseViewHolder = (ExerciseViewHolder) viewHolder;
            // State is read through the holder's adapter reference, which onCreateViewHolder sets
            // to this adapter.
            ChatAdapter adapter = exerciseViewHolder.adapter;
            View view = exerciseViewHolder.itemView;
            // Calling equals on senderId needs a non-null sender id; a null selectedUserId makes
            // every row count as from another user.
            boolean fromCurrentUser = item.senderId.equals(adapter.selectedUserId);
            View bubbleContainer = exerciseViewHolder.messageContainer;
            ViewGroup.LayoutParams layoutParams = bubbleContainer.getLayoutParams();
            // Gravity changes only when the container's params are FrameLayout params; otherwise
            // placement stays as the layout file set it. Own messages get one gravity value and
            // others get the second.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                layoutParams2.gravity = fromCurrentUser
                        ? 8388613
                        : 8388611;
                bubbleContainer.setLayoutParams(layoutParams2);
            }
            String title = item.title;
            // A null, empty or whitespace-only title such as "  " falls back to the play string.
            exerciseViewHolder.titleText.setText((title == null || title.trim().isEmpty())
                    ? view.getContext().getString(R.string.play)
                    : title);
            exerciseViewHolder.bubbleView.setBackgroundResource(fromCurrentUser
                    ? R.drawable.bg_chat_message_me
                    : R.drawable.bg_chat_message_other);
            // One color tints both the title and the icon, so they match the bubble.
            int color = view.getContext().getColor(
                    fromCurrentUser
                    ? R.color.app_gray1
                    : R.color.black);
            exerciseViewHolder.titleText.setTextColor(color);
            exerciseViewHolder.iconView.setColorFilter(color);
            // Both branches set visibility explicitly because a recycled holder keeps whatever the
            // previous row left.
            if (fromCurrentUser) {
                exerciseViewHolder.senderName.setText(null);
                exerciseViewHolder.senderName.setVisibility(View.GONE);
                exerciseViewHolder.senderView.setVisibility(View.GONE);
            } else {
                // A missing map entry and a null name both end in the unknown_user string.
                AccountInfo userInfo = (AccountInfo) adapter.userNames.get(item.senderId);
                TextView textView = exerciseViewHolder.senderName;
                if (userInfo != null) {
                    displayName = userInfo.name;
                }
                if (displayName == null) {
                    displayName = view.getContext().getString(R.string.unknown_user);
                }
                textView.setText(displayName);
                exerciseViewHolder.senderName.setVisibility(View.VISIBLE);
                exerciseViewHolder.senderView.setVisibility(View.VISIBLE);
            }
            // Listeners are replaced on each bind so they capture this row's item rather than one
            // from a recycled row.
            exerciseViewHolder.primaryButton.setOnClickListener(v -> ComponentContainer2.openSharedPlay(v, item));
            exerciseViewHolder.secondaryButton.setOnClickListener(new ViewClickHandler(exerciseViewHolder, item));
        } else if (viewHolder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
            ChatAdapter adapter2 = messageViewHolder.adapter;
            View view2 = messageViewHolder.itemView;
            boolean fromCurrentUser = item.senderId.equals(adapter2.selectedUserId);
            View bubbleContainer2 = messageViewHolder.messageContainer;
            ViewGroup.LayoutParams layoutParams3 = bubbleContainer2.getLayoutParams();
            if (layoutParams3 instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) layoutParams3;
                layoutParams4.gravity = fromCurrentUser
                        ? 8388613
                        : 8388611;
                bubbleContainer2.setLayoutParams(layoutParams4);
            }
            String text = item.text;
            // Null text is normalized to an empty string before display.
            if (text == null) {
                text = "";
            }
            messageViewHolder.messageText.setText(text);
            messageViewHolder.messageText.setBackgroundResource(fromCurrentUser
                    ? R.drawable.bg_chat_message_me
                    : R.drawable.bg_chat_message_other);
            messageViewHolder.messageText.setTextColor(view2.getContext().getColor(
                    fromCurrentUser
                    ? R.color.app_gray1
                    : R.color.black));
            // Own messages hide the name and return early; this row type has no separate sender
            // view to hide.
            if (fromCurrentUser) {
                messageViewHolder.senderName.setText(null);
                messageViewHolder.senderName.setVisibility(View.GONE);
                return;
            }
            AccountInfo userInfo2 = (AccountInfo) adapter2.userNames.get(item.senderId);
            TextView textView2 = messageViewHolder.senderName;
            if (userInfo2 != null) {
                displayName = userInfo2.name;
            } else {
                displayName = null;
            }
            if (displayName == null) {
                displayName = view2.getContext()
                        .getString(R.string.unknown_user);
            }
            textView2.setText(displayName);
            messageViewHolder.senderName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // Only view type 1 gets the exercise layout; every other value, including 0, gets the
        // text-message layout. Rows are inflated with attachToRoot false because RecyclerView
        // attaches them itself.
        if (viewType == 1) {
            view = from.inflate(R.layout.row_chat_exercise_message, recyclerView, false);
            return new ExerciseViewHolder(this, view);
        } else {
            view = from.inflate(R.layout.row_chat_message, recyclerView, false);
            return new MessageViewHolder(this, view);
        }
    }
}
