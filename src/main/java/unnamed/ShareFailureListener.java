package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** A shared play's file could not be uploaded: the error goes to onError, which also ends the screen's loading. */
public final class ShareFailureListener implements OnFailureListener {
    public final ComponentContainer2 screen;
    public final ResultConsumer onError;

    public ShareFailureListener(ComponentContainer2 screen, ResultConsumer onError) {
        this.screen = screen;
        this.onError = onError;
    }

    @Override
    public final void onFailure(Exception e) {
        this.onError.accept(e.getMessage() != null ? e.getMessage() : "Unknown error");
    }
}
