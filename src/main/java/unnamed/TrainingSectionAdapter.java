/*
 * Feeds a RecyclerView one of three lists, chosen by the viewType fixed at construction: the
 * drills of the fragment's draft, the saved sessions, or a single tutorial row. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on that same field, so the holder cast in
 * binding always matches the layout inflated for it. Binding reads the fragment's view model.
 * Session rows and the tutorial button are disabled once a load has started.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ralsarex.coachboard.R;

import java.io.File;

public final class TrainingSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final int viewType;
   public final TrainingSessionFragment fragment;

   public TrainingSectionAdapter(TrainingSessionFragment fragment, int viewType) {
      this.viewType = viewType;
      this.fragment = fragment;
   }

   @Override
   public final int getItemCount() {
      // Any viewType other than 0 or 1 gives the tutorial layout, which always has exactly one
      // row.
      switch(this.viewType) {
         case 0:
            return this.fragment.viewModel.getDraft().drills.size();
         case 1:
            return this.fragment.viewModel.sessions.size();
         default:
            return 1;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      TrainingSessionFragment fragment = this.fragment;
      switch(this.viewType) {
         case 0: {
            DrillViewHolder drillHolder = (DrillViewHolder)holder;
            Drill drill = (Drill)fragment.viewModel.getDraft().drills.get(position);
            TextView title = drillHolder.title;
            ImageView image = drillHolder.image;
            LinearLayout details = drillHolder.details;
            // Titles are 1-based: position 0 shows "1. " followed by the drill name, or by the
            // missing-drill text when the drill is unavailable.
            title.setText(new StringBuilder().append(position + 1).append(". ")
                  .append(drill.available ? drill.name : fragment.getString(R.string.training_missing)).toString());
            drillHolder.duration.setText(fragment.getString(R.string.training_minutes, Integer.valueOf(drill.minutes)));
            // Only available drills whose image is not hidden show a picture
            boolean showImage = drill.available && !drill.imageHidden;
            image.setVisibility(showImage ? View.VISIBLE : View.GONE);
            if(showImage) {
               RequestManager requests = Glide.with(fragment);
               // The image path is built from the drill id, so a drill with id 42 loads
               // images/42.jpg from the app's files directory.
               File file = new File(fragment.requireContext().getFilesDir(), "images/" + drill.id + ".jpg");
               requests.as(Drawable.class).load(file).into(image);
            } else {
               RequestManager requests = Glide.with(fragment);
               // Clearing the request keeps a recycled view from showing, or later receiving, the
               // previous drill's image.
               requests.clear(image);
            }
            // Holders are recycled, so sections left from an earlier bind are removed before new
            // ones are added.
            details.removeAllViews();
            if(drill.available) {
               TrainingSessionFragment.addPreviewSection(fragment, details, R.string.training_description, drill.description);
               TrainingSessionFragment.addPreviewSection(fragment, details, R.string.training_points, drill.points);
               TrainingSessionFragment.addPreviewSection(fragment, details, R.string.training_progressions, drill.progressions);
            }
            // The note is added even for unavailable drills, whose other sections are skipped.
            TrainingSessionFragment.addPreviewSection(fragment, details, R.string.training_drill_note, drill.note);
            return;
         }
         case 1: {
            SessionViewHolder sessionHolder = (SessionViewHolder)holder;
            Object[] descriptionArgs = new Object[1];
            Object[] summaryArgs = new Object[2];
            Session session = (Session)fragment.viewModel.sessions.get(position);
            sessionHolder.title.setText(session.name);
            TextView summary = sessionHolder.summary;
            summaryArgs[0] = session.drills.size();
            summaryArgs[1] = session.totalDuration();
            summary.setText(fragment.getString(R.string.training_summary, summaryArgs));
            View itemView = sessionHolder.itemView;
            // Rows and their options buttons stay disabled while loadStarted is set, so they
            // cannot be tapped during a load.
            itemView.setEnabled(!fragment.viewModel.loadStarted);
            View optionsButton = sessionHolder.optionsButton;
            optionsButton.setEnabled(!fragment.viewModel.loadStarted);
            // Both listeners get the same session; the row gets mode 0 and the options button mode
            // 1.
            itemView.setOnClickListener(new SessionClickListener(this, session, 0));
            descriptionArgs[0] = session.name;
            optionsButton.setContentDescription(fragment.getString(R.string.training_session_options, descriptionArgs));
            optionsButton.setOnClickListener(new SessionClickListener(this, session, 1));
            return;
         }
         default: {
            View watchButton = (Button)((TutorialViewHolder)holder).itemView.findViewById(R.id.trainingWatchTutorial);
            watchButton.setEnabled(!fragment.viewModel.loadStarted);
            watchButton.setOnClickListener(new ViewClickHandler(this, 29));
            return;
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      // The type argument is not read; this.viewType alone picks the layout.
      switch(this.viewType) {
         case 0:
            return new DrillViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_preview_drill, parent, false));
         case 1:
            return new SessionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_training_session, parent, false));
         default:
            return new TutorialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_sessions_tutorial, parent, false));
      }
   }
}
