/*
 * One click listener shared by several screens, where kind picks the action and primary, secondary
 * and tertiary carry that action's objects, cast to the types each case expects. Kind 0 opens a
 * board item's popup menu. Kind 1 deletes a shape from the board and records it for undo. Kind 2
 * shares an app link through a chooser. Kind 3 shows a reorder menu or an edit/delete menu for a
 * playbook folder, or opens the folder. Any other kind shows a drill minutes dropdown next to the
 * clicked view. Passing objects of the wrong type for a kind fails with a ClassCastException on
 * click.
 */
package unnamed;

import android.view.Menu;
import androidx.appcompat.widget.PopupMenu;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.data.models.Shape;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.saved_boards.BoardsAdapter;
import com.ralsarex.coachboard.ui.saved_boards.BoardsFragment;
import com.ralsarex.coachboard.ui.more_apps.model.MyApp;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Chooses the branch in onClick; any value other than 0 to 3 falls to the drill dropdown.
     */
    public final int kind;

    public ItemMenuClickListener(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BoardsAdapter boardListAdapter = (BoardsAdapter) this.primary;
                BoardsFragment folderFragment = (BoardsFragment) this.secondary;
                View itemView = (View) this.tertiary;
                PopupMenu menuBuilder = new PopupMenu(view.getContext(), view);
                menuBuilder.getMenuInflater().inflate(R.menu.board_list_item_popup_menu, menuBuilder.getMenu());
                // The item listener is attached after show(); it still takes effect because items
                // can only be picked once the menu is visible.
                menuBuilder.show();
                menuBuilder.setOnMenuItemClickListener(new BoardItemMenuListener(0, boardListAdapter, folderFragment, itemView));
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.primary;
                Shape shape = (Shape) this.secondary;
                PopupWindow popupWindow = (PopupWindow) this.tertiary;
                BoardAnimationController playController = mainActivity.playController;
                // The shape is removed from the board state and then from the activity, so the
                // model and the display stay in step.
                playController.boardState.shapes.remove(shape);
                playController.activity.removeShape(shape);
                UndoHistory undoHistory = playController.undoHistory;
                undoHistory.getClass();
                // The removed shape is wrapped in a ShapeSlot and pushed onto the undo history,
                // and the undo button is refreshed after the push so it reflects the new history.
                ShapeSlot slot = new ShapeSlot(10);
                slot.shape = shape;
                undoHistory.push(slot);
                playController.updateUndoButton();
                // The popup that offered the delete is closed last.
                popupWindow.dismiss();
                break;
            case 2:
                PositionAdapter viewHolder = (PositionAdapter) this.primary;
                String shareText = (String) this.secondary;
                MyApp app = (MyApp) this.tertiary;
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // The shared text is the caller's message followed by a store link built from the
                // app's package name, and then the app's iOS URL.
                shareIntent.putExtra("android.intent.extra.TEXT", new StringBuilder(shareText).append("\nAndroid: https://play.google.com/store/apps/details?id=").append(app.getPackageName()).append("").append(app.getIosUrl()).toString());
                shareIntent.setType("text/plain");
                Context activity = viewHolder.context;
                // A chooser lets the user pick the target app; the context for starting it comes
                // from the adapter rather than from the clicked view.
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share)));
                // The event is logged as soon as the chooser starts, whether or not the user
                // finishes sharing.
                App.instance.analytics.logEvent("more_apps_shared_app", null);
                break;
            case 3:
                PlaybookAdapter playbookAdapter = (PlaybookAdapter) this.primary;
                PlaybookViewHolder holder = (PlaybookViewHolder) this.secondary;
                FolderItem folderItem = (FolderItem) this.tertiary;
                PlaybookHomeFragment homeFragment = playbookAdapter.fragment;
                // In single-column mode the folder row gets a reorder menu instead of edit and
                // delete.
                if (homeFragment.forceSingleColumn) {
                    PopupMenu popupMenuBuilder = new PopupMenu(homeFragment.requireContext(), view);
                    Menu menu = popupMenuBuilder.getMenu();
                    // The adapter position decides which moves are allowed: Up is disabled at
                    // position 0 and Down at the last folder. For example, with 5 folders,
                    // position 4 cannot move down.
                    int c = holder.getBindingAdapterPosition();
                    MenuItem add = menu.add(R.string.training_up);
                    MenuItem actionMenuItem = add;
                    boolean z = true;
                    actionMenuItem.setEnabled(c > 0);
                    // The Up and Down items get the same adapter and holder and differ only in the
                    // last argument, 0 and 1.
                    actionMenuItem.setOnMenuItemClickListener(new StepClickListener(playbookAdapter, holder, 0));
                    MenuItem add2 = menu.add(R.string.training_down);
                    if (c >= homeFragment.folders.size() - 1) {
                        z = false;
                    }
                    MenuItem actionMenuItem2 = add2;
                    actionMenuItem2.setEnabled(z);
                    actionMenuItem2.setOnMenuItemClickListener(new StepClickListener(playbookAdapter, holder, 1));
                    popupMenuBuilder.show();
                    break;
                } else {
                    Folder folder = folderItem.folder;
                    int id = folderItem.id;
                    // Rows with a folder and an id other than this value get the edit/delete menu;
                    // anything else, including a null folder, opens the folder instead.
                    if (folder != null && id != -2147483633) {
                        if (id != -2147483633) {
                            PopupMenu popupMenuBuilder2 = new PopupMenu(homeFragment.requireContext(), view);
                            Menu menu2 = popupMenuBuilder2.getMenu();
                            MenuItem add3 = menu2.add(R.string.edit);
                            ToolbarMenuClickListener toolbarMenuClickListener = new ToolbarMenuClickListener(homeFragment, folderItem, 0);
                            add3.setOnMenuItemClickListener(toolbarMenuClickListener);
                            // Delete is offered only when the folder says it can be deleted, while
                            // Edit is always added.
                            if (folder.isDeletable()) {
                                MenuItem add4 = menu2.add(R.string.delete);
                                ToolbarMenuClickListener toolbarMenuClickListener2 = new ToolbarMenuClickListener(homeFragment, folderItem, 1);
                                add4.setOnMenuItemClickListener(toolbarMenuClickListener2);
                            }
                            popupMenuBuilder2.show();
                            break;
                        }
                    } else {
                        PlaybookHomeFragment.openFolder(homeFragment, folderItem);
                        break;
                    }
                }
                break;
            default:
                DelegateAdapter delegateAdapter = (DelegateAdapter) this.primary;
                Drill drill = (Drill) this.secondary;
                DrillViewHolder holder2 = (DrillViewHolder) this.tertiary;
                TrainingDetailView trainingDetailView = (TrainingDetailView) delegateAdapter.host;
                AnchoredPopup previousPopup = trainingDetailView.dropdownPopup;
                // Any dropdown that is already open is dismissed first, so only one is shown at a
                // time.
                if (previousPopup != null) {
                    ((PopupWindow) previousPopup.popupWindow).dismiss();
                }
                AnchoredPopup popup = new AnchoredPopup(view, drill.minutes, new DrillSelectionListener(delegateAdapter, drill, holder2));
                // Stored on the view so the next click can dismiss it.
                trainingDetailView.dropdownPopup = popup;
                PopupWindow dropdownWindow = (PopupWindow) popup.popupWindow;
                Rect rect = new Rect();
                View anchor = (View) popup.anchor;
                anchor.getWindowVisibleDisplayFrame(rect);
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // Position of the current value in the list decides how far the popup is shifted up.
                int index = 0;
                // Scans all ten VALUES; if the current value is not among them the index stays 0,
                // and if it appears more than once the last match wins.
                for (int i = 0; i < 10; i++) {
                    if (AnchoredPopup.VALUES[i] == popup.value) {
                        index = i;
                    }
                }
                // The offset is 56 dp plus 48 dp per index, e.g. index 3 gives 200 dp, converted
                // to pixels for this screen.
                int offset = DisplayUtils.dpToPx(anchor.getContext(), index * 48 + 56);
                int margin = DisplayUtils.dpToPx(anchor.getContext(), 8);
                int minY = rect.top + margin;
                int anchorY = location[1];
                // Puts the popup's top so that the anchor's centre lies offset pixels below it,
                // then clamps it between the visible frame's top plus the margin and the lowest
                // spot where the whole popup still fits. The top bound is applied last, so it wins
                // when the popup is taller than the frame.
                int y = Math.max(minY, Math.min(anchor.getHeight() / 2 + anchorY - offset, rect.bottom - dropdownWindow.getHeight() - margin));
                // Horizontally the popup starts at the anchor's left edge and is clamped the same
                // way inside the frame's side margins; gravity 0 places the window's top-left
                // corner at x and y.
                dropdownWindow.showAtLocation(anchor, 0, Math.max(rect.left + margin, Math.min(location[0], rect.right - dropdownWindow.getWidth() - margin)),
                        y);
                break;
        }
    }
}
