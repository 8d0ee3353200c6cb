package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

/**
 * A drill row of the training session preview (training_preview_drill) or editor
 * (training_edit_drill); a view the row's layout lacks is null.
 */
public final class DrillViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView duration;
    public final ImageView image;
    public final LinearLayout details;
    public final android.view.View menuButton;

    public DrillViewHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.trainingDrillTitle);
        this.duration = itemView.findViewById(R.id.trainingDrillDuration);
        this.image = itemView.findViewById(R.id.trainingDrillImage);
        this.details = itemView.findViewById(R.id.trainingDrillDetails);
        this.menuButton = itemView.findViewById(R.id.trainingDrillMenu);
    }
}
