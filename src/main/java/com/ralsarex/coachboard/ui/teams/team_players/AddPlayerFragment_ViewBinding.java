/*
 * Connects AddPlayerFragment's fields to the views of its layout and routes clicks on the photo,
 * delete, cancel and add views to the fragment's onClick. The constructor finds each view by id,
 * failing with an error that names the field when a view is missing or has the wrong type, and
 * keeps the four clickable views. unbind then nulls every field it set and removes those
 * listeners, so it is called once per binding.
 */
package com.ralsarex.coachboard.ui.teams.team_players;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

/**
 * Binds the views and click listeners of {@link AddPlayerFragment}.
 */
public class AddPlayerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were set; unbind nulls it, which is how a second unbind call is
     * detected.
     */
    private AddPlayerFragment target;
    /**
     * The four clickable views are kept here only so unbind can remove their listeners.
     */
    private View newPlayerPhotoView;
    private View deletePlayerPhotoView;
    private View cancelAddNewPlayerView;
    private View addNewPlayerView;

    public AddPlayerFragment_ViewBinding(final AddPlayerFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the string names the field in that error.
        target.toolbar = (Toolbar) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etNewPlayerName = (EditText) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etNewPlayerName, "field 'etNewPlayerName'",
                EditText.class);
        target.etPlayerNumber = (EditText) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etPlayerNumber, "field 'etPlayerNumber'",
                EditText.class);
        target.etNewPlayerNote = (EditText) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etNewPlayerNote, "field 'etNewPlayerNote'",
                EditText.class);
        target.spinnerSelectPosition = (Spinner) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.spinnerSelectPosition,
                "field 'spinnerSelectPosition'", Spinner.class);
        target.liberoCheck = (CheckBox) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cbPlayerLibero, "field 'liberoCheck'",
                CheckBox.class);
        // Clickable views are found first and then cast, so one instance is stored on the
        // fragment, kept here and given the listener.
        View photoView = butterknife.internal.Utils.findRequiredView(source, R.id.ivNewPlayerPhoto, "field 'ivNewPlayerPhoto' and method 'onClick'");
        target.ivNewPlayerPhoto = (ImageView) butterknife.internal.Utils.castView(photoView, R.id.ivNewPlayerPhoto, "field 'ivNewPlayerPhoto'",
                ImageView.class);
        newPlayerPhotoView = photoView;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them,
        // which keeps a quick double tap from reaching onClick twice.
        photoView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View deleteView = butterknife.internal.Utils.findRequiredView(source, R.id.ivDeletePlayerPhoto,
                "field 'ivDeletePlayerPhoto' and method 'onClick'");
        target.ivDeletePlayerPhoto = (ImageView) butterknife.internal.Utils.castView(deleteView, R.id.ivDeletePlayerPhoto,
                "field 'ivDeletePlayerPhoto'", ImageView.class);
        deletePlayerPhotoView = deleteView;
        deleteView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View cancelView = butterknife.internal.Utils.findRequiredView(source, R.id.btnCancelAddNewPlayer,
                "field 'btnCancelAddNewPlayer' and method 'onClick'");
        target.btnCancelAddNewPlayer = (TextView) butterknife.internal.Utils.castView(cancelView, R.id.btnCancelAddNewPlayer,
                "field 'btnCancelAddNewPlayer'", TextView.class);
        cancelAddNewPlayerView = cancelView;
        cancelView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View addView = butterknife.internal.Utils.findRequiredView(source, R.id.btnAddNewPlayer, "field 'btnAddNewPlayer' and method 'onClick'");
        target.btnAddNewPlayer = (TextView) butterknife.internal.Utils.castView(addView, R.id.btnAddNewPlayer, "field 'btnAddNewPlayer'",
                TextView.class);
        addNewPlayerView = addView;
        addView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvEditPlayerWarning = (TextView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvPlayerEditWarning,
                "field 'tvEditPlayerWarning'", TextView.class);
    }

    /**
     * Nulls the target before anything else and throws if it was already null, so a second unbind
     * fails at once instead of clearing the fields twice.
     */
    @Override
    public void unbind() {
        AddPlayerFragment boundTarget = target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        boundTarget.toolbar = null;
        boundTarget.etNewPlayerName = null;
        boundTarget.etPlayerNumber = null;
        boundTarget.etNewPlayerNote = null;
        boundTarget.spinnerSelectPosition = null;
        boundTarget.liberoCheck = null;
        boundTarget.ivNewPlayerPhoto = null;
        boundTarget.ivDeletePlayerPhoto = null;
        boundTarget.btnCancelAddNewPlayer = null;
        boundTarget.btnAddNewPlayer = null;
        boundTarget.tvEditPlayerWarning = null;
        // Removing the listeners matters because each anonymous listener captured the final target
        // and so still refers to the fragment.
        newPlayerPhotoView.setOnClickListener(null);
        newPlayerPhotoView = null;
        deletePlayerPhotoView.setOnClickListener(null);
        deletePlayerPhotoView = null;
        cancelAddNewPlayerView.setOnClickListener(null);
        cancelAddNewPlayerView = null;
        addNewPlayerView.setOnClickListener(null);
        addNewPlayerView = null;
    }
}
