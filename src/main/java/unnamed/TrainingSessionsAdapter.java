/*
 * Serves TrainingSessionFragment both as a fragment-result listener and as a LiveData observer. In
 * onFragmentResult, mode picks the handler: 0 reloads, 1 appends the picked play as a drill, and
 * any other value exports the draft to PDF after checking access. onChanged ignores mode and
 * rebuilds the whole screen from the view model each time. It clears the menu and content, builds
 * the list, editor or preview for the screen index, and then consumes the one-shot error flag and
 * the exported PDF path.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import com.ralsarex.coachboard.R;

import java.io.File;

public final class TrainingSessionsAdapter implements FragmentResultListener, Observer {
    /**
     * Only onFragmentResult reads mode.
     */
    public final int mode;
    public final TrainingSessionFragment fragment;

    public TrainingSessionsAdapter(TrainingSessionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String key, Bundle bundle) {
        TrainingSessionFragment trainingSessionFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                trainingSessionFragment.viewModel.reload();
                return;
            }
            case 1: {
                TrainingSessionsViewModel trainingSessionsViewModel = trainingSessionFragment.viewModel;
                // Bundle.getInt returns 0 when "result_play_id" is missing.
                int playId = bundle.getInt("result_play_id");
                // The drill is added inside the load task, and failures go to the error callback.
                trainingSessionsViewModel.load(() -> {
                    // The picked play becomes the draft's last drill.
                    Drill drill = trainingSessionsViewModel.sampleLoader.loadDrill(playId);
                    // A newly picked drill starts at 10 minutes.
                    drill.minutes = 10;
                    trainingSessionsViewModel.getDraft().drills.add(drill);
                    trainingSessionsViewModel.dirty = true;
                }, new SessionErrorCallback(trainingSessionsViewModel, 1));
                return;
            }
            default: {
                TrainingSessionsViewModel viewModel = trainingSessionFragment.viewModel;
                // Results are ignored while a load runs, when there is no draft, or when
                // "sessionId" names a different draft; a missing sessionId reads as 0.
                if (viewModel.loadStarted || viewModel.getDraft() == null || trainingSessionFragment.viewModel.getDraft().id != bundle.getLong("sessionId")) return;
                // Without full access, the tooltip is closed and an upgrade dialog opens instead
                // of the export.
                if (!trainingSessionFragment.hasFullAccess()) {
                    trainingSessionFragment.dismissTooltip();
                    UpgradeDialog.show(trainingSessionFragment.getParentFragmentManager(), 2);
                    return;
                }
                ExportInfo exportInfo = new ExportInfo();
                exportInfo.team = "";
                exportInfo.coach = "";
                exportInfo.location = "";
                exportInfo.date = "";
                exportInfo.name = bundle.getString("name");
                exportInfo.team = bundle.getString("team");
                exportInfo.coach = bundle.getString("coach");
                exportInfo.location = bundle.getString("location");
                exportInfo.date = bundle.getString("date");
                exportInfo.logo = bundle.getString("logo");
                // Team, coach, location and logo are kept in the private "training_export"
                // preferences, written asynchronously by apply; name and date are not stored.
                trainingSessionFragment.requireContext().getSharedPreferences("training_export", 0).edit().putString("team", (String) exportInfo.team).putString("coach", (String) exportInfo.coach).putString("location", (String) exportInfo.location).putString("logo", (String) exportInfo.logo).apply();
                TrainingSessionsViewModel trainingSessionsViewModel = trainingSessionFragment.viewModel;
                // The export works on a copy, so renaming does not change the draft. A name that
                // is null or blank after trimming keeps the draft's name.
                Session session = TrainingSessionsViewModel.copyDraft(trainingSessionsViewModel.getDraft());
                String name = (String) exportInfo.name;
                if (name != null && !name.trim().isEmpty()) {
                    session.name = ((String) exportInfo.name).trim();
                }
                trainingSessionsViewModel.load(new MultiArgTask(19, trainingSessionsViewModel, session, exportInfo), new SessionErrorCallback(trainingSessionsViewModel, 1));
                return;
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        TrainingSessionFragment fragment = this.fragment;
        // Everything is rebuilt on each change, so the old menu items and child views are removed
        // first.
        fragment.dismissTooltip();
        fragment.progressBar.setVisibility(fragment.viewModel.loadStarted ? View.VISIBLE : View.GONE);
        fragment.toolbar.getMenu().clear();
        fragment.contentLayout.removeAllViews();
        fragment.contentLayout.setBackgroundResource(fragment.viewModel.getScreenIndex() == 1 ? R.color.app_gray1 : R.color.modal_background);
        fragment.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        fragment.toolbar.setTitle(fragment.viewModel.getScreenIndex() == 1 ? fragment.getString(R.string.training_sessions) : fragment.viewModel.getDraft().name);
        if (fragment.viewModel.getScreenIndex() == 1) {
            TrainingSessionsViewModel viewModel = fragment.viewModel;
            // The empty placeholder appears only once loading has finished with no sessions, not
            // during the first load.
            if (viewModel.loaded && viewModel.sessions.isEmpty()) {
                fragment.getLayoutInflater().inflate(R.layout.training_sessions_empty, fragment.contentLayout, true);
            }
            fragment.showList(false);
            View footer = fragment.getLayoutInflater().inflate(R.layout.training_sessions_footer, fragment.contentLayout, false);
            Button button = (Button) footer.findViewById(R.id.trainingAddSession);
            TrainingSessionsViewModel currentViewModel = fragment.viewModel;
            // Adding a session is possible only after the list has loaded and while no load is
            // running.
            button.setEnabled(currentViewModel.loaded && !currentViewModel.loadStarted);
            button.setOnClickListener(new TrainingClickListener(fragment, 2));
            fragment.contentLayout.addView(footer);
        } else if (fragment.viewModel.getScreenIndex() == 2) {
            // A draft with id 0 gets the create title; any other id gets the edit title.
            fragment.toolbar.setTitle(fragment.viewModel.getDraft().id == 0L ? R.string.training_create_title : R.string.training_edit_title);
            fragment.toolbar.setNavigationIcon(R.drawable.ic_close);
            Session draft = fragment.viewModel.getDraft();
            TrainingSessionsViewModel viewModel = fragment.viewModel;
            TrainingDetailView detailView = new TrainingDetailView(fragment.requireContext(), draft, viewModel.loadStarted, new SessionErrorCallback(viewModel, 0), new FragmentListener(fragment, 0));
            // Full width with zero height and weight 1, so the editor fills the space left in the
            // layout.
            fragment.contentLayout.addView(detailView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
            MenuItem menuItem = fragment.toolbar.getMenu().add(0, R.id.training_save_session, 0, android.R.string.ok);
            // Value 2 is SHOW_AS_ACTION_ALWAYS, which keeps the action in the toolbar instead of
            // the overflow menu.
            menuItem.setShowAsAction(2);
            menuItem.setEnabled(!fragment.viewModel.loadStarted);
            menuItem.setOnMenuItemClickListener(new ToolbarMenuClickListener(fragment, detailView, 2));
        } else {
            MenuItem menuItem = fragment.toolbar.getMenu().add(0, R.id.training_export_pdf_action, 0, R.string.training_export_pdf_button);
            menuItem.setShowAsAction(2);
            String description = fragment.getString(R.string.training_export);
            MenuItemCompat.setContentDescription(menuItem, description);
            menuItem.setEnabled(!fragment.viewModel.loadStarted);
            menuItem.setOnMenuItemClickListener(new ExportMenuClickListener(fragment, 1));
            View header = fragment.getLayoutInflater().inflate(R.layout.training_preview_header, fragment.contentLayout, false);
            ((TextView) header.findViewById(R.id.trainingPreviewSummary)).setText(fragment.getString(R.string.training_summary, Integer.valueOf(fragment.viewModel.getDraft().drills.size()), Long.valueOf(fragment.viewModel.getDraft().totalDuration())));
            TextView textView = (TextView) header.findViewById(R.id.trainingPreviewNotes);
            textView.setText(fragment.viewModel.getDraft().notes);
            // Notes show only when they are non-blank after trimming.
            textView.setVisibility(!fragment.viewModel.getDraft().notes.trim().isEmpty() ? View.VISIBLE : View.GONE);
            fragment.contentLayout.addView(header);
            fragment.showList(true);
            View footer = fragment.getLayoutInflater().inflate(R.layout.training_sessions_footer, fragment.contentLayout, false);
            Button button = (Button) footer.findViewById(R.id.trainingAddSession);
            button.setText(R.string.training_start);
            button.setEnabled(!fragment.viewModel.loadStarted);
            button.setOnClickListener(new TrainingClickListener(fragment, 0));
            fragment.contentLayout.addView(footer);
            fragment.scheduleExportTip();
        }
        TrainingSessionsViewModel viewModel = fragment.viewModel;
        if (viewModel.error != null) {
            // The error is cleared before the message is shown, so the next rebuild does not show
            // it again.
            viewModel.error = null;
            fragment.showMessage(R.string.training_error);
        }
        TrainingSessionsViewModel exportViewModel = fragment.viewModel;
        String pdfPath = exportViewModel.exportedPdfPath;
        if (pdfPath != null) {
            // The path is cleared before sharing, so each export is offered once.
            exportViewModel.exportedPdfPath = null;
            try {
                // The content URI uses the package name as the FileProvider authority.
                // getUriForFile throws IllegalArgumentException, a RuntimeException, when no
                // provider has that authority or the file lies outside its configured paths, and
                // the catch below handles it.
                Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName(), new File(pdfPath));
                // Flag 1 grants read access to the URI. The clip data carries the same URI, so the
                // grant reaches the app picked in the chooser.
                Intent intent = new Intent("android.intent.action.SEND").setType("application/pdf").putExtra("android.intent.extra.STREAM", uri).addFlags(1);
                intent.setClipData(ClipData.newRawUri("Training session", uri));
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.training_export)));
            }
            catch (RuntimeException runtimeException) {
                fragment.showMessage(R.string.training_pdf_error);
            }
        }
    }
}
