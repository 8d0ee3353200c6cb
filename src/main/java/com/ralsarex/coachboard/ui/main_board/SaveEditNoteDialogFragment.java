/*
 * Shows a dialog that adds a text note at a given point or edits an existing note, with a style
 * (normal, bold or italic) and a font size. Callers set boardObject, editedNoteId and position
 * before the dialog is shown. onActivityCreated attaches the presenter and, in edit mode, loads
 * the object, which onBoardObjectLoaded copies into the controls. Radio and seek-bar listeners
 * keep textStyle and the preview in sync. The OK button validates the text, calls the presenter to
 * update or add, then dismisses.
 */
package com.ralsarex.coachboard.ui.main_board;

import listeners.SettingsChangeListener;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.BoardObject;
import com.ralsarex.coachboard.ui.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mvp.NoteDialogPresenter;
import mvp.NoteDialogView;
import mvp.SettingsDialogHost;

public class SaveEditNoteDialogFragment extends DialogFragment implements SettingsChangeListener, NoteDialogView {
    /**
     * A non-null value selects edit mode both when the dialog opens and when OK is pressed.
     */
    public BoardObject boardObject;

    @BindView(R.id.saveNoteTextView)
    EditText saveNoteTextView;

    @BindView(R.id.saveNoteToolBar)
    Toolbar saveNoteToolbar;

    @BindView(R.id.radioGroupNoteStyle)
    RadioGroup radioGroupNoteStyle;

    @BindView(R.id.radioButtonNote0)
    RadioButton radioButtonNote0;

    @BindView(R.id.radioButtonNote1)
    RadioButton radioButtonNote1;

    @BindView(R.id.radioButtonNote2)
    RadioButton radioButtonNote2;

    @BindView(R.id.seekBarFontSize)
    SeekBar seekBarFontSize;

    @BindView(R.id.labelFontSize)
    TextView labelFontSize;

    @BindView(R.id.fabAcceptNewNote)
    FloatingActionButton fabAcceptNewNote;

    /**
     * Holds 0 for normal, 1 for bold and 2 for italic, and is set only by the radio group
     * listener.
     */
    int textStyle = 0;
    /**
     * The smallest font size; the seek bar's progress is an offset added to it.
     */
    private static int defaultFontSize = 12;

    /**
     * Used only when boardObject is non-null, and is passed to updateNote.
     */
    public int editedNoteId;
    /**
     * Used only for a new note, and is passed to addNote.
     */
    public Point position;

    NoteDialogPresenter presenter = new NoteDialogPresenter();

    /**
     * For example, a font size of 18 shows the text_size string followed by " (18)".
     */
    private void showFontSizeLabel(int fontSize) {
        labelFontSize.setText(this.getResources().getString(R.string.text_size) + " (" + fontSize + ")");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window is resized here because the dialog's window exists by this point.
        resizeDialog();
    }

    /**
     * Inflates and binds the layout itself and sets it as the dialog's content.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.layout_fragment_save_note, null);

        unbinder = ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(view);

        return dialog;
    }

    /**
     * The seek bar gets the size minus 12, so a size of 20 gives progress 8. Any style other than
     * 0 or 1 is shown as italic.
     */
    @Override
    public void onBoardObjectLoaded(BoardObject boardObject) {
        saveNoteTextView.setTextSize(boardObject.getTextSize());
        seekBarFontSize.setProgress(boardObject.getTextSize() - defaultFontSize);

        // 0 == normal, 1 == bold, 2 == italic

        if(boardObject.getTextStyle() == 0) {
            radioButtonNote0.setChecked(true);

            saveNoteTextView.setTypeface(null, Typeface.NORMAL);
        }
        else if(boardObject.getTextStyle() == 1) {
            radioButtonNote1.setChecked(true);

            saveNoteTextView.setTypeface(null, Typeface.BOLD);

        } else {
            radioButtonNote2.setChecked(true);

            saveNoteTextView.setTypeface(null, Typeface.ITALIC);
        }

        saveNoteTextView.setText(boardObject.getNote());
    }

    Unbinder unbinder;

    /**
     * Uses the dimension width on tablets and the full screen width otherwise, with the height
     * wrapping the content. getDialog must be non-null.
     */
    public void resizeDialog() {
        Dialog dialog = getDialog();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.width = (int) getResources().getDimensionPixelSize(R.dimen.base_dialog_width);

        if(!getResources().getBoolean(R.bool.isTablet)) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);
    }

    /**
     * Must be set before onActivityCreated, which reads it to choose between edit and add.
     */
    public void setBoardObject(BoardObject boardObject) {
        this.boardObject = boardObject;
    }

    public void setEditedNoteId(int noteEditId) {
        this.editedNoteId = noteEditId;
    }

    public void setPosition(Point position) {
        this.position = position;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached here and detached in onDestroyView.
        presenter.attachView(this);

        if(this.boardObject != null) {
            presenter.loadBoardObject(this.boardObject);

            saveNoteToolbar.setTitle(getResources().getString(R.string.edit_text));
        } else {
            // A new note starts at the default size, while the seek bar keeps its layout progress.
            saveNoteTextView.setTextSize(this.defaultFontSize);

            saveNoteToolbar.setTitle(getResources().getString(R.string.add_text));
        }

        // An id outside the three buttons leaves textStyle and the typeface unchanged.
        this.radioGroupNoteStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int idChecked) {
                if(idChecked == R.id.radioButtonNote0) {
                    textStyle = 0;

                    saveNoteTextView.setTypeface(null, Typeface.NORMAL);
                }
                else if(idChecked == R.id.radioButtonNote1) {
                    textStyle = 1;

                    saveNoteTextView.setTypeface(null, Typeface.BOLD);
                }

                else if(idChecked == R.id.radioButtonNote2) {
                    textStyle = 2;

                    saveNoteTextView.setTypeface(null, Typeface.ITALIC);
                }
            }
        });

        // On each change, i is the progress, so i = 4 previews size 16 and labels it 16.
        seekBarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                saveNoteTextView.setTextSize(defaultFontSize + i);

                showFontSizeLabel(i + defaultFontSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {  }
        });

        // Shows the label once for the initial progress, since the listener fires only on later
        // changes.
        showFontSizeLabel(seekBarFontSize.getProgress() + defaultFontSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater()
            .inflate(R.layout.layout_fragment_save_note, null);

        unbinder = ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        return view;
    }

    /**
     * Unbinds the views, detaches the presenter, and notifies the host only if it is a
     * SettingsDialogHost.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        presenter.detachView();

        FragmentActivity parentActivity = getActivity();

        // Only a host that is a SettingsDialogHost is notified.
        if(parentActivity instanceof SettingsDialogHost) {
            ((SettingsDialogHost) parentActivity).onDialogClosed();
        }
    }

    /**
     * The size comes from the seek bar rather than the preview, so progress 6 saves 18. Empty text
     * shows an error and keeps the dialog open.
     */
    @OnClick(R.id.fabAcceptNewNote)
    public void onOkBtnClicked() {
        String newTextStr = saveNoteTextView.getText().toString();

        int fontSize = seekBarFontSize.getProgress() + this.defaultFontSize;

        if(newTextStr.isEmpty()) {
            saveNoteTextView.setError(getString(R.string.field_is_invalid));

            return;
        }

        if(this.boardObject != null) {
            presenter.updateNote(
                this.editedNoteId,
                newTextStr,
                textStyle,
                fontSize
            );

            dismiss();
        } else {
            presenter.addNote(
                newTextStr,
                textStyle,
                fontSize,
                this.position
            );

            dismiss();
        }
    }

    /**
     * Only the home item is handled; every item also goes to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
