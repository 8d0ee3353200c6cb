/*
 * Binds SaveEditNoteDialogFragment's fields to views in a layout. The constructor finds each of
 * the nine required views by id, assigns it to the fragment, and routes the accept button's taps
 * to onOkBtnClicked through a debouncing listener. unbind nulls every field and the listener, and
 * throws if called a second time.
 */
package com.ralsarex.coachboard.ui.main_board;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SaveEditNoteDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private SaveEditNoteDialogFragment target;

  /**
   * Kept so unbind can remove the click listener after clearing the fragment's button field.
   */
  private View viewAcceptNewNote;

  public SaveEditNoteDialogFragment_ViewBinding(final SaveEditNoteDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.saveNoteToolbar = Utils.findRequiredViewAsType(source, R.id.saveNoteToolBar, "field 'saveNoteToolbar'", Toolbar.class);
    target.saveNoteTextView = Utils.findRequiredViewAsType(source, R.id.saveNoteTextView, "field 'saveNoteTextView'", EditText.class);
    target.radioGroupNoteStyle = Utils.findRequiredViewAsType(source, R.id.radioGroupNoteStyle, "field 'radioGroupNoteStyle'", RadioGroup.class);
    target.radioButtonNote0 = Utils.findRequiredViewAsType(source, R.id.radioButtonNote0, "field 'radioButtonNote0'", RadioButton.class);
    target.radioButtonNote1 = Utils.findRequiredViewAsType(source, R.id.radioButtonNote1, "field 'radioButtonNote1'", RadioButton.class);
    target.radioButtonNote2 = Utils.findRequiredViewAsType(source, R.id.radioButtonNote2, "field 'radioButtonNote2'", RadioButton.class);
    target.seekBarFontSize = Utils.findRequiredViewAsType(source, R.id.seekBarFontSize, "field 'seekBarFontSize'", SeekBar.class);
    target.labelFontSize = Utils.findRequiredViewAsType(source, R.id.labelFontSize, "field 'labelFontSize'", TextView.class);
    // The button is found and cast in two steps because it is both a field and the source of the
    // OK click.
    view = Utils.findRequiredView(source, R.id.fabAcceptNewNote, "field 'fabAcceptNewNote' and method 'onOkBtnClicked'");
    target.fabAcceptNewNote = Utils.castView(view, R.id.fabAcceptNewNote, "field 'fabAcceptNewNote'", FloatingActionButton.class);
    viewAcceptNewNote = view;
    // Debouncing drops rapid repeated taps, so one note is not added twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SaveEditNoteDialogFragment target = this.target;
    // Throws before touching any field when the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveNoteToolbar = null;
    target.saveNoteTextView = null;
    target.radioGroupNoteStyle = null;
    target.radioButtonNote0 = null;
    target.radioButtonNote1 = null;
    target.radioButtonNote2 = null;
    target.seekBarFontSize = null;
    target.labelFontSize = null;
    target.fabAcceptNewNote = null;

    // Removing the listener drops its reference to the fragment.
    viewAcceptNewNote.setOnClickListener(null);
    viewAcceptNewNote = null;
  }
}
