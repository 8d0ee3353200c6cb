package unnamed;

/** Sets the minutes picked in the dropdown on the drill and refreshes the editor. */
public final class DrillSelectionListener {
    public final DelegateAdapter adapter;
    public final Drill drill;
    public final DrillViewHolder holder;

    public DrillSelectionListener(DelegateAdapter adapter, Drill drill, DrillViewHolder holder) {
        this.adapter = adapter;
        this.drill = drill;
        this.holder = holder;
    }

    public final void onSelected(int minutes) {
        this.drill.minutes = minutes;
        this.adapter.host.dropdownPopup = null;
        this.adapter.host.notifyDrillsChanged();
    }
}
