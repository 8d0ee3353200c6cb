/*
 * Exports a training session to a PDF in the cache's training_exports folder and stores the file's
 * absolute path in the view model. TrainingPdfWriter draws a page with the summary and export
 * info, each drill, and then the footer. The document is written to the file and closed even when
 * drawing or writing throws. Any exception propagates to the caller, in which case exportedPdfPath
 * is not set and no event is logged.
 */
package unnamed;

import com.ralsarex.coachboard.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a training session as a PDF (kind 19): a summary with the export details, then every
 * drill, into the app's cache; the file's path is left in the view model for sharing.
 */
public final class MultiArgTask implements ThrowingTask {
    public final int kind;
    public final TrainingSessionsViewModel viewModel;
    public final Session session;
    public final ExportInfo exportInfo;

    public MultiArgTask(int kind, TrainingSessionsViewModel viewModel, Session session, ExportInfo exportInfo) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.session = session;
        this.exportInfo = exportInfo;
    }

    @Override
    public final void run() throws IOException {
        Session session = this.session;
        TrainingPdfWriter writer = new TrainingPdfWriter(App.instance, session.name);
        File dir = new File(App.instance.getCacheDir(), "training_exports");
        // isDirectory is checked first because mkdirs returns false when the folder already
        // exists; only a folder that is still missing ends the export.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Characters other than letters, digits, dot, underscore, space and hyphen become
        // underscores, so "U12 / Passing?" becomes "U12 _ Passing_". A name that trims to empty
        // gives training.pdf, and sessions with the same cleaned name write to the same file.
        String fileName = session.name.trim().replaceAll("[^A-Za-z0-9._ -]", "_");
        File file = new File(dir, (fileName.isEmpty() ? "training" : fileName) + ".pdf");
        try {
            writer.startNewPage();
            writer.drawSummary(session, this.exportInfo);
            // i + 1 numbers the drills from 1.
            for (int i = 0; i < session.drills.size(); i++) {
                writer.drawTrainingSession(session.drills.get(i), i + 1);
            }
            writer.drawFooter();
            // try-with-resources closes the stream, while the finally below closes the document
            // whether writing succeeds or not.
            try (FileOutputStream out = new FileOutputStream(file)) {
                writer.document.writeTo(out);
            }
        } finally {
            writer.document.close();
        }
        // Set only after the file is fully written, so a failed export leaves the previous path in
        // place.
        this.viewModel.exportedPdfPath = file.getAbsolutePath();
        App.instance.analytics.logEvent("training_session_exported", null);
    }
}
