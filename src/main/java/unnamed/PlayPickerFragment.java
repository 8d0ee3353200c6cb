/*
 * Picker dialog that lists plays in a RecyclerView with text search. onViewCreated binds the
 * views, wires the toolbar, adapter and search box, then reads the saved sort mode and starts
 * PlaybookLoader with it and selectedIndex. onPlaybookLoaded, setLoading, setEmptyVisible and
 * showError switch which of the list, progress, empty and error views are shown. onDestroyView
 * closes the dialog and detaches the adapter and presenter callback, so the views bound in
 * onViewCreated must not be used after it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayPickerFragment extends BaseDialogFragment2 implements PickerScreen {
    public TextView emptyView;
    public TextView errorView;
    public AppPreferences2 preferences;
    public ProgressBar progressBar;
    public AddPositionPresenter presenter = new AddPositionPresenter();
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    public androidx.appcompat.app.AlertDialog alertDialog;
    public PlayAdapter adapter;

    /**
     * Only a default; onViewCreated replaces it with the saved sort mode before loading.
     */
    public SortOrder2 sortOrder = SortOrder2.NEWEST;
    public String folderName;
    public int selectedIndex;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        final View v = inflater.inflate(R.layout.bottom_sheet_play_picker, container, false);
        return v;
    }

    @Override
    public final void onDestroyView() {
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
            this.alertDialog = null;
        }
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
        }
        // Cleared so the presenter no longer calls back into this fragment once its views are
        // gone; it is set again in onViewCreated.
        this.presenter.callback = null;
        super.onDestroyView();
    }

    // Pick flow: toolbar -> adapter/click listeners -> search -> load plays with the saved sort mode.
    @Override
    public final void onViewCreated(final View v, final Bundle savedInstanceState) {
        this.presenter.callback = this;
        this.toolbar = v.findViewById(R.id.playPickerToolbar);
        this.recyclerView = v.findViewById(R.id.rvPlays);
        this.progressBar = v.findViewById(R.id.progress);
        this.emptyView = v.findViewById(R.id.tvEmpty);
        this.errorView = v.findViewById(R.id.tvError);
        this.toolbar.setNavigationOnClickListener(view -> dismiss());
        this.toolbar.inflateMenu(R.menu.chat_play_picker_menu);
        this.toolbar.setOnMenuItemClickListener(new PlayMenuListener(this));
        // The title argument is optional; without it the toolbar keeps whatever title it already
        // has.
        if (getArguments() != null && getArguments().containsKey("picker_title")) {
            this.toolbar.setTitle(getArguments().getString("picker_title"));
        }
        this.adapter = new PlayAdapter(requireContext(), this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.recyclerView.setAdapter(this.adapter);
        ((EditText) v.findViewById(R.id.etSearch)).addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Filtering runs on every edit with the full current text, so clearing the box
                // passes an empty string.
                adapter.filter(s.toString());
            }
        });
        // Reset on each view creation; this -1 is the index PlaybookLoader receives below.
        this.selectedIndex = -1;
        this.folderName = getString(R.string.default_folder_name);
        this.preferences = new AppPreferences2(requireContext().getSharedPreferences(AppPreferences.FILE_NAME, 0));
        // A missing stored sort mode reads as 0, which fromValue then maps to a SortOrder2.
        this.sortOrder = SortOrder2.fromValue(
                preferences.sharedPreferences.getInt("playbook_sort_mode", 0)
        );
        PlaybookLoader.load(this, this.selectedIndex, this.sortOrder);
    }

    public final void onPlaybookLoaded(final List plays) {
        this.recyclerView.setVisibility(View.VISIBLE);
        List items;
        // A null result is shown as an empty list; otherwise the list is copied so later changes
        // to the caller's list do not reach the adapter.
        if (plays == null) {
            items = Collections.emptyList();
        } else {
            items = new ArrayList(plays);
        }
        this.adapter.setItems(items);
    }

    public final void setLoading(final boolean b) {
        this.progressBar.setVisibility(b ? View.VISIBLE : View.GONE);
        // Only the loading state hides the other views; passing false just hides the progress bar
        // and leaves the list, empty and error views as they are.
        if (b) {
            this.recyclerView.setVisibility(View.INVISIBLE);
            this.emptyView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.GONE);
        }
    }

    public final void setEmptyVisible(final boolean b) {
        this.emptyView.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public final void showError() {
        this.recyclerView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.VISIBLE);
    }
}
