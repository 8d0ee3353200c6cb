/*
 * Adapter for the team marker picker: a flat list of twenty rows made of a shape header, shapes 1
 * to 6, a colour header and colours 1 to 12. Shape rows preview each shape in the current colour,
 * and colour rows preview shape 1 in each colour. The radio is checked where a row matches
 * shapeIndex or colorIndex. Taps on a row or its radio go to a ViewClickHandler of kind 26 on the
 * holder, which also holds this adapter and the dialog, and refresh rebinds all rows.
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

/**
 * The rows of the team shape and colour picker: a shape header, the six shapes, a colour header
 * and the twelve colours. shapeIndex and colorIndex are the chosen ones; a tap on a row
 * (ViewClickHandler kind 26) sets one of them through TeamSelectViewHolder.bind.
 */
public final class TeamSelectItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TeamSelectDialog dialog;
    public final List<Integer> shapes = new ArrayList<>();
    public final List<Integer> colors = new ArrayList<>();
    public int shapeIndex;
    public int colorIndex;

    public TeamSelectItem(TeamSelectDialog dialog, int shapeIndex, int colorIndex) {
        this.dialog = dialog;
        this.shapeIndex = shapeIndex;
        this.colorIndex = colorIndex;
        for (int shape = 1; shape <= 6; shape++) {
            shapes.add(shape);
        }
        for (int color = 1; color <= 12; color++) {
            colors.add(color);
        }
    }

    /** Rebinds every row: a new colour redraws all shape previews and moves the radios. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Six shapes plus twelve colours plus two headers gives 20 rows.
        return shapes.size() + colors.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Rows 0 and 7 (shapes.size() + 1) are headers of type 0; every other row is an item of
        // type 1.
        return position == 0 || position == shapes.size() + 1 ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tactics_list_section_header, parent, false);
            // RecyclerView.ViewHolder is abstract, so the header row uses an empty anonymous
            // subclass.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_shapes_list, parent, false);
        TeamSelectViewHolder holder = new TeamSelectViewHolder(view);
        holder.item = this;
        holder.dialog = dialog;
        holder.radioButton = view.findViewById(R.id.tvShapeRadio);
        holder.playerView = view.findViewById(R.id.tvShapeImg);
        // The row and its radio each get their own handler, so a tap on either one is handled.
        view.setOnClickListener(new ViewClickHandler(holder, 26));
        holder.radioButton.setOnClickListener(new ViewClickHandler(holder, 26));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ((TextView) holder.itemView.findViewById(R.id.tvTacticsSectionHeader))
                    .setText(position == 0 ? R.string.shape : R.string.color);
            return;
        }
        TeamSelectViewHolder row = (TeamSelectViewHolder) holder;
        if (position < shapes.size() + 1) {
            int shape = shapes.get(position - 1);
            row.playerView.setHiddenShape(shape, colorIndex);
            row.radioButton.setChecked(shape == shapeIndex);
        } else {
            // Colour rows start two past the shapes, after both headers: position 8 gives
            // colors.get(0), colour 1, and position 19 gives colour 12.
            int color = colors.get(position - shapes.size() - 2);
            row.playerView.setHiddenShape(1, color);
            row.radioButton.setChecked(color == colorIndex);
        }
    }
}
