/*
 * Click handler for the player edit dialog, where action picks what a click does: clear the chosen
 * photo, open the image picker, close the dialog, or validate the form and save. Saving reads the
 * inputs and resolves the position and the image. It then either updates the player being edited
 * or inserts a new one for the selected team. In both cases a task and its completion handler are
 * handed to an executor taken from the view model.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Image;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.Position;

import java.io.ByteArrayOutputStream;

public final class PlayerEditClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerEditFragment fragment;

    public PlayerEditClickListener(PlayerEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PlayerEditFragment f = fragment;

        switch (action) {
            case 0:
                // Clearing the bitmap here means a later save stores no image.
                f.selectedBitmap = null;
                f.imageView.setImageResource(0);
                f.clearImageButton.setVisibility(View.INVISIBLE);
                break;
            case 1: {
                ImageMediaType mediaType = ImageMediaType.INSTANCE;
                ResultLauncher launcher = f.pickImageLauncher;
                int sdk = Build.VERSION.SDK_INT;
                // only called on platform levels that provide this API
                if (sdk >= 33 || sdk >= 30 && ExtensionLevel.current() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // The mode is assigned twice and ends as single pick, limited to images by the
                // media type set below.
                PickMediaRequest request = new PickMediaRequest();
                request.mode = DefaultPickMode.INSTANCE;
                if (sdk >= 33 || sdk >= 30 && ExtensionLevel.current() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                request.mode = SinglePickMode.INSTANCE;
                request.mediaType = mediaType;
                launcher.launch(request, null);
                break;
            }
            case 2:
                f.dismiss(false, false);
                break;
            default:
                Image image = null;

                final String playerName = f.nameInput.getText().toString();
                final String playerNumberString = f.numberInput.getText().toString();
                final String note = f.noteInput.getText().toString();
                final boolean libero = f.liberoCheckBox.isChecked();

                // Only the first empty field gets an error, name before number, and nothing is
                // saved.
                if (playerName.isEmpty()) {
                    f.nameInput.setError(f.getString(R.string.pick_player_name));
                } else if (playerNumberString.isEmpty()) {
                    f.numberInput.setError(f.getString(R.string.pick_player_number));
                } else {
                    // The spinner index is used only when it falls inside positions. Example:
                    // index 2 with three positions takes the third position's id, while index -1
                    // keeps the edited player's position, or 0 when adding.
                    final int posIndex = f.positionSpinner.getSelectedItemPosition();

                    // ensure that default selection for positionID takes the editPlayer into consideration (editing)
                    int positionID = f
                            .editedPlayer == null
                            ? 0
                            : f.editedPlayer.getPositionID();

                    //ensure safety in getting positionID
                    if (f.positions != null && posIndex >= 0 && posIndex < f.positions.size())
                        positionID = ((Position) f.positions.get(posIndex)).getId();

                    // Without a chosen bitmap, or when compression yields no bytes, image stays
                    // null and the player is saved without an image.
                    if (f.selectedBitmap != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int quality = 50;
                        // PNG is lossless, so the quality value does not change the output.
                        f.selectedBitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
                        byte[] imageData = baos.toByteArray();
                        // make sure data is not empty
                        if (imageData.length != 0) {
                            image = new Image();
                            image.setImage(imageData);

                        }
                    }

                    f.hasImage = image != null;

                    BaseBundle args = f.arguments;
                    //edit mode, we already have a playerId argument
                    if ((args != null ? args.getInt("PlayerId", -1) : -1) != -1) {
                        // In edit mode with no loaded player, nothing is saved and no error is
                        // shown.
                        if (f.editedPlayer != null) {
                            f.editedPlayer.setName(playerName);
                            // parseInt throws NumberFormatException when the number field holds
                            // text that is not a valid int, such as a value above 2147483647.
                            f.editedPlayer.setNumber(Integer.parseInt(playerNumberString));
                            f.editedPlayer.setNote(note);
                            f.editedPlayer.setLibero(libero ? 1 : 0);
                            f.editedPlayer.setPositionID(positionID);
                            // Replaces any earlier image, so saving with no bitmap selected
                            // removes the player's image.
                            f.editedPlayer.setImage(image);

                            PlayerEditViewModel vm = f.viewModel;
                            Player player = f.editedPlayer;

                            PlayerUpdateContext updateContext = vm.updateContext;
                            UpdateResultHandler resultHandler = new UpdateResultHandler(2, vm, player);
                            updateContext.executor.execute(
                                    new PlayerTask(14, updateContext, player),
                                    new CompletionCallback(resultHandler, 12));
                        }
                    } else {
                        PlayerEditViewModel vm = f.viewModel;
                        int playerNumber = Integer.parseInt(playerNumberString);
                        //list mode, no playerId argument exists
                        BaseBundle teamArgs = f.arguments;
                        // Without a selected team, the new player is inserted with team id -1.
                        final int teamId = teamArgs != null ? teamArgs.getInt("SELECTED_TEAM_ID", -1) : -1;

                        BoardContext dbContext = vm.boardContext;
                        InsertResultHandler resultHandler = new InsertResultHandler(vm, 2);

                        // queue the insert together with its completion handler
                        dbContext.executor.execute(
                                new InsertPlayerTask(dbContext, playerName, playerNumber, libero ? 1 : 0, note, positionID, image, teamId),
                                new Holder(resultHandler, 3));
                    }
                }
                break;
        }
    }
}
