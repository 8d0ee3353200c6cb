package unnamed;

import androidx.work.Logger;

public abstract class TrackerTags {

    /**
     * Tag built once at class load by Logger.tagWithPrefix from "ConstraintTracker".
     */
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
}
