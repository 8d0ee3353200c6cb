package unnamed;

/**
 * One track of a group as the selector sees it: where it is, its format support and the preferred
 * language and role texts it was judged with.
 */
public final class TrackInfoItem {
    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final TrackSelectorParams params;
    public final int formatSupport;
    public final String preferredText;
    public final String secondaryText;

    public TrackInfoItem(int rendererIndex, TrackGroupInfo group, int trackIndex, TrackSelectorParams params, int formatSupport,
            String preferredText, String secondaryText) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.formatSupport = formatSupport;
        this.preferredText = preferredText;
        this.secondaryText = secondaryText;
    }
}
