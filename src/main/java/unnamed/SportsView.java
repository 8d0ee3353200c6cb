package unnamed;

import android.widget.TextView;

/** The sport picker of a new board: its menu click (TaskDispatcher kind 5) updates these. */
public final class SportsView {
    public final SportSelection selection = new SportSelection();
    public TextView sportLabel;
    public PositionPicker positionPicker = new PositionPicker();
    public FieldTypeAdapter patternPicker;
}
