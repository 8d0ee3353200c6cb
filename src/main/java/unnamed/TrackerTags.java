package unnamed;

public abstract class TrackerTags {

    /**
     * Tag built once at class load by Logger2.k from "ConstraintTracker".
     */
    public static final String TAG = Logger2.k("ConstraintTracker");
}
