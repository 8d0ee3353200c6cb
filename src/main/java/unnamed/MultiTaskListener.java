package unnamed;

/** Told of a bottom sheet host's changes: passes one of them on to the sheet's callback. */
public interface MultiTaskListener {
    void dispatch(BottomSheetCallback bottomSheetCallback, BottomSheetHost bottomSheetHost, boolean z);
}
