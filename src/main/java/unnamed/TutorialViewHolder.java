package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The intro row of the training sessions list (training_sessions_tutorial). */
public final class TutorialViewHolder extends RecyclerView.ViewHolder {
    public TutorialViewHolder(View itemView) {
        super(itemView);
    }
}
