/*
 * Shows a dialog that saves a new board or edits an existing one, collecting a name, notes,
 * points, progressions and at least one folder. onCreate attaches the presenter, and onCreateView
 * inflates and binds the layout. onActivityCreated sets up the toolbar, prefills fields from
 * shared-board arguments, and either requests folders or redraws the folder labels. When
 * onFoldersLoaded arrives it stores the list, then loads the board in edit mode or preselects the
 * first folder; onBoardLoaded then fills the fields and marks the board's folders. Folder
 * selection lives on each Folder's stateOn flag in the shared folders list, which the selection
 * screen updates through onFolderSelectionChanged and onFolderAdded. The OK action validates the
 * input, leaves the screen, then asks the presenter to update or save.
 */
package com.ralsarex.coachboard.ui.main_board;

import listeners.SettingsChangeListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.data.models.FolderEntry;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.saved_boards.FoldersSelectionFragment;

import java.util.ArrayList;
import java.util.List;

import mvp.BoardDialogPresenter;
import mvp.BoardDialogView;
import mvp.SettingsDialogHost;

public class SaveEditBoardDialogFragment extends DialogFragment implements SettingsChangeListener, BoardDialogView {

    @BindView(R.id.etPlayName)
    public EditText etPlayName;

    @BindView(R.id.etDesc) public EditText etDesc;

    @BindView(R.id.etPoints) public EditText etPoints;

    @BindView(R.id.etProgressions) public EditText etProgressions;

    @BindView(R.id.ivAddToFolderArrowRight) public ImageView ivAddToFolderArrowRight;
    @BindView(R.id.tvFolderName) TextView tvFolderName;
    @BindView(R.id.tvPlayFolders) public TextView tvFolders;

    @BindView(R.id.saveBoardToolBar)
    Toolbar saveBoardToolbar;

    @BindView(R.id.rlAddToFolder)
    RelativeLayout rlAddToFolder;

    /**
     * Created with the fragment, attached in onCreate and detached in onDestroy, so it outlives
     * view rebuilds.
     */
    BoardDialogPresenter presenter = new BoardDialogPresenter();

    /**
     * Raw list of Folder objects that is null until onFoldersLoaded. It also holds the selection,
     * because each Folder carries its own stateOn flag, and it is reused when the view is rebuilt.
     */
    public List folders;

    Unbinder unbinder;

    /**
     * Bundle.getInt gives 0 when the key is absent, so callers check hasBoardToEdit first.
     */
    private int getBoardToEditId() {
        return getArguments().getInt("BoardToEditId");
    }

    /**
     * Counts Folder entries whose stateOn flag is set; folders must already be non-null.
     */
    private int countSelectedFolders() {
        int selectedFolders = 0;

        for(Folder item : (List<Folder>) folders) {
            if(item.isStateOn()) {
                selectedFolders++;
            }
        }

        return selectedFolders;
    }

    /**
     * Matches by id rather than by reference and updates only the first match; an unknown id
     * changes nothing.
     */
    @Override
    public void onFolderSelectionChanged(Folder folder, boolean isSelected) {
        // change the state of the checked folders data, so we know what is checked or not

        for(Folder item : (List<Folder>) folders) {
            if(item.getId() == folder.getId()) {
                item.setStateOn(isSelected);

                break;
            }
        }
    }

    /**
     * For a new board, turns on the first folder so a save has a folder by default. For example,
     * folders [A, B] give the label "(1)" and the names "- A\n"; an empty list leaves everything
     * unchanged.
     */
    public void selectDefaultFolder() {
        if(folders.size() > 0) {
            ((Folder)folders.get(0)).setStateOn(true);

            tvFolderName.setText("(" + countSelectedFolders() + ")");
            tvFolders.setText(getSelectedFolderNames());
        }
    }

    /**
     * Edit mode is signalled only by the key being present, and newInstance adds it only for ids
     * above zero.
     */
    public boolean hasBoardToEdit() {
        return getArguments() != null && getArguments().containsKey("BoardToEditId");
    }

