/*
 * RecyclerView adapter that lists five player display styles, identified as 0 to 4. Each row
 * previews its style by setting the number text and the alpha of the number and name views. Rows
 * other than selectedPosition are drawn at half opacity. Clicks go through a ClickDispatcher that
 * receives the holder and the clickListener in place when the row's view is created.
 */
package unnamed;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.coachboard.R;

import java.util.Arrays;
import java.util.List;

public final class PlayerNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PlayerStyleListener clickListener;
    /**
     * Style ids shown in order. Because the list is 0 to 4, each style's id equals its adapter
     * position.
     */
    public final List<Integer> positions = Arrays.asList(0, 1, 2, 3, 4);
    /**
     * Compared with each row's style id at bind time; a value outside 0 to 4 leaves every row
     * dimmed.
     */
    public int selectedPosition;

    public PlayerNumberAdapter(int currentPosition) {
        this.selectedPosition = currentPosition;
    }

    @Override
    public final int getItemCount() {
        return this.positions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        PlayerViewHolder holder1 = (PlayerViewHolder) holder;
        int num = positions.get(pos);
        // Example: with selectedPosition 2, the row for style 2 gets alpha 1.0 and the other four
        // rows get 0.5.
        boolean playerNumberVisible = (this.selectedPosition == positions.get(pos));
        // Styles 0 and 1 show the name view, while 2 and 3 hide it. Styles 0 and 2 show the number
        // text 1, and 1 and 3 show GK. Style 4 hides both views and leaves whatever text the
        // recycled view already had.
        switch (num) {
            case 0: {
                holder1.numberView.setText("1");
                holder1.numberView.setAlpha(1.0F);
                holder1.nameView.setAlpha(1.0F);
                break;
            }
            case 1: {
                holder1.numberView.setText("GK");
                holder1.numberView.setAlpha(1.0F);
                holder1.nameView.setAlpha(1.0F);
                break;
            }
            case 2: {
                holder1.numberView.setText("1");
                holder1.numberView.setAlpha(1.0F);
                holder1.nameView.setAlpha(0.0F);
                break;
            }
            case 3: {
                holder1.numberView.setText("GK");
                holder1.numberView.setAlpha(1.0F);
                holder1.nameView.setAlpha(0.0F);
                break;
            }
            case 4: {
                holder1.numberView.setAlpha(0.0F);
                holder1.nameView.setAlpha(0.0F);
                break;
            }
        }
        holder1.container.setAlpha(playerNumberVisible ? 1.0F : 0.5F);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_player_style, parent, false);
        // The listener is read once, at creation, so assigning clickListener later affects only
        // holders created afterwards.
        PlayerStyleListener listener = this.clickListener;
        PlayerViewHolder holder = new PlayerViewHolder(view);
        // The inflated root must be a LinearLayout, or the cast throws.
        holder.container = (LinearLayout) view;
        holder.numberView = (TextView) view.findViewById(R.id.psPlayerNumber);
        holder.nameView = (TextView) view.findViewById(R.id.psPlayerName);
        view.setOnClickListener(new ClickDispatcher(15, holder, listener));
        return holder;
    }
}
