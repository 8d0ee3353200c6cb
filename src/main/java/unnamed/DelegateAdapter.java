/*
 * A RecyclerView adapter over the host's trainingModel.drills list. It reads the list on every
 * count and bind, so the list must change before the adapter is notified. Each row shows a
 * numbered title and the minutes, and its two buttons are disabled when the host is read-only.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

/**
 * The drills of the training session editor: name, minutes (a dropdown) and a menu per drill;
 * rows are dragged to reorder.
 */
public final class DelegateAdapter extends RecyclerView.Adapter<DrillViewHolder> {
    public final TrainingDetailView host;

    public DelegateAdapter(TrainingDetailView host) {
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return this.host.trainingModel.drills.size();
    }

    @Override
    public final DrillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrillViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_edit_drill, parent, false));
    }

    @Override
    public final void onBindViewHolder(DrillViewHolder holder, int position) {
        TrainingDetailView host = this.host;
        Drill drill = host.trainingModel.drills.get(position);
        // Numbering is 1-based. Position 0 with a drill named Warmup shows "1. Warmup", and a
        // drill whose play is gone shows the training_missing text instead of its name.
        holder.title.setText(new StringBuilder().append(position + 1).append(". ")
                .append(drill.available ? drill.name : host.getContext().getString(R.string.training_missing)).toString());
        holder.duration.setText(host.getContext().getString(R.string.training_minutes, Integer.valueOf(drill.minutes)));
        holder.duration.setEnabled(!host.readOnly);
        // Listeners are set on every bind because recycled holders would otherwise keep the
        // previous drill's listeners.
        holder.duration.setOnClickListener(new ItemMenuClickListener(4, this, drill, holder));
        holder.menuButton.setEnabled(!host.readOnly);
        holder.menuButton.setOnClickListener(v -> TrainingDetailView.showDrillMenu(host, v, drill));
    }
}
