/*
 * Keeps the full play list and a filtered copy. setItems replaces the full list and reruns the
 * current search, and filter rebuilds the shown list and updates the picker's empty notice. Row
 * positions always index the shown list, so it changes only inside filter, which then calls
 * notifyDataSetChanged. Binding loads each row's thumbnail from app storage and makes a tap return
 * the play's id to whoever opened the picker.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Board;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The plays of the play picker, filtered by the search text; a tap picks the play: its id is sent
 * as the picker's result (result_play_id) and the picker closes.
 */
public final class PlayAdapter extends RecyclerView.Adapter<PlayAdapter.Holder> {
    public final Context context;
    public final PlayPickerFragment picker;
    public List<Board> all = new ArrayList<>();
    public List<Board> shown = new ArrayList<>();
    public String query = "";

    public PlayAdapter(Context context, PlayPickerFragment picker) {
        this.context = context;
        this.picker = picker;
    }

    public final void setItems(List items) {
        // Copies the given list so later changes to the caller's list don't reach the adapter; the
        // cast expects every element to be a Board.
        this.all = new ArrayList<>((List<Board>) items);
        // Reapplies the last search text so reloading the plays keeps the user's filter.
        filter(this.query);
    }

    public final void filter(String text) {
        // Null counts as empty, and the text is trimmed and lower-cased once so matching ignores
        // case, e.g. "  Corner " becomes "corner" and matches "Short corner".
        this.query = text == null ? "" : text.trim().toLowerCase();
        this.shown = new ArrayList<>();
        for (Board board : this.all) {
            // An empty query keeps every play; while a query is set, plays with a null name are
            // hidden.
            if (this.query.isEmpty() || (board.getName() != null && board.getName().toLowerCase().contains(this.query))) {
                this.shown.add(board);
            }
        }
        notifyDataSetChanged();
        // The empty notice is updated only while the picker has a view, because filter can run
        // when no view exists.
        if (this.picker.getView() != null) {
            this.picker.setEmptyVisible(this.shown.isEmpty());
        }
    }

    @Override
    public final int getItemCount() {
        return this.shown.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_play_picker, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Board board = this.shown.get(position);
        holder.name.setText(board.getName());
        // Thumbnails are looked up by board id under the app's files directory, e.g. board 42 maps
        // to images/42.jpg.
        File image = new File(this.context.getFilesDir(), "images/" + board.getId() + ".jpg");
        if (image.exists()) {
            Glide.with(holder.thumbnail).load(image).into(holder.thumbnail);
        } else {
            // Clearing cancels any pending Glide load on the recycled view, so an older play's
            // thumbnail cannot replace the placeholder later.
            Glide.with(holder.thumbnail).clear(holder.thumbnail);
            holder.thumbnail.setImageResource(R.drawable.fields);
        }
        holder.itemView.setOnClickListener(v -> {
            PlayPickerFragment picker = this.picker;
            Bundle args = picker.getArguments();
            // The result goes to the request key from the picker's arguments, with
            // play_picker_request used when there are no arguments or no key.
            String requestKey = args == null ? "play_picker_request" : args.getString("requestKey", "play_picker_request");
            Bundle result = new Bundle();
            result.putInt("result_play_id", board.getId());
            picker.getParentFragmentManager().setFragmentResult(requestKey, result);
            picker.dismiss();
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.ivPlayThumbnail);
            this.name = itemView.findViewById(R.id.tvPlayName);
        }
    }
}
