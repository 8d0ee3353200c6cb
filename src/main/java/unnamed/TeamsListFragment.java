package unnamed;

/**
 * The teams list screen: its rows, into which an undone team delete (RestoreClickListener kind 1)
 * puts the restored team back.
 */
public class TeamsListFragment extends BaseFragment {
    public PositionAdapter adapter;
}
