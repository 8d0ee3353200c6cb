/*
 * One click listener serves several views of the chat screen and picks its behaviour from the
 * action code fixed at construction. Code 0 calls the fragment's primary action, and any code
 * other than 0, 1 and 2 calls the secondary action. Code 1 loads an older page of messages after
 * saving the scroll anchor. Code 2 either shows the share-limit dialog or opens the play picker.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralsarex.coachboard.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BoardClickHandler implements View.OnClickListener {
    public final int action;
    public final ComponentContainer2 fragment;

    public BoardClickHandler(ComponentContainer2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentContainer2 fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.performPrimaryAction();
                break;

            case 1: {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) fragment.messageList.getLayoutManager();
                // loadingOlder is set further down, so a second click while it is still set does
                // nothing; with no layout manager there is nothing to anchor.
                if (linearLayoutManager == null || fragment.loadingOlder) {
                    break;
                }

                // Record the first visible item and its top offset so the scroll position can be
                // restored after older messages are inserted above. If no child is found, position
                // 0 is used.
                // Record the first visible item and its top offset so the scroll position can be
                // restored after older messages are inserted above. If none is visible, position
                // 0 is used.
                fragment.savedPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 when no item is visible, for example
                // when the list is empty.
                if (fragment.savedPosition == -1) fragment.savedPosition = 0;

                View anchor = linearLayoutManager.findViewByPosition(fragment.savedPosition);
                // The anchor view can be null even for a valid position, and then the offset falls
                // back to 0.
                fragment.savedOffset = anchor != null ? anchor.getTop() : 0;
                // The item count is taken before anything is inserted, together with the position
                // and offset.
                fragment.itemCountBeforeLoad = fragment.adapter.getItemCount();
                fragment.loadingOlder = true;

                MessagePageLoader pageLoader = fragment.pageLoader;
                ChatFragmentCallback fallbackCallback = new ChatFragmentCallback(fragment, 2);
                // A query runs only when no page is loading, more pages exist and there is a
                // snapshot to start after; otherwise the callback runs at once without loading.
                if (!pageLoader.loading && pageLoader.hasMore && pageLoader.lastSnapshot != null) {
                    // Set before the asynchronous query starts, so a second call while it is in
                    // flight takes the fallback path.
                    pageLoader.loading = true;
                    pageLoader.onLoadStarted();

                    // The next page of older messages, newest first, starting after the oldest
                    // loaded one; one more than a page tells whether still more exist.
                    pageLoader.messages()
                            .orderBy("createdAt", com.google.firebase.firestore.Query.Direction.DESCENDING)
                            .startAfter(pageLoader.lastSnapshot)
                            .limit(MessagePageLoader.PAGE + 1)
                            .get()
                            .addOnSuccessListener(page -> pageLoader.onPageLoaded(page, fallbackCallback))
                            .addOnFailureListener(error -> pageLoader.onPageFailed(error, fallbackCallback));
                } else {
                    fallbackCallback.run();
                }
                break;
            }

            case 2: {
                int sharedBoards = fragment.usageLimits.getCount("shared_boards_count");
                // Users without unlimited sharing are blocked once the stored count reaches 5; a
                // sixth share attempt sees a count of 5 and gets the dialog.
                if (!fragment.usageLimits.hasUnlimitedSharing() && sharedBoards >= 5) {
                    DialogHost limitShower = fragment.limitDialogs;
                    boolean proUser = fragment.usageLimits.isProUser();
                    BaseActivity activity = (BaseActivity) limitShower.activity;

                    String cancelText = activity.getString(R.string.not_now);
                    // Empty button labels are passed as null rather than as empty strings.
                    if (TextUtils.isEmpty(cancelText)) cancelText = null;
                    String upgradeText = activity.getString(R.string.coach_pro_upgrade_cta);

                    UpgradeClickListener listener = new UpgradeClickListener(limitShower, proUser, 1);

                    if (TextUtils.isEmpty(upgradeText)) upgradeText = null;

                    String message = activity.getString(R.string.new_chat_share_limit_message);
                    String title = activity.getString(R.string.new_chat_share_limit_title);

                    Bundle args = new Bundle();
                    args.putString("KEY_TITLE", title);
                    args.putString("KEY_MESSAGE", message);
                    args.putString("KEY_CONFIRM_TEXT", upgradeText);
                    args.putString("KEY_CANCEL_TEXT", cancelText);

                    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                    dialog.setArguments(args);
                    dialog.confirmListener = listener;
                    dialog.show(activity.getSupportFragmentManager(), "free_share_boards_limit_exceeded");
                } else {
                    // Checking the tag first keeps a fast double tap from opening two pickers.
                    if (fragment.getParentFragmentManager().findFragmentByTag("playPickerFragment") == null) {
                        new PlayPickerFragment().show(fragment.getParentFragmentManager(), "playPickerFragment");
                    }
                }
                break;
            }

            default:
                // Reached for every action code other than 0, 1 and 2.
                fragment.performSecondaryAction();
                break;
        }
    }
}
