/*
 * Shows a rate-the-app dialog whose texts, colours and backgrounds come from RatingConfig, with
 * string resources as fallback. onCreate binds the views from the layout and registers the dialog
 * itself as click and rating listener. Star changes go to the config's threshold listeners, which
 * get defaults when unset. Whether show() really displays depends on a private preferences file,
 * where a show_never flag and a session_count counter are compared with config.sessions. Choosing
 * never, submitting feedback, or rating at or above the threshold sets show_never.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.ralsarex.coachboard.R

public class RatingDialog(
    context: Context,
    val config: RatingConfig,
) : ConfigDialog(context),
    RatingBar.OnRatingBarChangeListener,
    View.OnClickListener {

    /**
     * Null until onCreate binds them, so every use goes through a safe call.
     */
    var titleView: TextView? = null
    var maybeLaterButton: TextView? = null
    var negativeButton: TextView? = null
    var feedbackTitleView: TextView? = null
    var submitButton: TextView? = null
    var cancelButton: TextView? = null
    var feedbackView: EditText? = null
    var ratingBar: RatingBar? = null
    var iconView: ImageView? = null
    /**
     * Mode 0 is Context.MODE_PRIVATE; every RatingDialog reads and writes the same file, so
     * show_never and session_count outlast one dialog.
     */
    val preferences = context.getSharedPreferences("RatingDialog", 0)
    /**
     * Ratings of 3.0 or more pass; for example 2.5 fails and 3.0 passes.
     */
    val ratingThreshold = 3
    val sessionsBeforeShow = config.sessions

    override fun onClick(v: View) {
        val id = v.id
        val settings = config

        if (id == R.id.dialog_rating_button_negative) {
            disableFutureShows(this)
            dismiss()
        } else if (id == R.id.dialog_rating_button_positive) {
            // Maybe later only dismisses and leaves the preferences alone, so the session cycle
            // carries on.
            dismiss()
        } else if (id == R.id.dialog_rating_button_feedback_submit) {
            disableFutureShows(this)
            val feedbackText = feedbackView?.text.toString().trim { it <= ' ' }

            // Whitespace-only text trims to empty, so the field shakes, the dialog stays open and
            // no listener is called.
            if (TextUtils.isEmpty(feedbackText)) {
                val editText = feedbackView ?: return
                val shakeAnimation = AnimationUtils.loadAnimation(editText.context, R.anim.shake)
                editText.startAnimation(shakeAnimation)
                return
            }

            // The listener is optional; the dialog closes whether or not one is set.
            settings.feedbackListener?.invoke(feedbackText)
            dismiss()
        } else if (id == R.id.dialog_rating_button_feedback_cancel) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, as Android rejects window features requested after
        // content is added.
        requestWindowFeature(1) // remove title
        // A transparent window lets only the layout's own background show around the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_rating)
        titleView = findViewById(R.id.dialog_rating_title)
        negativeButton = findViewById(R.id.dialog_rating_button_negative)
        maybeLaterButton = findViewById(R.id.dialog_rating_button_positive)
        feedbackTitleView = findViewById(R.id.dialog_rating_feedback_title)
        submitButton = findViewById(R.id.dialog_rating_button_feedback_submit)
        cancelButton = findViewById(R.id.dialog_rating_button_feedback_cancel)
        ratingBar = findViewById(R.id.dialog_rating_rating_bar)
        iconView = findViewById(R.id.dialog_rating_icon)
        feedbackView = findViewById(R.id.dialog_rating_feedback)
        val settings = config
        titleView?.text =
            settings.title ?: context.getString(R.string.rating_dialog_experience)
        feedbackTitleView?.text =
            settings.feedbackTitle ?: context.getString(R.string.rating_dialog_feedback_title)
        feedbackView?.hint =
            settings.feedbackHint ?: context.getString(R.string.rating_dialog_suggestions)
        negativeButton?.apply {
            setOnClickListener(this@RatingDialog)
            text = settings.negativeText ?: context.getString(R.string.rating_dialog_never)
            // Hidden when sessions is 1 because show() then ignores show_never, so the button
            // could not stop later shows.
            visibility = if (sessionsBeforeShow == 1) View.GONE else View.VISIBLE
        }
        maybeLaterButton?.apply {
            setOnClickListener(this@RatingDialog)
            text = settings.positiveText ?: context.getString(R.string.rating_dialog_maybe_later)
        }
        submitButton?.apply {
            setOnClickListener(this@RatingDialog)
            text = settings.submitText ?: context.getString(R.string.rating_dialog_submit)
        }
        cancelButton?.apply {
            setOnClickListener(this@RatingDialog)
            text = settings.cancelText ?: context.getString(R.string.rating_dialog_cancel)
        }
        ratingBar?.let {
            it.onRatingBarChangeListener = this@RatingDialog
            // A colour of 0 counts as unset here and in the checks below, keeping the layout's own
            // styling.
            if (settings.ratingBarColor != 0) {
                val progressDrawable = it.progressDrawable as LayerDrawable
                val porterDuffMode = PorterDuff.Mode.SRC_ATOP
                // ratingBarBackgroundColor goes through getColor below, so it must be a colour
                // resource id, whereas ratingBarColor is applied directly as a colour value.
                val secondary =
                    if (settings.ratingBarBackgroundColor != 0) settings.ratingBarBackgroundColor else R.color.secondaryTextColor
                // Layers 2 and 1 take ratingBarColor and layer 0, the background layer, takes the
                // secondary colour; a progress drawable that isn't a LayerDrawable fails the cast
                // above.
                progressDrawable
                    .getDrawable(2)
                    .setColorFilter(settings.ratingBarColor, porterDuffMode)
                progressDrawable
                    .getDrawable(1)
                    .setColorFilter(settings.ratingBarColor, porterDuffMode)
                progressDrawable
                    .getDrawable(0)
                    .setColorFilter(it.context.getColor(secondary), porterDuffMode)
            }
        }
        iconView?.let {
            val drawable = it.context.packageManager.getApplicationIcon(
                it.context.applicationInfo
            )
            it.setImageDrawable(drawable)
        }
        // Defaults are written back into config, so a config reused for another dialog keeps
        // listeners bound to this one.
        val passedListener = settings.thresholdPassedListener
        if (passedListener == null) {
            settings.thresholdPassedListener = DefaultRatingListener(this, 0)
        }
        val failedListener = settings.thresholdFailedListener
        if (failedListener == null) {
            settings.thresholdFailedListener = DefaultRatingListener(this, 1)
        }
        if (settings.titleTextColor != 0) {
            titleView?.setTextColor(settings.titleTextColor)
            feedbackTitleView?.setTextColor(settings.titleTextColor)
        }
        if (settings.negativeTextColor != 0) {
            negativeButton?.setTextColor(settings.negativeTextColor)
            cancelButton?.setTextColor(settings.negativeTextColor)
        }
        if (settings.positiveTextColor != 0) {
            maybeLaterButton?.setTextColor(settings.positiveTextColor)
            submitButton?.setTextColor(settings.positiveTextColor)
        }
        if (settings.positiveBackground != 0) {
            // These backgrounds are drawable resource ids, passed to setBackgroundResource.
            maybeLaterButton?.setBackgroundResource(settings.positiveBackground)
            submitButton?.setBackgroundResource(settings.positiveBackground)
        }
        if (settings.negativeBackground != 0) {
            negativeButton?.setBackgroundResource(settings.negativeBackground)
            cancelButton?.setBackgroundResource(settings.negativeBackground)
        }
        if (settings.feedbackHintTextColor != 0) {
            feedbackView?.setHintTextColor(settings.feedbackHintTextColor)
        }
    }

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // The rating is re-read from the bar and fromUser is not checked, so programmatic changes
        // reach the listeners too.
        val rating = ratingBar.rating
        val settings = config

        // For example 4.0 sets show_never and calls the passed listener with true; 2.0 calls the
        // failed listener with false and leaves the flag, so the dialog can return later.
        if (rating >= ratingThreshold) {
            disableFutureShows(this)
            settings.thresholdPassedListener?.onRating(this, ratingBar.rating, ratingBar.rating >= ratingThreshold)
        } else {
            settings.thresholdFailedListener?.onRating(this, ratingBar.rating, ratingBar.rating >= ratingThreshold)
        }
    }

    /**
     * With sessions at 1 the dialog shows on every call, ignoring show_never and the counter.
     * Otherwise the stored count starts at 1 and rises by one per hidden call. When it equals
     * sessions, the dialog shows and the count resets to 1. For example, with sessions 3, the
     * first two calls store 2 and 3, and the third call shows. A count above sessions starts a
     * new cycle with this call as its first hidden one (2 stored).
     */
    override fun show() {
        if (sessionsBeforeShow != 1) {
            val prefs = preferences
            // Checked before the counter, so once the flag is set session_count stops changing.
            if (prefs.getBoolean("show_never", false)) {
                return
            }
            val sessionCount = prefs.getInt("session_count", 1)
            if (sessionsBeforeShow != sessionCount) {
                if (sessionsBeforeShow > sessionCount) {
                    val editor = prefs.edit()
                    // apply writes to disk in the background but updates the in-memory value at
                    // once, so the next show() reads the new count.
                    editor.putInt("session_count", sessionCount + 1)
                    editor.apply()
                } else {
                    val editor = prefs.edit()
                    editor.putInt("session_count", 2)
                    editor.apply()
                }
                return
            }
            val editor = prefs.edit()
            editor.putInt("session_count", 1)
            editor.apply()
        }
        super.show()
    }

    companion object {
        @JvmStatic
        fun disableFutureShows(dialog: RatingDialog) {
            val editor = dialog.preferences.edit()
            editor.putBoolean("show_never", true)
            editor.apply()
        }
    }
}
