/*
 * Dialog that shows a fixed list of team player counts for selection. onViewCreated sets the
 * toolbar title, fills a NumberAdapter, attaches a CredentialTask as its click listener and
 * installs divider decoration before setting the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

public class PlayerCountFragment extends BaseDialogFragment2 implements PickerScreen {
    public TeamContext contextHolder = new TeamContext();
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        return inflater.inflate(R.layout.layout_fragment_select_team_player_count, container, false);
    }

    // Lists the selectable player counts, from 11 down to 0.
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        ((Toolbar) view.findViewById(R.id.tpc_toolbar)).setTitle(this.getResources().getString(R.string.playersCount));
        // The recycler field is assigned here and stays null until onViewCreated runs.
        this.recyclerView = view.findViewById(R.id.tpc_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // NumberAdapter holds the count items and the click listener assigned below.
        final NumberAdapter numberAdapter = new NumberAdapter(1);
        numberAdapter.addItem(11);
        numberAdapter.addItem(10);
        numberAdapter.addItem(9);
        numberAdapter.addItem(8);
        numberAdapter.addItem(7);
        numberAdapter.addItem(6);
        numberAdapter.addItem(5);
        numberAdapter.addItem(4);
        numberAdapter.addItem(3);
        numberAdapter.addItem(2);
        numberAdapter.addItem(1);
        numberAdapter.addItem(0);
        // The listener is assigned before setAdapter, so it is in place when the list first shows
        // its rows.
        numberAdapter.itemClickListener = new CredentialTask(this, 9);
        this.recyclerView.addItemDecoration(new DividerDecoration(this.getActivity()));
        this.recyclerView.setAdapter(numberAdapter);
    }
}
