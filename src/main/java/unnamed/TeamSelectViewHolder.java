/*
 * Applies a team-selection click. The position sets either the item's shape index or its color
 * index, and the item refreshes. With a dialog attached, the pair goes into the dialog's team
 * config, is saved under team A or B keys, and is announced by a TeamSelectedEvent on the default
 * EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.BaseBundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.RadioButton;

import com.ralsarex.coachboard.ui.widget.PlayerView;

public final class TeamSelectViewHolder extends RecyclerView.ViewHolder {
    public TeamSelectItem item;
    public RadioButton radioButton;
    public TeamSelectDialog dialog;
    public PlayerView playerView;

    public TeamSelectViewHolder(View view) {
        super(view);
    }

    public final void bind(int position, TeamSelectItem item) {
        // Positions 0 through shapes.size() pick a shape, one slot more than there are shapes;
        // later positions pick colors. With 3 shapes, position 2 sets shapeIndex 2 and position 6
        // sets colorIndex 6 - 3 - 1 = 2.
        if (position < item.shapes.size() + 1) {
            item.shapeIndex = position;
        } else {
            item.colorIndex = position - item.shapes.size() - 1;
        }
        item.refresh();
        TeamSelectDialog dialog = this.dialog;
        if (dialog != null) {
            int newShapeindex = item.shapeIndex;
            int newColorIndex = item.colorIndex;
            BaseBundle arguments = dialog.getArguments();
            // A missing arguments bundle or a missing id key counts as team 1.
            if ((arguments != null ? arguments.getInt("TC_SELECT_TEAM_ID", 1) : 1) == 1) {
                dialog.teamConfig.firstTeamShape = newShapeindex;
                CommonUtils.putToHawk(newShapeindex, "TEAM_A_SHAPE");
                dialog.teamConfig.firstTeamColor = newColorIndex;
                CommonUtils.putToHawk(newColorIndex, "TEAM_A_COLOR");
            } else {
                BaseBundle arguments2 = dialog.getArguments();
                if ((arguments2 != null ? arguments2.getInt("TC_SELECT_TEAM_ID", 1) : 1) == 2) {
                    dialog.teamConfig.secondTeamShape = newShapeindex;
                    CommonUtils.putToHawk(newShapeindex, "TEAM_B_SHAPE");
                    dialog.teamConfig.secondTeamColor = newColorIndex;
                    CommonUtils.putToHawk(newColorIndex, "TEAM_B_COLOR");
                }
            }
            BaseBundle arguments3 = dialog.getArguments();
            // The event is posted for any team id, including ids other than 1 or 2, for which no
            // config was saved.
            EventBus.getDefault().post(new TeamSelectedEvent(arguments3 != null ? arguments3.getInt("TC_SELECT_TEAM_ID", 1) : 1, newShapeindex, newColorIndex));
        }
    }
}
