/*
 * Shows a dialog that creates a player, or edits an existing one when its arguments carry a player
 * id. newInstance sets the arguments. onActivityCreated fills the position spinner from the
 * database, attaches the presenter and, when editing, asks it to load the player, which arrives
 * through showPlayer to fill the form. The photo view, the photoChanged flag and the player field
 * are shared state: picking or clearing a photo sets the flag, and savePlayer validates the form
 * and calls the presenter to add or update, whose callbacks show a toast and dismiss. Tearing down
 * the view unbinds the views, detaches the presenter and notifies a SettingsDialogHost activity.
 */
package com.ralsarex.coachboard.ui.teams.team_players;

import listeners.SettingsChangeListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Image;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.Position;
import com.ralsarex.coachboard.ui.MainActivity;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.util.List;
import java.util.Objects;

import mvp.SettingsDialogHost;

import com.bumptech.glide.request.RequestOptions;

import static android.app.Activity.RESULT_OK;

public class AddPlayerFragment extends androidx.fragment.app.DialogFragment implements PlayerPresenter.PlayerView2, SettingsChangeListener {

        /**
         * Created with the fragment, attached to this view in onActivityCreated and detached again
         * in onDestroyView.
         */
        PlayerPresenter presenter = new PlayerPresenter();

    @BindView(R.id.ivNewPlayerPhoto)
    public ImageView ivNewPlayerPhoto;

    @BindView(R.id.ivDeletePlayerPhoto)
    public ImageView ivDeletePlayerPhoto;

    @BindView(R.id.btnCancelAddNewPlayer)
    TextView btnCancelAddNewPlayer;

    @BindView(R.id.tvPlayerEditWarning)
    public TextView tvEditPlayerWarning;

    @BindView(R.id.btnAddNewPlayer)
    TextView btnAddNewPlayer;

    @BindView(R.id.etNewPlayerName)
    public EditText etNewPlayerName;

    @BindView(R.id.etNewPlayerNote)
    public EditText etNewPlayerNote;

    @BindView(R.id.etPlayerNumber)
    public EditText etPlayerNumber;

    @BindView(R.id.spinnerSelectPosition)
    public Spinner spinnerSelectPosition;

    @BindView(R.id.cbPlayerLibero)
    public CheckBox liberoCheck;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Position rows loaded in onActivityCreated and added to the spinner adapter in the same
     * order, so a spinner index is also an index into this list, which savePlayer relies on.
     */
    public List positions;

    Unbinder unbinder;
    /**
     * Set when a photo is picked or cleared; when editing, savePlayer rebuilds the stored image
     * only when this is true.
     */
    private boolean photoChanged = false;
    /**
     * Player being edited, stored by showPlayer; stays null while adding a new player or before
     * the loaded player arrives.
     */
    public Player player;


    public AddPlayerFragment() {

    }
    /**
     * Empties the image view so buildPhotoImage finds no drawable and returns null, which saves
     * the edited player without a photo.
     */
    private void clearPhoto(){
        photoChanged = true;
        ivNewPlayerPhoto.setImageResource(0);
        ivDeletePlayerPhoto.setVisibility(View.INVISIBLE);
    }
    /**
     * getInt returns 0 when the key is absent, so this is read only after hasPlayerId has
     * confirmed the id is there.
     */
    private int getPlayerId(){
        return getArguments().getInt("PlayerId");
    }

    /**
     * Encodes whatever drawable the photo view shows as PNG bytes and wraps them in an Image,
     * returning null when the view is empty or the encoding yields no bytes. The quality value 50
     * is ignored for PNG, which is lossless.
     */
    private Image buildPhotoImage(){

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Drawable drawable = ivNewPlayerPhoto.getDrawable();

            if(drawable != null) {

                unnamed.ImageUtils.toBitmap(drawable).compress(Bitmap.CompressFormat.PNG, 50, baos);
                byte[] b = baos.toByteArray();

                if (b.length == 0) {
                    return null;
                }

                Image p = new Image();
                p.setImage(b);
                return p;
            }
        return null;

    }


    private int getSelectedTeamId(){
        return getArguments().getInt("SELECTED_TEAM_ID");
    }

    private boolean hasPlayerId(){
        return getArguments().containsKey("PlayerId");
    }

    /**
     * playerId is stored only when non-null, and its presence is what switches the dialog to edit
     * mode through hasPlayerId; teamId is always stored and becomes the team of a newly added
     * player.
     */
    public static AddPlayerFragment newInstance(Integer playerId, int teamId){
        Bundle bundle = new Bundle();
        if(playerId != null) {
            bundle.putInt("PlayerId", playerId);
        }
        bundle.putInt("SELECTED_TEAM_ID", teamId);
        AddPlayerFragment f = new AddPlayerFragment();
        f.setArguments(bundle);

        return f;
    }

