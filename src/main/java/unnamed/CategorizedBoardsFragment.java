/*
 * A dialog fragment that swaps one child fragment in its container between a folder list and the
 * boards of a single selected folder, and keeps the selected folder across state saves.
 * onViewCreated points an EventBus subscriber at this fragment and registers it, and onDestroyView
 * clears and unregisters it, so the two calls must stay paired. showBoardsForFolder and
 * showFoldersList both replace the same container and set selectedFolder. onSaveInstanceState
 * writes that folder under "selected_folder", and onViewCreated reads it back to reopen the
 * folder.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.ui.folders.FoldersListFragment;
import com.ralsarex.coachboard.ui.saved_boards.BoardsFragment;

public class CategorizedBoardsFragment extends BaseDialogFragment implements PositionDialogListener {
    /**
     * Subscriber whose host points at this fragment only while the view exists.
     */
    public FolderEventSubscriber eventListener = new FolderEventSubscriber();
    /**
     * Null while the folder list is shown; showBoardsForFolder sets it.
     */
    public Folder selectedFolder;

    public TextView selectedFolderNameView;
    public CardView selectedFolderCard;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // A non-null root is passed, so the layout is attached to the new FrameLayout, and that
        // FrameLayout is the view returned.
        return inflater.inflate(R.layout.layout_fragment_categorized_boards_list, new FrameLayout(requireContext()));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Host is cleared so the subscriber no longer holds this fragment once its view is gone.
        eventListener.host = null;
        EventBus.getDefault().unregister(eventListener);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("selected_folder", selectedFolder);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RelativeLayout rlFragmentsContainer;

        // Host is set before registering, so the subscriber has a target as soon as events can
        // reach it.
        eventListener.host = this;

        EventBus.getDefault().register(eventListener);

        // The folder list is committed first; a restored folder below replaces it in the same
        // container.
        showFoldersList();
        selectedFolderCard = view.findViewById(R.id.cvSelectedFolderLayout);
        rlFragmentsContainer = view.findViewById(R.id.rlFragmentsContainer);
        selectedFolderNameView = view.findViewById(R.id.tvSelectedFolderName);
        ImageView ivFilterBar = view.findViewById(R.id.iv_close_selected_fiter);
        ivFilterBar.setOnClickListener(new ViewClickHandler(this, 5));
        if (savedInstanceState != null) {

            Folder folder = savedInstanceState.getParcelable("selected_folder");

            // The folder with id -2147483633 is restored only when DrillSettings.hasDefaultDrills
            // returns true; otherwise the folder list stays.
            if (folder != null && (folder.getId() != -2147483633 || DrillSettings.hasDefaultDrills(requireContext()))) {
                showBoardsForFolder(folder);
                String string = folder.getName();
                selectedFolderCard.setVisibility(View.VISIBLE);
                selectedFolderNameView.setText(string);
            }

        }
    }


    @Override
    public final Dialog onCreateDialog(Bundle saveInstanceState) {
        super.onCreateDialog(saveInstanceState);

        // The dialog inflates its own copy of the layout, separate from the view built in
        // onCreateView.
        View view = this.requireActivity().getLayoutInflater().inflate(R.layout.layout_fragment_categorized_boards_list, new FrameLayout(this.requireContext()));
        Dialog window = new Dialog(this.requireActivity());
        // Feature 1 is the no-title window feature, and it has to be requested before
        // setContentView.
        window.requestWindowFeature(1);
        window.setContentView(view);


        return window;
    }

    public final void showBoardsForFolder(Folder folder) {
        Fragment fragment;

        selectedFolder = folder;

        // The special id opens a NewFolderFragment; any other id opens a BoardsFragment with the
        // id passed under "FOLDER_ID".
        if (folder.getId() == -2147483633) {
            fragment = new NewFolderFragment();
        } else {
            int id = folder.getId();

            Bundle bundle = new Bundle();
            bundle.putInt("FOLDER_ID", id);
            fragment = new BoardsFragment();
            fragment.setArguments(bundle);

        }


        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.rlFragmentsContainer, fragment, "CategorizedBoardsList");
        // commit schedules the replacement rather than running it at once.
        transaction.commit();
    }

    public final void showFoldersList() {
        // With the selection cleared, a later state save stores null and nothing is reopened on
        // restore.
        selectedFolder = null;
        FragmentManager fragmentManager = this.getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();

        Fragment fragment = new FoldersListFragment();
        fragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.rlFragmentsContainer, fragment, "FoldersList");
        fragmentTransaction.commit();
    }
}
