/*
 * Routes clicks for many screens through one listener class. Each instance pairs an int type with
 * an Object target. onClick switches on the type, casts the target to the class that branch
 * expects, and runs that branch's action: validating dialog input and queuing a database task,
 * showing a popup or dialog, posting an EventBus event, or pushing a fragment in a back-stack
 * transaction. Type and target must match, because a mismatched pair fails the cast with a
 * ClassCastException at click time. Any type outside 0 to 28 falls to the default branch, which
 * expects a TrainingSectionAdapter.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import org.greenrobot.eventbus.EventBus;
import android.view.Menu;
import androidx.appcompat.widget.PopupMenu;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsarex.coachboard.R;
import androidx.fragment.app.Fragment;
import com.ralsarex.coachboard.ui.folders.AddFolderDialogFragment;
import com.ralsarex.coachboard.ui.main_board.SaveEditBoardDialogFragment;
import com.ralsarex.coachboard.ui.saved_boards.FoldersSelectionFragment;
import com.ralsarex.coachboard.ui.teams.TeamListFragment;
import com.ralsarex.coachboard.ui.teams.TeamPickerDialogFragment;
import com.ralsarex.coachboard.ui.teams.add_team.AddNewTeamFragment;
import com.ralsarex.coachboard.ui.teams.team_players.AddPlayerFragment;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;
import com.google.firebase.auth.FirebaseAuth;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Shared click listener; the type code picks which screen action runs for the target.
 */
public final class ViewClickHandler implements View.OnClickListener {
   /**
    * Branch selector read by onClick; it is final, so one instance always performs the same
    * branch.
    */
   public final int type;
   /**
    * Receiver of the action; its runtime class must be the class the chosen branch casts to.
    */
   public final Object target;

   /**
    * Fixes the type at 6, so clicks open the folder picker through this holder; only the holder is
    * kept as the target and the item argument is not stored.
    */
   public ViewClickHandler(ExerciseViewHolder holder, ChatItem item) {
      this.type = 6;
      this.target = holder;
   }

