package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Board;

import java.util.ArrayList;

/**
 * The built-in drills folder of the playbook: the 15 drills with their pictures; the first three
 * are open to everyone, the others need Pro (FolderListAdapter shows them locked).
 */
public final class NewFolderFragment extends BaseFragment {
    public static final int DRILL_COUNT = 15;

    public AppPreferences proStatus;
    public FolderListAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        proStatus = new AppPreferences(requireContext());
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Opened over the playbook home: covers it.
        list.setBackgroundColor(Color.WHITE);
        return list;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new FolderListAdapter(this);
        ArrayList drills = new ArrayList();
        for (int index = 0; index < DRILL_COUNT; index++) {
            Board board = new Board();
            board.setName(getString(R.string.def_drills_folder_name) + " " + (index + 1));
            drills.add(new BoardSelection(index, board));
        }
        adapter.items = drills;
        ((RecyclerView) view).setAdapter(adapter);
    }
}
