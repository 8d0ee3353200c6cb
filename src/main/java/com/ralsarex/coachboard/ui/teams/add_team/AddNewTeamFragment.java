/*
 * Lets the user create a new team or edit an existing one by choosing a name, a shape and color
 * pair and an optional photo. A "teamId" argument, set by newInstance, selects edit mode. In that
 * mode it changes the titles, triggers a single load through the presenter and sends submit to
 * editTeam instead of addTeam. The presenter answers through the TeamView callbacks, which fill
 * the form or show a toast and leave by back navigation. Shape and color sit in fields shared by
 * the event bus subscriber, the color-settings click and submit, while the photo is read straight
 * from the image view at submit time.
 */
package com.ralsarex.coachboard.ui.teams.add_team;

import listeners.SettingsChangeListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Image;
import com.ralsarex.coachboard.data.models.Team;
import com.ralsarex.coachboard.ui.widget.PlayerView;
import com.bumptech.glide.RequestBuilder;

import unnamed.OpenColorSettingsEvent;
import unnamed.TeamColorEvent;
import unnamed.TeamSavedEvent;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

import v1.TeamColors;

import com.bumptech.glide.request.RequestOptions;

import z2.TeamPresenter;
import z2.TeamView;

public class AddNewTeamFragment extends DialogFragment implements SettingsChangeListener, TeamView {
    private static final int PERMISSION_PICK_IMAGE_REQUEST_CODE = 233;
    private static final int PICK_IMAGE_RESULT = 12;

    /**
     * Both start at 1 and are replaced by a loaded team or a TeamColorEvent; teamColor is passed
     * through getValidTeamColor before it is saved.
     */
    int teamShape = 1;
    int teamColor = 1;
    /**
     * Set after the first loadTeam call, so a later onActivityCreated on the same instance
     * repaints the preview from the stored fields instead of loading again and overwriting the
     * user's changes.
     */
    boolean teamLoadRequested = false;

    Unbinder unbinder;

    /**
     * Attached in onActivityCreated and detached in onDestroyView; its TeamView callbacks touch
     * bound views.
     */
    TeamPresenter presenter = new TeamPresenter();

