package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

/**
 * The shape and colour picker of one team (argument TC_SELECT_TEAM_ID, 1 or 2, with the current
 * TC_SELECT_SHAPE and TC_SELECT_COLOR); a choice is saved through teamConfig and Hawk by
 * TeamSelectViewHolder.bind.
 */
public class TeamSelectDialog extends Fragment {
    public TeamContext teamConfig = new TeamContext();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shapes_list, container, false);
        Bundle args = getArguments();
        int shape = args != null ? args.getInt("TC_SELECT_SHAPE", 1) : 1;
        int color = args != null ? args.getInt("TC_SELECT_COLOR", 1) : 1;
        RecyclerView list = view.findViewById(R.id.rvShapesList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new TeamSelectItem(this, shape, color));
        return view;
    }
}
