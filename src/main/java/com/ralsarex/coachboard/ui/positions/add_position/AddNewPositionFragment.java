/*
 * Shows a dialog for creating a new position or renaming an existing one, and hands the work to an
 * AddPositionPresenter that reports back through the AddPositionView callbacks. The argument
 * Bundle decides the mode: an "id" key means editing, and in that case the stored name is
 * requested once the presenter is attached. Saving checks the name and then calls addPosition or
 * editPosition. The success callbacks show a toast, post PositionAddedEvent and dismiss, while the
 * error callbacks only show a toast. A TextWatcher tidies spaces as the user types.
 */
package com.ralsarex.coachboard.ui.positions.add_position;

import listeners.SettingsChangeListener;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Position;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.PositionAddedEvent;

import positions.AddPositionPresenter;
import positions.AddPositionView;

public class AddNewPositionFragment extends DialogFragment
        implements SettingsChangeListener, AddPositionView {

    /**
     * Set in onCreateView and released in onDestroyView, which clears the bound views and the
     * add-button listener.
     */
    Unbinder unbinder;

    @BindView(R.id.etNewPositionName)
    EditText etNewPositionName;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created with the fragment, attached in onActivityCreated and detached in onDestroyView.
     */
    AddPositionPresenter presenter = new AddPositionPresenter();

    @BindView(R.id.btnAddNewPosition)
    FloatingActionButton btnAddNewPosition;

    private int getPositionId() {
        // -1 comes back only when "id" is absent, which is add mode; callers check isEditing
        // first.
        return getArguments().getInt("id", -1);
    }

    private int getPositionOrder() {
        // "order" is written only in edit mode and "count" only in add mode, so each getter's
        // default is what it returns in the other mode.
        return getArguments().getInt("order", 0);
    }

    private int getPositionCount() {
        return getArguments().getInt("count", 0);
    }

    private String getNewPositionName() {
        return etNewPositionName.getText().toString();
    }

    private boolean isEditing() {
        // The key's presence, not its value, picks the mode, so a position whose id is -1 still
        // counts as editing.
        return getArguments().containsKey("id");
    }

    public static AddNewPositionFragment newInstance(Position position, int positionCount) {

        Bundle args = new Bundle();
        AddNewPositionFragment fragment = new AddNewPositionFragment();
        // Example: a Position with id 7 and order 3 gives {id=7, order=3}, and savePosition later
        // calls editPosition(7, name, 3). A null position with a count of 5 gives {count=5}, which
        // leads to addPosition(name, 5).
        if (position != null) {
            args.putInt("id", position.getId());
            args.putInt("order", position.getPosOrder());
        }
        else {
            args.putInt("count", positionCount);
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void savePosition() {
        String positionName = getNewPositionName();
        // An empty field shows an error on the EditText and returns; nothing reaches the
        // presenter.
        if (positionName == null || positionName.isEmpty() ) {
            etNewPositionName.setError((getString(R.string.error_no_position_name_entered)));
            return;
        }

        if (isEditing()) {
            presenter.editPosition(getPositionId(), positionName, getPositionOrder());
        }
        else {
            presenter.addPosition(positionName, getPositionCount());
        }
    }

    @Override
    public  void onResume() {
        super.onResume();
        // Sized here rather than at creation, because getDialog() and its window exist by the time
        // the fragment resumes.
        setDialogSize();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Inflated without a parent because the Dialog takes the view as its whole content;
        // binding here fills the annotated fields before the Dialog is returned.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_new_position, null);
        ButterKnife.bind(this, v);

        Dialog builder = new Dialog(getActivity());
        // Android requires window features to be requested before setContentView, so the title bar
        // is removed first.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(v);
        return builder;
    }

    // Clears a leading space and collapses a trailing double space into one.
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: typing a space into an empty field gives " ", which is replaced by "".
            // setText fires this watcher again with "", which passes both checks and stops.
            String str = s.toString();
            if (str.startsWith(" ")) {
                etNewPositionName.setText("");
                return;
            }

            if (str.endsWith("  ")) {
                int count = s.length();
                // Example: "ab  " has length 4, so delete(2, 3) removes index 2 and leaves "ab ".
                // delete edits s in place and returns it. setText then re-enters this method with
                // "ab ", which no longer ends in two spaces.
                Editable editable = s.delete(count -2, count-1);
                etNewPositionName.setText(editable.toString());
                // Puts the cursor back at the end after setText so typing continues there.
                etNewPositionName.setSelection(editable.toString().length());
            }

        }
    };



    /**
     * A null result calls dismiss() without the toast that onPositionLoadError shows.
     */
    @Override
    public void onPositionLoaded(Position position) {
        // A non-null result fills the field with the stored name for renaming.
        if (position != null) {
            etNewPositionName.setText(position.getName());
        }
        else {
            dismiss();
        }
    }

    @Override
    public void onPositionLoadError() {
        // Closes the dialog after the toast, so an edit cannot go on without the loaded name.
        Toast.makeText(getActivity(), R.string.position_load_error_msg, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    public void setDialogSize() {
        Dialog d = getDialog();
        WindowManager.LayoutParams lp = d.getWindow().getAttributes();
        // Phones (isTablet false) overwrite the dimension width with MATCH_PARENT; only tablets
        // keep base_dialog_width.
        lp.width = getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        d.getWindow().setAttributes(lp);
    }

    /**
     * Only the success paths post PositionAddedEvent and call dismiss(); the error handlers below do
     * neither.
     */
    @Override
    public void onPositionAdded() {
        Toast.makeText(getActivity(), R.string.position_added_msg, Toast.LENGTH_SHORT).show();
        App.getEventBus().post(new PositionAddedEvent());
        dismiss();
    }

    @Override
    public void onPositionEdited() {
        Toast.makeText(getActivity(), R.string.position_edited_msg, Toast.LENGTH_SHORT).show();
        // Editing posts the same PositionAddedEvent as adding, so subscribers get one event type
        // after either operation.
        App.getEventBus().post(new PositionAddedEvent());
        dismiss();
    }

    @Override
    public void onPositionAddError() {
        // The dialog stays open with the typed name, so the user can press save again.
        Toast.makeText(getActivity(), R.string.position_add_error_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPositionEditError() {
        Toast.makeText(getActivity(), R.string.position_edit_error_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_new_position, null);
        // Keeps the Unbinder from this binding for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first clears the view fields and the button listener; the presenter is
        // detached after that.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached before loadPosition, so the presenter already holds this view when the load is
        // requested.
        presenter.attachView(this);
        if (isEditing()) {
            toolbar.setTitle(R.string.editPosition);
            presenter.loadPosition(getPositionId());
        } else {
            toolbar.setTitle(R.string.add_new_position);
        }
        // Added after the title and any load request; the watcher then tidies every later edit of
        // the field.
        etNewPositionName.addTextChangedListener(textWatcher);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddNewPosition:
                savePosition();
                break;
        }
    }
}