    // Android 13+ uses the system photo picker, started from the activity
    private void pickImage(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent photoPickerIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            photoPickerIntent.setType("image/*");
            Objects.requireNonNull(getActivity()).startActivityForResult(photoPickerIntent, 14);
        }
        else{
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            // Below Android 13 the fragment starts the picker itself, so the result comes back to
            // onActivityResult in this fragment with request code 14.
            startActivityForResult(photoPickerIntent, 14);
        }
    }




    private void onPhotoClick(){

        pickImage();


    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 14 with a successful result is handled; a cancelled pick leaves the
        // current photo and photoChanged untouched.
        if (requestCode == 14 && resultCode == RESULT_OK) {

            RequestOptions options = new RequestOptions().override(200,200);

            // Glide loads the picked content URI into the photo view, scaled and centre-cropped to
            // 200 by 200 pixels; the application context ties the request to the app rather than
            // to this fragment's lifecycle.
            com.bumptech.glide.Glide.with(App.getInstance().getApplicationContext()).load(data.getData()).centerCrop().apply(options)
                    .into(ivNewPlayerPhoto);
            ivDeletePlayerPhoto.setVisibility(View.VISIBLE);
            photoChanged = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 237 opens the picker again once the permission result carries any
            // entries.
            case 237:
                if (grantResults.length > 0) {
                    pickImage();                }

                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Reads the form, requires a name and a number, then either updates the loaded player or asks
     * the presenter to add a new one to the team from the arguments. The number text goes through
     * Integer.valueOf, so it must be an integer within int range.
     */
    private void savePlayer(){
        String name = etNewPlayerName.getText().toString();
        String number = etPlayerNumber.getText().toString();
        String note = etNewPlayerNote.getText().toString();

        int selectedPositionOnSpinner = spinnerSelectPosition.getSelectedItemPosition();
        // Valid because the spinner adapter was filled from this same list in the same order.
        Position position = (Position) positions.get(selectedPositionOnSpinner);
        int positionId = position.getId();


        // Validation stops at the first empty field and shows the error there; the name is checked
        // before the number.
        if(name.isEmpty()){
            etNewPlayerName.setError(getString(R.string.pick_player_name));
            return;
        }

        if(number.isEmpty()){
            etPlayerNumber.setError(getString(R.string.pick_player_number));
            return;
        }

        if(hasPlayerId()){

            // In edit mode nothing is saved until showPlayer has stored a loaded player.
            if(player == null) return;
            player.setName(name);
            player.setNumber(Integer.valueOf(number));
            player.setNote(note);
            // Libero is kept as an int flag, 1 when checked and 0 otherwise, matching how
            // showPlayer reads it back with == 1.
            player.setLibero(liberoCheck.isChecked() ? 1 : 0);
            player.setPositionID(positionId);
            // The image is rebuilt from the view only when the photo was picked or cleared, and a
            // cleared photo is saved as null. An unchanged photo keeps its stored image row.
            if (photoChanged) player.setImage(buildPhotoImage());
            presenter.updatePlayer(player);

        }
        else {
            // A new player always takes its photo from the view, so an empty view adds a player
            // with no image.
            Image image = buildPhotoImage();
            presenter.addPlayer(name, Integer.valueOf(number), note, positionId, image, getSelectedTeamId());

        }

    }

    /**
     * Picks the spinner entry for the player's position. A positionID of -1 falls back to matching
     * position names against player.getPosition(); with no match, index 0 stays selected. Example:
     * positions with ids 3, 5 and 8 and a player positionID of 5 select index 1.
     */
    private void selectPosition(Player player){
        // This local list shadows the field and is reloaded from the database; its order must
        // match the adapter's for the found index to point at the right entry.
        List<Position> positions = null;
        try {
            positions = App.getInstance().getDatabaseHelper().getPositions(false);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        int targetSelection = 0;

        if(player.getPositionID() != -1){

            //We have a positionID on the player


            for(int i = 0; positions.size() > i; i++){

                if (positions.get(i).getId() == player.getPositionID()){

                    targetSelection = i;
                    break;

                }
            }

        }else {
            for(int i = 0; positions.size() > i; i++){

                if (positions.get(i).getName().equals(player.getPosition())){

                    targetSelection = i;
                    break;

                }
            }
        }

        spinnerSelectPosition.setSelection(targetSelection);

    }

    /**
     * Dispatches by view id: the photo opens the picker, delete clears the photo, cancel dismisses
     * and add saves.
     */
    @OnClick({R.id.ivNewPlayerPhoto, R.id.ivDeletePlayerPhoto, R.id.btnCancelAddNewPlayer, R.id.btnAddNewPlayer})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivNewPlayerPhoto:
                onPhotoClick();
                break;

            case R.id.btnCancelAddNewPlayer:
                dismiss();
                break;

            case R.id.btnAddNewPlayer:
                savePlayer();
                break;

            case R.id.ivDeletePlayerPhoto:
                clearPhoto();
                break;
        }
    }


    /**
     * Wraps the inflated layout in a title-less Dialog and binds the fields to that view; the
     * toolbar inside the layout shows the title instead.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_add_player, null);
        unbinder = ButterKnife.bind(this, v);

        Dialog d = new Dialog(getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(v);
        return d;
    }

    /**
     * Presenter callback after a successful add; dismissing tears down the view, which runs the
     * cleanup in onDestroyView.
     */
    @Override
    public void onPlayerAdded() {
        Toast.makeText(getActivity(), "Player added", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Uses the base dialog width on tablets and full width on other devices, with the height
     * following the content. It is called from onResume, when getDialog returns the shown dialog
     * and its window exists.
     */
    public void updateDialogSize(){

        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDialogSize();
    }

    @Override
    public void onPlayerEdited() {
        Toast.makeText(getActivity(), "Player edited", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Fills the form from a loaded player, or dismisses when none arrives. The photo goes to Glide
     * only if the stored bytes decode to a bitmap, but the delete icon shows whenever the player
     * has an Image object. photoChanged stays false here, so saving without touching the photo
     * keeps the stored image.
     */
    @SuppressLint("CheckResult")
    @Override
    public void showPlayer(Player player) {
        this.player = player;

        if(player != null) {

            tvEditPlayerWarning.setVisibility(View.VISIBLE);
            // The warning text names the team from player.getTeam(), so the loaded player must
            // carry its team.
            tvEditPlayerWarning.setText(getString(R.string.player_edit_warning_message, this.player.getTeam().getName()));

            etNewPlayerName.setText(this.player.getName());
            etNewPlayerNote.setText(this.player.getNote());
            liberoCheck.setChecked(this.player.getLibero() == 1);
            etPlayerNumber.setText(String.valueOf(this.player.getNumber()));

            Image i = this.player.getImage();

            // Runs after onActivityCreated has set the adapter, so setSelection has entries to
            // point at.
            selectPosition(this.player);

            if(i != null) {

                byte[] b = i.getImage();
                if(b != null) {

                    Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                    if(bitmap != null) {
                        RequestOptions options = new RequestOptions().override(200, 200);
                        com.bumptech.glide.Glide.with(App.getInstance().getApplicationContext()).load(b).centerCrop().apply(options).into(ivNewPlayerPhoto);
                    }
                }
                ivDeletePlayerPhoto.setVisibility(View.VISIBLE);
            }else {
                ivDeletePlayerPhoto.setVisibility(View.INVISIBLE);
            }


        }else {

            dismiss();

        }
    }

    /**
     * Left empty: this dialog does not react to changes in the player list.
     */
    @Override
    public void onPlayersChanged() {

    }

    /**
     * Order matters: the presenter is attached before loadPlayer so its reply can reach
     * showPlayer, and the adapter is set before that so selectPosition has entries to select.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);

        try {
            positions = App.getInstance().getDatabaseHelper().getPositions(false);
        } catch (SQLException e) {
            e.printStackTrace();
        }


        // Each spinner item shows its Position's toString text.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(positions);
        spinnerSelectPosition.setAdapter(adapter);
        if(hasPlayerId()){

            presenter.loadPlayer(getPlayerId());
            toolbar.setTitle(R.string.title_toolbar_edit_player);

        }else {

            toolbar.setTitle(R.string.title_toolbar_add_new_player);
        }
    }


    /**
     * Every way of closing the dialog passes through here, so the SettingsDialogHost check tells
     * the host about the close whichever button or gesture caused it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();

        @Nullable androidx.fragment.app.FragmentActivity c = getActivity();
        if (c instanceof SettingsDialogHost) {
            ((SettingsDialogHost) c).onDialogClosed();
        }
    }

    /**
     * Inflates the same layout as onCreateDialog and binds the fields to it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Inflate the fragment layout
        View v = inflater.inflate(R.layout.fragment_add_player, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }
}
