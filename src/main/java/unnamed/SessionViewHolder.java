/*
 * Looks up the row's title, summary and options button once, when the holder is created, so
 * rebinding a recycled row reuses these views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

/** A row of the training sessions list (item_training_session). */
public final class SessionViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView summary;
    public final View optionsButton;

    public SessionViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.trainingSessionTitle);
        this.summary = itemView.findViewById(R.id.trainingSessionSummary);
        this.optionsButton = itemView.findViewById(R.id.trainingSessionOptions);
    }
}
