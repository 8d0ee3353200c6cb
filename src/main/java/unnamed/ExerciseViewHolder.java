/*
 * Holds the views of one chat row for a shared play, looking each one up by id once in the
 * constructor so binding code can use the fields directly; adapter keeps the ChatAdapter that made
 * the holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

/** A shared play row (row_chat_exercise_message): open it on the board, or save it to a folder. */
public final class ExerciseViewHolder extends RecyclerView.ViewHolder {
    public final ChatAdapter adapter;
    public final View messageContainer;
    public final View bubbleView;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView senderName;
    public final View senderView;
    public final View primaryButton;
    public final View secondaryButton;

    public ExerciseViewHolder(ChatAdapter adapter, View itemView) {
        // Must come first: RecyclerView.ViewHolder stores itemView there.
        super(itemView);
        this.adapter = adapter;
        // findViewById returns null when the inflated layout has no view with that id, so any of
        // these fields can be null.
        this.messageContainer = itemView.findViewById(R.id.messageContainer);
        this.bubbleView = itemView.findViewById(R.id.exerciseBubble);
        this.iconView = itemView.findViewById(R.id.ivExerciseIcon);
        this.titleText = itemView.findViewById(R.id.tvExerciseTitle);
        this.senderName = itemView.findViewById(R.id.tvSenderName);
        this.senderView = itemView.findViewById(R.id.senderRow);
        this.primaryButton = itemView.findViewById(R.id.btnOpenPlay);
        this.secondaryButton = itemView.findViewById(R.id.btnSavePlay);
    }
}
