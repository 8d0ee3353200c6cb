package unnamed;

/**
 * Receives the feedback text submitted in the rating dialog.
 */
public interface FeedbackListener {
    void invoke(String feedback);
}
