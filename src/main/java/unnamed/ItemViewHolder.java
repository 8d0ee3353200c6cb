/*
 * List row holder whose layout is chosen by viewType: type 0 shows a Folder in a checkbox, and
 * every other type shows a Team's shape, color, optional image and name.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.data.models.Team;
import com.ralsarex.coachboard.ui.widget.PlayerView;

public final class ItemViewHolder extends BindableHolder
{
    public final int viewType;
    /**
     * Type 0 stores the bound Folder here; other types instead read this field as the TextView for
     * the team name, so it must already hold one.
     */
    public Object boundItem;
    /**
     * Must be set before bind is called: a CheckBox for type 0, a PlayerView for any other type.
     */
    public View boundView;
    
    public ItemViewHolder(final View view, final int viewType) {
        super(view);
        this.viewType = viewType;
    }
    
    @Override
    public final void bind(final Object boundItem) {
        switch (this.viewType) {
            case 0: {
                final Folder folder = (Folder)boundItem;
                this.boundItem = folder;
                final CheckBox checkBox = (CheckBox)this.boundView;
                checkBox.setText(folder.getName());
                // The box is checked only when selectionState is exactly 1; any other value shows
                // it unchecked.
                checkBox.setChecked(folder.selectionState == 1);
                break;
            }
            default: {
                final Team team;
                // Shape and color are set in both branches; the player image is set only when the
                // team has one.
                if ((team = (Team)boundItem).getImage() != null) {
                    ((PlayerView)this.boundView).setHiddenShape(team.getShape(), team.getColor());
                    ((PlayerView)this.boundView).setPlayerImage(team.getImage());
                }
                else {
                    ((PlayerView)this.boundView).setHiddenShape(team.getShape(), team.getColor());
                }
                // for this view type the second slot holds the name label
                if (team.getName() != null) {
                    ((TextView)this.boundItem).setText(team.getName());
                    break;
                }
                break;
            }
        }
    }
}