    /**
     * Bundle.getBoolean returns false when the key is absent, so a missing flag means a non-video
     * board.
     */
    private boolean isBoardVideo() {
        return getArguments().getBoolean("BoardIsVideo");
    }

    /**
     * newInstance(7, false) opens the dialog to edit board 7, while newInstance(0, true) opens it
     * to save a new video board because id 0 is not stored.
     */
    public static SaveEditBoardDialogFragment newInstance(int boardId, boolean isVideo) {
        Bundle args = new Bundle();

        if(boardId > 0) {
            args.putInt("BoardToEditId", boardId);
        }

        args.putBoolean("BoardIsVideo", isVideo);

        SaveEditBoardDialogFragment fragment = new SaveEditBoardDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Turns on each folder whose id matches an entry's folder id and skips entries with no match.
     * The label first shows the entry count, then the count of selected folders, so duplicate
     * entries for one folder count once. For example, entries for folders 3, 3 and 5 end as "(2)".
     * An empty list leaves "(0)".
     */
    private void markFoldersOfEntries(List items) {
        tvFolderName.setText("(" + items.size() + ")");

        if(items.size() > 0) {
            String folderNames = "";

            for(Object item : items) {
                for(Folder folder : (List<Folder>) folders) {
                    if(((FolderEntry)item).getFolder().getId() == folder.getId()) {
                        folderNames += "- " + folder.getName() + "\n";

                        folder.setStateOn(true);

                        break;
                    }
                }
            }

            tvFolderName.setText("(" + countSelectedFolders() + ")");
            tvFolders.setText(getSelectedFolderNames());
        }
    }

    /**
     * Builds one "- name\n" line per selected folder in list order, or an empty string when none
     * is on.
     */
    public String getSelectedFolderNames() {
        String names = "";

        for(Folder item : (List<Folder>) folders) {
            if(item.isStateOn()) {
                names += "- " + item.getName() + "\n";
            }
        }

        return names;
    }

    /**
     * Disables the arrow only when the list is null; an empty list leaves it enabled.
     */
    private void disableArrowIfNoFolders() {
        if(this.folders == null) {
            this.ivAddToFolderArrowRight.setEnabled(false);
        }
    }

    /**
     * Appends the new folder with whatever stateOn it carries; folders must be non-null.
     */
    @Override
    public void onFolderAdded(Folder folder) {
        this.folders.add(folder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.attachView(this);
    }

    /**
     * Detaching after super keeps presenter results from reaching a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.detachView();

        FragmentActivity parentActivity = getActivity();

        // Only a host that is a SettingsDialogHost is notified.
        if(parentActivity instanceof SettingsDialogHost) {
            ((SettingsDialogHost) parentActivity).onDialogClosed();
        }
    }

    /**
     * Hides the folder row, and in edit mode loads the board directly without waiting for folders.
     */
    @Override
    public void hideFolderSelection() {
        rlAddToFolder.setVisibility(View.GONE);

        if(hasBoardToEdit()) {
            presenter.loadBoard(getBoardToEditId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The list is stored before loadBoard is requested because markFoldersOfEntries matches the
     * board's entries against it.
     */
    @Override
    public void onFoldersLoaded(List folders) {
        this.folders = folders;

        disableArrowIfNoFolders();

        if(hasBoardToEdit()) {
            presenter.loadBoard(getBoardToEditId());
        } else {
            selectDefaultFolder();
        }
    }

    @Override
    public void onBoardLoaded(Board board, List folderEntries) {
        etPlayName.setText(board.getName());
        etDesc.setText(board.getNotes());
        etPoints.setText(board.getPoints());
        etProgressions.setText(board.getProgressions());

        markFoldersOfEntries(folderEntries);
    }

    /**
     * Adds the menu whose action_ok item onOptionsItemSelected turns into a save.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.save_board_fragment_menu, menu);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * The view is inflated with no parent, and the returned Unbinder is kept for onDestroyView.
     * setHasOptionsMenu makes the menu callbacks fire.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.layout_fragment_save_board, null);

        unbinder = ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        return view;
    }

    /**
     * Unbinding clears the bound view fields, but folders and its selection state stay on the
     * fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onFoldersLoadingFailed() {
        Toast.makeText(getActivity(), R.string.folders_loading_failure_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns a plain Dialog without a title bar; DialogFragment gives it the view from
     * onCreateView as content.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    /**
     * The host must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();

        if(activity != null) {
            activity.setSupportActionBar(saveBoardToolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

            if(hasBoardToEdit()) {
                activity.getSupportActionBar().setTitle(R.string.editBoard);
            } else {
                activity.getSupportActionBar().setTitle(R.string.saveBoard);
            }
        }

        // A shared board (MainActivity.openSaveBoardFragment) opens the dialog with its fields
        // filled, to be saved as a new play.
        Bundle args = getArguments();
        // Prefills only when the SharedBoard flag is set and there is no saved state.
        if(savedInstanceState == null && args != null && args.getBoolean("SharedBoard")) {
            etPlayName.setText(args.getString("SharedBoardName"));
            etDesc.setText(args.getString("SharedBoardDesc"));
            etPoints.setText(args.getString("SharedBoardPoints"));
            etProgressions.setText(args.getString("SharedBoardProgressions"));
        }

        // A null list means folders were never fetched. Otherwise the rebuilt view's labels are
        // redrawn from the kept Folder states, so earlier selections survive.
        if(folders == null) {
            presenter.loadFolders();
        } else {
            tvFolderName.setText("(" + countSelectedFolders() + ")");
            tvFolders.setText(getSelectedFolderNames());
        }
    }

    /**
     * Does nothing until folders is loaded. It hands a new ArrayList of the same Folder entries to
     * the selection screen, and the back-stack entry lets Back return here.
     */
    @OnClick({R.id.ivAddToFolderArrowRight, R.id.tvFolderName})
    public void selectFolders() {
        if(this.folders == null) {
            return;
        }

        FoldersSelectionFragment foldersSelectionFragment = FoldersSelectionFragment
                .newInstance(new ArrayList<Folder>(this.folders));

        getParentFragmentManager().beginTransaction()
            .replace(R.id.fragmentContainer, foldersSelectionFragment, "FoldersSelection")
            .addToBackStack("FoldersSelection")
            .commit();
    }

    /**
     * The error text is ignored and a generic message is shown instead.
     */
    @Override
    public void onError(String error) {
        Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each case still falls through to super, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.action_ok:
                this.onOkBtnClicked();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The name is checked first, then the folders, and the first failure shows an error and stops.
     * isEmpty means a whitespace-only name passes.
     */
    public void onOkBtnClicked() {
        String newPlayName = etPlayName.getText().toString();

        if(newPlayName.isEmpty()) {
            etPlayName.setError(getString(R.string.field_is_invalid));

            return;
        }

        ArrayList<Folder> selectedFolders = getSelectedFolders();

        // An empty selection blocks the save, and this includes the case where folders has not
        // been loaded.
        if(selectedFolders.size() == 0) {
            tvFolders.setError(getString(R.string.field_is_invalid));

            return;
        }

        // The values are read into locals before onBackPressed, so the presenter call uses no
        // views after the screen closes.
        String desc = etDesc.getText().toString();
        String points = etPoints.getText().toString();
        String progressions = etProgressions.getText().toString();

        getActivity().onBackPressed();

        if(hasBoardToEdit()) {
            presenter.updateBoard(
                    getBoardToEditId()
                    , newPlayName
                    , desc
                    , points
                    , progressions
                    , selectedFolders
                    ,isBoardVideo()
            );
        } else {
            presenter.saveBoard(
                    newPlayName
                    , desc
                    , points
                    , progressions
                    , selectedFolders
                    , isBoardVideo()
            );
        }
    }

    /**
     * Returns a new list holding the selected Folder objects in list order, or an empty list when
     * folders is null.
     */
    private ArrayList getSelectedFolders() {
        ArrayList selectedFolders = new ArrayList();

        if(folders == null) {
            return selectedFolders;
        }

        for(Folder folder : (List<Folder>) folders) {
            if(folder.isStateOn()) {
                selectedFolders.add(folder);
            }
        }

        return selectedFolders;
    }
}
