/*
 * Shows a player count in countView using the players_count string resource. The item must be an
 * Integer, and countView must be assigned before bind runs.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralsarex.coachboard.R;

public final class PlayersViewHolder extends BindableHolder {
    public TextView countView;

    public PlayersViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Object item) {
        countView.setText(itemView.getContext().getString(R.string.players_count, (Integer) item));
    }
}
