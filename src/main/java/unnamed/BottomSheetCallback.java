package unnamed;

/** What a bottom sheet hears of its host: a new host, a dismissal, an expansion. */
public interface BottomSheetCallback {
    void onHostChanged(BottomSheetHost host);

    void onDismissed();

    void onExpanded();
}
