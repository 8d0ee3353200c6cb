/*
 * Dialog fragment for adding a new position or editing an existing one, the mode being chosen by
 * whether its arguments carry an id. Once the view exists, it wires up the name input watcher, the
 * save button handler and a presenter backed by a position repository. When editing, it asks that
 * repository to load the position on its executor and routes the result back through the
 * presenter. The presenter's links to the fragment are set in onViewCreated and cleared in
 * onDestroyView.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Position;

public class AddPositionDialog extends BaseDialogFragment implements FragmentCallbacks {
    public AddPositionPresenter presenter = new AddPositionPresenter();
    public EditText nameInput;

    public final PositionNameWatcher textWatcher = new PositionNameWatcher(this, 0);

    /**
     * Editing stores the position's id and order, while adding stores only the count passed in,
     * which is ignored when a position is given; the sport is stored in both cases.
     */
    public static AddPositionDialog newInstance(Position position, int count, int sport) {
        Bundle args = new Bundle();
        if(position != null) {
            args.putInt("id", position.getId());
            args.putInt("order", position.getPosOrder());
            args.putInt("sport", sport);
        }
        else {
            args.putInt("count", count);
            args.putInt("sport", sport);
        }
        AddPositionDialog fragment = new AddPositionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_add_new_position, new FrameLayout(requireContext()));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the presenter's references means it no longer holds this fragment once the view
        // is gone; onViewCreated sets them again.
        presenter.callbacks = null;
        presenter.content = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        // If the dialog or its window is null, the size is left unchanged.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attrs = window.getAttributes();
                // Tablets get a fixed dialog width from resources, while other devices use -1
                // (MATCH_PARENT) to span the screen; a height of -2 is WRAP_CONTENT.
                if (this.getResources().getBoolean(R.bool.isTablet)) {
                    attrs.width = this.getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
                } else {
                    attrs.width = -1;
                }
                attrs.height = -2;
                window.setAttributes(attrs);
            }
        }
    }

    /**
     * The title reads edit or add depending on whether an id argument exists, and the same test
     * decides below whether an existing position is loaded.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((Toolbar)view.findViewById(R.id.toolbar)).setTitle(
                this.getArguments() != null && this.getArguments().containsKey("id") ? R.string.editPosition : R.string.add_new_position);
        nameInput = (EditText) view.findViewById(R.id.etNewPositionName);
        this.nameInput.addTextChangedListener(textWatcher);
        view.findViewById(R.id.btnAddNewPosition).setOnClickListener(new ViewClickHandler(this, 1));
        // The presenter is wired to this fragment and given its repository before any load starts.
        presenter.callbacks = this;
        presenter.content = this;
        presenter.repository = new PositionRepository(App.instance.databaseHelper, new RepositoryExecutor());
        if (this.getArguments() != null && this.getArguments().containsKey("id")) {
            // The id falls back to -1 if it cannot be read, although this branch only runs when
            // the key is present.
            int id = this.getArguments() != null ? this.getArguments().getInt("id", -1) : -1;
            // Load the position being edited through the presenter's repository
            PositionRepository repository = (PositionRepository) presenter.repository;
            PresenterResultHandler handler = new PresenterResultHandler(presenter, 3);
            repository.executor.execute(new RepositoryCall(repository, id, 6), handler);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View view = this.requireActivity().getLayoutInflater().inflate(R.layout.fragment_add_new_position, new FrameLayout(this.requireContext()));
        Dialog dialog = new Dialog(this.requireActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no system title bar and the
        // layout's toolbar shows the title instead.
        dialog.requestWindowFeature(1);
        dialog.setContentView(view);
        return dialog;
    }
}
