/*
 * Recycler view holder with player, name, number and position views and a container; bind casts
 * the bound object to Player.
 */
package unnamed;

import android.widget.LinearLayout;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.ui.widget.PlayerView;

public final class PlayerViewHolder extends BindableHolder {
    public PlayerView playerView;
    public TextView nameView;
    public TextView numberView;
    public TextView positionView;
    public LinearLayout container;

    public PlayerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Object object) {
        Player player = (Player) object;
    }
}
