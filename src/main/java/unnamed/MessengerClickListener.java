/*
 * Handles three messenger buttons by kind. Kind 0 opens a tutorial video in a viewer app. Kind 1
 * asks for a chat title in a dialog whose create button goes to DialogClickListener2 kind 2. Any
 * other kind opens the upgrade dialog. A signed-out user who presses the new-chat button gets the
 * sign-in flow through MessengerTask instead of the dialog.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.ralsarex.coachboard.R;

/**
 * The messenger's buttons: kind 0 "watch how it works" (the tutorial video), 1 a new team chat
 * (sign-in first when signed out), 2 the team plan banner (the paywall's team plan).
 */
public final class MessengerClickListener implements View.OnClickListener {
    public final BoardViewModel fragment;
    public final int kind;

    public MessengerClickListener(BoardViewModel fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BoardViewModel fragment = this.fragment;
        switch (this.kind) {
            case 0:
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.video.example/watch?v=tutorial")));
                } catch (ActivityNotFoundException ignored) {
                    // No browser: nothing opens.
                }
                return;
            case 1: {
                // authSession holds null while nobody is signed in. In that case MessengerTask
                // kind 1 handles the sign-in and the title dialog is not shown.
                if (fragment.viewModel.authSession.getValue() == null) {
                    new MessengerTask(fragment, 1).run();
                    return;
                }
                EditText title = new EditText(fragment.requireContext());
                title.setHint(R.string.group_default_title);
                title.setSingleLine(true);
                // The padding is 20 dp at the sides, 10 dp on top and none below, with dp
                // converted to pixels through ViewUtils.dpToPx.
                int padding = ViewUtils.dpToPx(fragment.requireContext(), 20);
                FrameLayout frame = new FrameLayout(fragment.requireContext());
                frame.setPadding(padding, padding / 2, padding, 0);
                frame.addView(title);
                // The same EditText instance goes to the positive button's listener, so that
                // listener can read what was typed.
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.new_chat_title)
                        .setView(frame)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(R.string.create, new DialogClickListener2(2, fragment, title))
                        .show();
                return;
            }
            default:
                // Every kind other than 0 and 1 ends here, and 2 is passed on to
                // UpgradeDialog.show.
                UpgradeDialog.show(fragment.getParentFragmentManager(), 2);
        }
    }
}