   @Override
   public final void onClick(View view) {
      // Type and target are copied into locals. enabled stays true and only feeds the multi-frame
      // flag in branch 18.
      int type = this.type;
      boolean enabled = true;
      Object target = this.target;
      switch (type) {
         // Folder name dialog: an empty name shows an inline error and stops. Otherwise the dialog
         // arguments choose between the edit path and the repository path.
         case 0:
            EditFolderDialog dialog = (EditFolderDialog) target;
            String name = dialog.nameInput.getText().toString();
            if (name.isEmpty()) {
               dialog.nameInput.setError(dialog.getString(R.string.error_no_folder_name_entered));
            } else {
               BaseBundle bundle = dialog.getArguments();
               // The presence of folder_name_to_edit selects the edit path. The folder id is read
               // from folder_id_to_edit, and a BoardTask runs on the database executor with a
               // callback that wraps the dialog.
               if (bundle != null && bundle.containsKey("folder_name_to_edit")) {
                  BaseBundle bundle1 = dialog.getArguments();
                  if (bundle1 != null) {
                     int folderId = bundle1.getInt("folder_id_to_edit");
                     DbContext database = dialog.database;
                     CallbackHolder callback = new CallbackHolder(dialog, 2);
                     database.executor.execute(new BoardTask(database, name, folderId, 2), new DataHolder(callback, 11));
                  }
               } else {
                  // Without the edit key, the name goes to the repository executor through a
                  // TaskDispatcher, and the result reaches the dialog through ResultCallbackImpl
                  // and DataHolder.
                  DataRepository repository = dialog.repository;
                  DataHolder dataHolder = new DataHolder(dialog, 2);
                  repository.executor.execute(new TaskDispatcher(0, repository, name), new ResultCallbackImpl(dataHolder, 1));
               }
            }
            break;
         // Position dialog: a non-empty name is saved, while an empty one only sets the field
         // error.
         case 1:
            AddPositionDialog dialog2 = (AddPositionDialog) target;
            String positionName = dialog2.nameInput.getText().toString();
            if (!positionName.isEmpty()) {
               BaseBundle bundle = dialog2.getArguments();
               // If the argument under key "" exists, the id-based path runs; when there is no
               // arguments bundle at all, the other path runs.
               boolean hasId = bundle != null && bundle.containsKey("");
               AddPositionPresenter presenter = dialog2.presenter;
               BaseBundle bundle1 = dialog2.getArguments();
               if (hasId) {
                  // Missing values default to id -1 and order 0. The PositionTask is built with 2
                  // on this path and 1 on the other, and each path reports to the presenter
                  // through a different wrapper.
                  int positionId = bundle1 != null ? bundle1.getInt("", -1) : -1;
                  BaseBundle bundle2 = dialog2.getArguments();
                  int order = bundle2 != null ? bundle2.getInt("order", 0) : 0;
                  PositionRepository positionRepository = (PositionRepository) presenter.repository;
                  PresenterResultHandler clipHolder = new PresenterResultHandler(presenter, 1);
                  positionRepository.executor.execute(new PositionTask(positionRepository, positionName, order, positionId, 2), clipHolder);
               } else {
                  // edgeCount is read from "count" and maxCount from "sport"; both are 0 when the
                  // arguments are absent.
                  int edgeCount = bundle1 != null ? bundle1.getInt("count", 0) : 0;
                  BaseBundle bundle2 = dialog2.getArguments();
                  int maxCount = bundle2 != null ? bundle2.getInt("sport", 0) : 0;
                  PositionRepository repository = (PositionRepository) presenter.repository;
                  PresenterCallback adapter = new PresenterCallback(presenter);
                  repository.executor.execute(new PositionTask(repository, positionName, edgeCount, maxCount, 1), new CallbackHolder(adapter, 3));
               }
            } else {
               dialog2.nameInput.setError(dialog2.getString(R.string.error_no_position_name_entered));
            }
            break;
         // Logout action wired up by branch 3: it closes the popup first and then signs out of
         // Firebase.
         case 2:
            ((PopupWindow) target).dismiss();
            FirebaseAuth.getInstance().signOut();
            break;
         // Account button: when authState holds a user, an account popup is shown under the
         // clicked view; otherwise AuthChoiceDialogFragment is opened from the activity's fragment
         // manager.
         case 3:
            BackupFragment fragment = (BackupFragment) ((FragmentHolder) target).fragment;
            if (fragment.authState.userSource.getValue() != null) {
               View popupView = fragment.getLayoutInflater().inflate(R.layout.popup_account, null, false);
               PopupWindow window = new PopupWindow(popupView, DisplayUtils.dpToPx(fragment.requireActivity(), 280), -2, true);
               window.setOutsideTouchable(true);
               window.setFocusable(true);
               window.setElevation(DisplayUtils.dpToPx(fragment.requireActivity(), 12));
               TextView emailView = (TextView) popupView.findViewById(R.id.tvLoggedUser);
               View manageButton = popupView.findViewById(R.id.btnManageAccount);
               View logoutButton = popupView.findViewById(R.id.btnLogout);
               com.google.firebase.auth.FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
               // The email line is filled only when Firebase has a current user with an email;
               // otherwise the layout's own text stays.
               if (user != null && user.getEmail() != null) {
                  emailView.setText(fragment.getString(R.string.logged_as, "\n" + user.getEmail()));
               }
               manageButton.setOnClickListener(new AccountClickListener(0, fragment, window));
               // Logout reuses this class with type 2 and the window as the target, so one click
               // both dismisses the popup and signs out.
               logoutButton.setOnClickListener(new ViewClickHandler(window, 2));
               // The detached content is measured first because getMeasuredWidth is 0 before any
               // measure pass. The x offset is then the anchor width minus the popup width; for
               // example, a 400 px anchor and a 300 px popup give 100.
               popupView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
               int measuredWidth = popupView.getMeasuredWidth();
               window.showAsDropDown(view, view.getWidth() - measuredWidth, DisplayUtils.dpToPx(fragment.requireActivity(), 8), 8388611);
            } else {
               AuthChoiceDialogFragment dialogFragment = new AuthChoiceDialogFragment();
               dialogFragment.show(fragment.requireActivity().getSupportFragmentManager(), "AuthChoiceDialogFragment");
            }
            break;
         // Opens the sports menu on the clicked view; a TaskDispatcher of type 5, holding the view
         // and the menu, handles the chosen item.
         case 4:
            SportsView sportsView = (SportsView) target;
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.getMenuInflater().inflate(R.menu.sports_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new TaskDispatcher(5, sportsView, popupMenu));
            popupMenu.show();
            break;
         // Switches the host back to the folder list and hides the selected-folder card.
         case 5:
            FolderEventSubscriber eventListener = ((CategorizedBoardsFragment) target).eventListener;
            eventListener.host.showFoldersList();
            eventListener.host.selectedFolderCard.setVisibility(View.GONE);
            break;
         // Reaches the hosting fragment through the holder's adapter and the click handler's
         // delegate. The folder picker is shown only when no fragment tagged folderPickerFragment
         // exists, so repeated taps don't stack dialogs.
         case 6:
            BaseFragment fragment1 = (ComponentContainer2) ((ExerciseViewHolder) target).adapter.clickHandler.delegate;
            if (fragment1.getChildFragmentManager().findFragmentByTag("folderPickerFragment") == null) {
               FolderPickerDialog dialog3 = new FolderPickerDialog();
               dialog3.show(fragment1.getChildFragmentManager(), "folderPickerFragment");
            }
            break;
         // Clear button for a search field. If the button holds focus, focus moves back to the
         // input; the text is then emptied and onCleared is called. Nothing happens while the
         // input is null.
         case 7:
            SearchFieldHolder searchField = (SearchFieldHolder) target;
            EditText input = searchField.input;
            if (input != null) {
               Editable text = input.getText();
               if (view.hasFocus()) {
                  searchField.input.requestFocus();
               }

               if (text != null) {
                  text.clear();
               }

               searchField.onCleared();
            }
            break;
         case 8:
            ((TrainingSessionsViewModel) target).reload();
            break;
         case 9:
            ((FolderPickerDialog) target).dismissDialog();
            break;
         // Branches 10 and 11 show the same add-folder dialog, tagged add_new_folder, in the
         // target's child fragment manager.
         case 10:
            Fragment fragment2 = (Fragment) target;
            AddFolderDialogFragment.newAddInstance().show(fragment2.getChildFragmentManager(), "add_new_folder");
            break;
         case 11:
            FoldersSelectionFragment dialog4 = (FoldersSelectionFragment) target;
            AddFolderDialogFragment.newAddInstance().show(dialog4.getChildFragmentManager(), "add_new_folder");
            break;
         // Line picker confirmation: sets selectionMade, records the line type, color and
         // thickness through Log2 with 1, 3 and 2, posts them in a LinePickedEvent, and then
         // dismisses the picker.
         case 12:
            LinePickerDialogFragment linePicker2 = (LinePickerDialogFragment) target;
            linePicker2.selectionMade = true;
            Log2.log(linePicker2.getContext(), linePicker2.selectedLineType, 1);
            Log2.log(linePicker2.getContext(), linePicker2.selectedColor, 3);
            Log2.log(linePicker2.getContext(), linePicker2.selectedThickness, 2);
            EventBus.getDefault().post(new LinePickedEvent(linePicker2.selectedLineType, linePicker2.selectedColor, linePicker2.selectedThickness));
            linePicker2.dismiss();
            break;
         // Hides the sheet first, then asks its controller to refresh.
         case 13:
            SheetHolder holder2 = (SheetHolder) target;
            Object switchButton = SheetHolder.DEFAULT;
            holder2.hide();
            holder2.sheetController.refresh();
            break;
         // Shows the same account popup as branch 3 for this target. Here both buttons use
         // AccountActionListener, with 0 for manage and 1 for logout. measure(0, 0) passes the
         // same value that makeMeasureSpec(0, 0) produces.
         case 14:
            BoardViewModel model = (BoardViewModel) ((FragmentHolder) target).fragment;
            if (model.authState.userSource.getValue() != null) {
               View popupView = model.getLayoutInflater().inflate(R.layout.popup_account, null);
               PopupWindow window = new PopupWindow(popupView, DisplayUtils.dpToPx(model.requireActivity(), 280), -2, true);
               window.setOutsideTouchable(true);
               window.setFocusable(true);
               window.setElevation(DisplayUtils.dpToPx(model.requireActivity(), 12));
               TextView emailView = (TextView) popupView.findViewById(R.id.tvLoggedUser);
               View manageButton = popupView.findViewById(R.id.btnManageAccount);
               View logoutButton = popupView.findViewById(R.id.btnLogout);
               com.google.firebase.auth.FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
               if (user != null && user.getEmail() != null) {
                  emailView.setText(model.getString(R.string.logged_as, "\n" + user.getEmail()));
               }

               manageButton.setOnClickListener(new AccountActionListener(model, window, 0));
               logoutButton.setOnClickListener(new AccountActionListener(model, window, 1));
               popupView.measure(0, 0);
               int measuredWidth = popupView.getMeasuredWidth();
               window.showAsDropDown(view, view.getWidth() - measuredWidth, DisplayUtils.dpToPx(model.requireActivity(), 8), 8388611);
            } else {
               new AuthChoiceDialogFragment().show(model.requireActivity().getSupportFragmentManager(), "AuthChoiceDialogFragment");
            }
            break;
         // Show/hide password toggle: the cursor end is saved, the field switches between no
         // transformation and PasswordTransformationMethod, and the cursor is then put back. A
         // negative selection end skips the restore.
         case 15:
            PasswordToggle toggle = (PasswordToggle) target;
            TextView passwordField = toggle.passwordField;
            if (passwordField != null) {
               int cursor = passwordField.getSelectionEnd();
               TextView currentField = toggle.passwordField;
               // isHidden is 1 while a PasswordTransformationMethod is active, so that click
               // reveals the text; any other state masks it.
               int isHidden = currentField != null && currentField.getTransformationMethod() instanceof PasswordTransformationMethod ? 1 : 0;
               TextView targetField = toggle.passwordField;
               if (isHidden != 0) {
                  targetField.setTransformationMethod(null);
               } else {
                  targetField.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }

               if (cursor >= 0) {
                  toggle.passwordField.setSelection(cursor);
               }

               toggle.updateState();
            }
            break;
         case 16:
            ((PlayPickerFragment) target).dismiss();
            break;
         case 17:
            ((BoardsTacticsFragment) target).navigateBack();
            break;
         case 18:
            // Posts a BoardOpenEvent for the board id. The third argument is true only when the
            // board has more than one frame; for example, 1 frame gives false and 3 frames give
            // true.
            Board board = (Board) target;
            EventBus.getDefault().post(new BoardOpenEvent(board.getId(), false, board.getFrames() <= 1 ? false : enabled, false));
            break;
         // Playbook options button: in forced single-column mode, the click only leaves that mode
         // and re-runs setupRecyclerView. Otherwise it opens a menu with add-folder, rows, grid
         // and reorder items, each bound to a PlaybookMenuAction code from 0 to 3.
         case 19:
            PlaybookHomeFragment home = ((PlaybookAdapter) target).fragment;
            if (home.forceSingleColumn) {
               home.forceSingleColumn = false;
               home.setupRecyclerView();
            } else {
               PopupMenu popupMenu2 = new PopupMenu(home.getContext(), view);
               Menu menu = popupMenu2.getMenu();
               MenuItem addFolderItem = menu.add(R.string.add_new_folder);
               PlaybookMenuAction addFolderAction = new PlaybookMenuAction(home, 0);
               addFolderItem.setOnMenuItemClickListener(addFolderAction);
               MenuItem rowsItem = menu.add(R.string.playbook_rows);
               rowsItem.setCheckable(true);
               // The rows and grid checks both read the grid preference, which defaults to false,
               // so exactly one of the two is checked.
               rowsItem.setChecked(!home.prefs.preferences.getBoolean("grid", false));
               rowsItem.setOnMenuItemClickListener(new PlaybookMenuAction(home, 1));
               MenuItem gridItem = menu.add(R.string.playbook_grid);
               gridItem.setCheckable(true);
               gridItem.setChecked(home.prefs.preferences.getBoolean("grid", false));
               gridItem.setOnMenuItemClickListener(new PlaybookMenuAction(home, 2));
               MenuItem reorderItem = menu.add(home.forceSingleColumn ? 17039370 : R.string.playbook_reorder);
               PlaybookMenuAction reorderAction = new PlaybookMenuAction(home, 3);
               reorderItem.setOnMenuItemClickListener(reorderAction);
               popupMenu2.show();
            }
            break;
         // Opens UpgradeDialog with 1 through the adapter fragment's getFragmentManager.
         case 20:
            PlaybookAdapter adapter1 = (PlaybookAdapter) target;
            UpgradeDialog.show(adapter1.fragment.getFragmentManager(), 1);
            break;
         // Counts the positions stored for the session's board type and passes the count to the
         // new dialog. A SQLException is logged and leaves the count at 0, so the dialog still
         // opens.
         case 21:
            PositionsListFragment positions = (PositionsListFragment) target;
            int totalPositions = 0;

            try {
               totalPositions = App.instance.databaseHelper.getPositionsForSport(positions.teamSession.getBoardType()).size();
            } catch (SQLException e) {
               Log.e("PositionsListFragment", "Error while adding new position", e);
            }

            AddPositionDialog dialog5 = AddPositionDialog.newInstance(null, totalPositions, positions.teamSession.getBoardType());
            dialog5.show(positions.getChildFragmentManager(), "AddNewPositionFragment");
            break;
         // Opens folder selection over the save dialog. host.folders is copied into an ArrayList,
         // which putParcelableArrayList requires. The new fragment is added to fragmentContainer,
         // the host is hidden, and the transaction goes on the back stack, so popping it removes
         // the selection fragment and shows the host again.
         case 22:
            SaveEditBoardDialogFragment host = (SaveEditBoardDialogFragment) target;
            ArrayList folderList = new ArrayList<>(host.folders);
            Bundle args = new Bundle();
            args.putParcelableArrayList("PC_FOLDERS", folderList);
            Fragment dialogFragment = new FoldersSelectionFragment();
            dialogFragment.setArguments(args);
            FragmentManager manager = host.requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragmentContainer, dialogFragment, "FoldersSelection");
            transaction.hide(host);
            transaction.addToBackStack("FoldersSelection");
            transaction.commit();
            break;
         case 23:
            ((TacticsListFragment) target).dismissInternal(false, false);
            break;
         // Uses the same add, hide and back-stack pattern to open AddNewTeamFragment, with empty
         // arguments, over the team list.
         case 24:
            Fragment fragment3 = (TeamListFragment) target;
            Bundle teamArgs = new Bundle();
            Fragment teamFragment = new AddNewTeamFragment();
            teamFragment.setArguments(teamArgs);
            FragmentManager manager3 = fragment3.requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction3 = manager3.beginTransaction();
            transaction3.add(R.id.fragmentContainer, teamFragment, "addTeamFragment");
            transaction3.hide(fragment3);
            transaction3.addToBackStack("addTeamFragment");
            transaction3.commit();
            break;
         case 25:
            // Opens AddPlayerFragment for the selected team, with null as the first argument,
            // tagged EditPlayer in the child manager.
            TeamPlayersListFragment players = (TeamPlayersListFragment) target;
            AddPlayerFragment dialog6 = AddPlayerFragment.newInstance(null, players.getSelectedTeamId());
            dialog6.show(players.getChildFragmentManager(), "EditPlayer");
            break;
         // Rebinds the holder with its current adapter position and its item.
         case 26:
            TeamSelectViewHolder holder1 = (TeamSelectViewHolder) target;
            holder1.bind(holder1.getAdapterPosition(), holder1.item);
            break;
         // Team settings rows, dispatched on the clicked view's id. The team-info rows open
         // TeamPickerDialogFragment with SELECT_TEAM 1 or 2. The player-count rows open
         // PlayerCountFragment with PC_SELECT_TEAM 1 or 2. The color rows pass that team's shape
         // and color, and the two manage rows push a list fragment. Any other id does nothing.
         case 27:
            TeamSettingsFragment settings = (TeamSettingsFragment) target;
            int id = view.getId();
            if (id == R.id.rlFirstTeamInfo) {
               TeamPickerDialogFragment teamPicker = new TeamPickerDialogFragment();
               Bundle bundle = new Bundle();
               bundle.putInt("SELECT_TEAM", 1);
               teamPicker.setArguments(bundle);
               teamPicker.show(settings.getChildFragmentManager(), "selectTeamFragment");
            } else if (id == R.id.rlSecondTeamInfo) {
               TeamPickerDialogFragment teamPicker = new TeamPickerDialogFragment();
               Bundle bundle = new Bundle();
               bundle.putInt("SELECT_TEAM", 2);
               teamPicker.setArguments(bundle);
               teamPicker.show(settings.getChildFragmentManager(), "selectTeamFragment");
            } else if (id == R.id.rlFirstTeamPlayersCount) {
               PlayerCountFragment countPicker = new PlayerCountFragment();
               Bundle bundle = new Bundle();
               bundle.putInt("PC_SELECT_TEAM", 1);
               countPicker.setArguments(bundle);
               countPicker.show(settings.getChildFragmentManager(), "selectTeamPlayerCountFragment");
            } else if (id == R.id.rlSecondTeamPlayersCount) {
               PlayerCountFragment countPicker = new PlayerCountFragment();
               Bundle bundle = new Bundle();
               bundle.putInt("PC_SELECT_TEAM", 2);
               countPicker.setArguments(bundle);
               countPicker.show(settings.getChildFragmentManager(), "selectTeamPlayerCountFragment");
            } else if (id == R.id.rlFirstTeamColor) {
               settings.showTeamColorAndShapeFragment(1, settings.firstTeamShape, settings.firstTeamColor);
            } else if (id == R.id.rlSecondTeamColor) {
               settings.showTeamColorAndShapeFragment(2, settings.secondTeamShape, settings.secondTeamColor);
            } else if (id == R.id.rlManageTeams) {
               // Both manage rows are gated by lockChecker; while it reports locked, only the lock
               // message is shown through teamsHelper.
               if (!settings.lockChecker.isUnlocked()) {
                  settings.teamsHelper.show(settings.lockChecker.getLockMessage());
               } else {
                  Bundle bundle = new Bundle();
                  Fragment keyValueManager = new TeamListFragment();
                  keyValueManager.setArguments(bundle);
                  FragmentManager manager1 = settings.requireActivity().getSupportFragmentManager();
                  FragmentTransaction transaction1 = manager1.beginTransaction();
                  transaction1.add(R.id.fragmentContainer, keyValueManager, "teamListFragment");
                  // Hides the fragment returned by requireParentFragment, which throws if settings
                  // has no parent, while the list is added to the activity's container.
                  transaction1.hide(settings.requireParentFragment());
                  transaction1.addToBackStack("teamListFragment");
                  transaction1.commit();
               }
            } else if (id == R.id.rlManagePositions) {
               if (!settings.lockChecker.isUnlocked()) {
                  settings.teamsHelper.show(settings.lockChecker.getLockMessage());
                  // Returns instead of breaking; the effect is the same because nothing follows
                  // the switch.
                  return;
               }
               Bundle bundle = new Bundle();
               BaseFragment keyValueManager2 = new PositionsListFragment();
               keyValueManager2.setArguments(bundle);
               FragmentManager manager2 = settings.requireActivity().getSupportFragmentManager();
               FragmentTransaction transaction2 = manager2.beginTransaction();
               transaction2.add(R.id.fragmentContainer, keyValueManager2, "positionsListFragment");
               transaction2.hide(settings.requireParentFragment());
               transaction2.addToBackStack("positionsListFragment");
               transaction2.commit();
            }
            break;
         // Runs the Runnable target synchronously inside onClick.
         case 28:
            ((Runnable) target).run();
            break;
         // Any other type opens a VIEW intent for the training demo. training_sessions_demo_viewed
         // is logged only after startActivity returns; when no activity can handle the intent, an
         // error message is shown instead and nothing is logged.
         default:
            TrainingSessionFragment fragment4 = ((TrainingSectionAdapter) target).fragment;

            try {
               fragment4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
               App.instance.analytics.logEvent("training_sessions_demo_viewed", null);
            } catch (ActivityNotFoundException e) {
               fragment4.showMessage(R.string.training_tutorial_open_error);
            }
      }

   }

   /**
    * General constructor; the caller must choose a type whose branch casts to the target's class.
    */
   public ViewClickHandler(Object target, int type) {
      this.type = type;
      this.target = target;
   }
}