    @BindView(R.id.ivNewTeamPhoto)
    ImageView ivNewTeamPhoto;
    @BindView(R.id.etNewTeamName)
    EditText etNewTeamName;
    @BindView(R.id.etTeamShapeColorSettings)
    RelativeLayout etTeamShapeColorSettings;
    @BindView(R.id.etTeamColorImg)
    PlayerView etTeamColorImg;
    @BindView(R.id.ivDeleteTeamPhoto)
    ImageView ivDeleteTeamPhoto;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Returns null when the photo view has no drawable or encoding yields no bytes, so the
     * presenter then gets no image. Any drawable that is not a BitmapDrawable, such as an
     * animated image, is drawn into a bitmap first. PNG is lossless, so the quality value 50 does
     * not change the output.
     */
    private Image buildPhotoImage() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Drawable drawable = ivNewTeamPhoto.getDrawable();
        if (drawable != null) {
            unnamed.ImageUtils.toBitmap(drawable).compress(Bitmap.CompressFormat.PNG, 50, stream);
            byte[] byteArray = stream.toByteArray();
            if (byteArray.length != 0) {
                Image image = new Image();
                image.setImage(byteArray);
                return image;
            }
        }
        return null;
    }

    private String getTeamName() {
        return etNewTeamName.getText().toString();
    }

    private int getTeamShape() {
        return teamShape;
    }

    /**
     * Returns -1 when no id is stored, so callers check hasTeamId first; both methods assume
     * arguments were set, as newInstance does.
     */
    private int getTeamId() {
        return getArguments().getInt("teamId", -1);
    }

    private boolean hasTeamId() {
        return getArguments().containsKey("teamId");
    }

    /**
     * A null team gives an empty bundle, which means add mode; otherwise only the id is passed and
     * the rest is fetched later through the presenter.
     */
    public static AddNewTeamFragment newInstance(Team team) {
        Bundle args = new Bundle();
        AddNewTeamFragment fragment = new AddNewTeamFragment();
        if (team != null) {
            args.putInt("teamId", team.getId());
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared handler for the photo and delete-photo views, told apart by view id.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNewTeamPhoto:
                onPickPhotoClicked();
                break;
            case R.id.ivDeleteTeamPhoto:
                clearTeamPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current shape and color to bus subscribers; the chosen values come back as a
     * TeamColorEvent handled by onTeamColorSettingsChanged.
     */
    @OnClick
    void onSelectColorClicked() {
        App.getEventBus().post(new OpenColorSettingsEvent(teamShape, teamColor));
    }


    private void onPickPhotoClicked() {
        openImagePicker();
    }

    /**
     * Used when the fragment is shown as a dialog: it inflates and binds the same layout and hides
     * the window title.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View content = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_new_team, null);
        unbinder = ButterKnife.bind(this, content);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);

        return dialog;
    }

    /**
     * Used when the fragment sits in a container; enabling the options menu here supplies the add
     * or save action.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_new_team, null);
        unbinder = ButterKnife.bind(this, content);
        setHasOptionsMenu(true);
        return content;
    }

    /**
     * Any non-empty grant result reopens the picker; other request codes get the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_PICK_IMAGE_REQUEST_CODE) {
            if (grantResults.length > 0) {
                openImagePicker();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * From API 33 the system photo picker action is started from the host activity; older versions
     * use the generic pick action started from the fragment. Both use PICK_IMAGE_RESULT, which
     * onActivityResult matches.
     */
    private void openImagePicker() {
        if (Build.VERSION.SDK_INT >= 33) {
            Intent pickIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            pickIntent.setType("image/*");
            Objects.requireNonNull(getActivity())
                    .startActivityForResult(pickIntent, PICK_IMAGE_RESULT);
        } else {
            Intent pickIntent = new Intent(Intent.ACTION_PICK);
            pickIntent.setType("image/*");
            startActivityForResult(pickIntent, PICK_IMAGE_RESULT);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In edit mode the add action is relabelled as save; its item id stays the same, so
        // onOptionsItemSelected handles both alike.
        inflater.inflate(R.menu.add_team_fragment_menu, menu);

        if (hasTeamId()) {
            menu.findItem(R.id.action_add_team).setTitle(R.string.save);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back only when this fragment is what fragmentContainer currently holds.
        if (item.getItemId() == android.R.id.home && getParentFragmentManager().findFragmentById(R.id.fragmentContainer) == this) {
            getActivity().onBackPressed();
        } else if (item.getItemId() == R.id.action_add_team) {
            submitTeam();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty name sets an error on the field and nothing is sent. Otherwise the photo is
     * re-encoded from the image view and the color is validated, so a cleared photo submits null
     * and an invalid color falls back to TeamColors.defaultColor().
     */
    private void submitTeam() {
        String teamName = getTeamName();
        if (teamName == null || teamName.isEmpty()) {
            etNewTeamName.setError(getString(R.string.error_no_team_name_entered));
        } else {
            if (hasTeamId()) {
                presenter.editTeam(getTeamId(), getTeamName(), getTeamShape(), getValidTeamColor(), buildPhotoImage());
            } else {
                presenter.addTeam(getTeamName(), getTeamShape(), getValidTeamColor(), buildPhotoImage());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs once the views are bound; it attaches the presenter and makes the toolbar the
        // action bar with an up arrow, and the casts require an AppCompatActivity host.
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);

        ((androidx.appcompat.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (hasTeamId()) {
            ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.editTeam);
        } else {
            ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.add_new_team);
        }

        // In edit mode the form is filled later by onTeamLoaded; in add mode there is no photo
        // yet, so the delete icon is hidden and the default shape and color are drawn.
        if (hasTeamId()) {
            if (!teamLoadRequested) {
                presenter.loadTeam(getTeamId());
                teamLoadRequested = true;
            } else {
                applyTeamColors(teamShape, teamColor);
            }
        } else {
            ivDeleteTeamPhoto.setVisibility(View.INVISIBLE);
            applyTeamColors(teamShape, teamColor);
        }

        // From here on, typing and later setText calls on the name field pass through nameWatcher.
        etNewTeamName.addTextChangedListener(nameWatcher);
    }

    private void applyTeamColors(int shape, int color) {
        etTeamColorImg.setHiddenShape(shape, color);
    }

    private void clearTeamPhoto() {
        // Resource 0 removes the drawable, so buildPhotoImage then returns null and the team is
        // saved without a photo.
        ivNewTeamPhoto.setImageResource(0);
        ivDeleteTeamPhoto.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks and other request codes are ignored. Glide loads the chosen URI,
        // center-crops it to a 200 by 200 target and sets it on the view; the delete icon appears
        // at once, before the load finishes.
        if (requestCode == PICK_IMAGE_RESULT && resultCode == Activity.RESULT_OK) {
            (com.bumptech.glide.Glide
                    .with(App.getInstance()
                            .getApplicationContext())
                    .load(data.getData())
                    .centerCrop())
                    .apply(new RequestOptions().override(200, 200))
                    .into(ivNewTeamPhoto);
            ivDeleteTeamPhoto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTeamLoaded(Team team) {
        // A null team closes the screen. Otherwise the stored fields are overwritten and the
        // preview redrawn, and the saved image bytes are shown like a picked photo, so submit
        // encodes them again.
        if (team != null) {
            etNewTeamName.setText(team.getName());
            teamShape = team.getShape();
            teamColor = team.getColor();

            Image teamImage = team.getImage();
            applyTeamColors(teamShape, teamColor);
            if (teamImage != null) {
                (com.bumptech.glide.Glide
                        .with(App.getInstance().getApplicationContext())
                        .load(teamImage.getImage())
                        .centerCrop())
                        .apply(new RequestOptions().override(200, 200))
                        .into(ivNewTeamPhoto);
                ivDeleteTeamPhoto.setVisibility(View.VISIBLE);
            } else {
                ivDeleteTeamPhoto.setVisibility(View.INVISIBLE);
            }
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onLoadError() {
        Toast.makeText(getActivity(), R.string.team_load_error_msg, Toast.LENGTH_SHORT).show();
        // A failed load closes the screen because edit mode has nothing to show; the add and edit
        // errors below leave the form open.
        getActivity().onBackPressed();
    }

    @Override
    public void onAddError() {
        Toast.makeText(getActivity(), R.string.team_add_error_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEditError() {
        Toast.makeText(getActivity(), R.string.team_edit_error_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTeamAdded() {
        Toast.makeText(getActivity(), R.string.team_added_msg, Toast.LENGTH_SHORT).show();
        // Notifies bus subscribers that a team was saved, then closes the screen.
        App.getEventBus().post(new TeamSavedEvent());
        getActivity().onBackPressed();
    }

    @Override
    public void onTeamEdited() {
        Toast.makeText(getActivity(), R.string.team_edited_msg, Toast.LENGTH_SHORT).show();
        App.getEventBus().post(new TeamSavedEvent());
        getActivity().onBackPressed();
    }

    private int getValidTeamColor() {
        if (TeamColors.isValid(teamColor)) {
            return teamColor;
        } else {
            return TeamColors.defaultColor();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime rather than the view's, so color events that
        // arrive while the view is gone still update the fields.
        App.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.getEventBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the bind made in onCreateView or onCreateDialog and detaches the presenter
        // attached in onActivityCreated.
        unbinder.unbind();
        presenter.detachView();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onTeamColorSettingsChanged(TeamColorEvent changedEvent) {
        // The event's primaryColor is stored as the shape and its secondaryColor as the color;
        // submit and the next color-settings request read these values.
        teamShape = changedEvent.primaryColor;
        teamColor = changedEvent.secondaryColor;
    }

    // Clears a name that starts with a space and collapses a trailing double space.
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = s.toString();

            if (name.startsWith(" ")) etNewTeamName.setText("");
            else if (name.endsWith("  ")) {
                // Example: "Lions  " deletes the character at length-2, giving "Lions ", and moves
                // the cursor to the end. setText runs this watcher again, but the new text matches
                // neither case, so it stops.
                name = s.delete(s.length() - 2, s.length() - 1).toString();
                etNewTeamName.setText(name);
                etNewTeamName.setSelection(name.length());
            }
        }
    };

}
