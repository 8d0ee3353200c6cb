/*
 * Opens the play picker dialog from a training session screen and asks it to return its pick under
 * the request key play_picker_request.
 */
package unnamed;

import android.os.Bundle;

/**
 * The editor's "add drill" button: opens the play picker, whose pick comes back as the
 * play_picker_request result.
 */
public final class FragmentListener implements Runnable {
    public final TrainingSessionFragment fragment;
    public final int kind;

    public FragmentListener(TrainingSessionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TrainingSessionFragment fragment = this.fragment;
        // Does nothing once the view model has started loading, or after state is saved, because
        // show would then throw. It also does nothing if a picker tagged play_picker is already
        // showing, which stops double taps from stacking two pickers.
        if (fragment.viewModel.loadStarted || fragment.getParentFragmentManager().isStateSaved()
                || fragment.getParentFragmentManager().findFragmentByTag("play_picker") != null) {
            return;
        }
        PlayPickerFragment picker = new PlayPickerFragment();
        Bundle args = new Bundle();
        args.putString("requestKey", "play_picker_request");
        picker.setArguments(args);
        picker.show(fragment.getParentFragmentManager(), "play_picker");
    }
}
