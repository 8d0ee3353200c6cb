package unnamed;

/** Told how a background task ended: with its result, or with the exception that stopped it. */
public interface TaskResultListener {
    void onPhotoResult(Object result);

    void onError(Exception e);
}
