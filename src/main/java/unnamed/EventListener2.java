package unnamed;

/**
 * Hears a playing ad's events: its lifecycle (start, pause, resume, stop), entering and leaving,
 * progress, buffering, seeking, retries, errors and its end. Every event defaults to doing nothing.
 */
public interface EventListener2 {
    default void onStart() {
    }

    default void onStop() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onBegin() {
    }

    default void onEnter() {
    }

    default void onExit() {
    }

    default void onProgress(int progress) {
    }

    default void onCancel() {
    }

    default void onReady() {
    }

    default void onClose() {
    }

    default void onComplete() {
    }

    default void onError() {
    }

    default void onErrorCleared() {
    }

    default void onBufferStart() {
    }

    default void onBufferEnd() {
    }

    default void onStatusCode(int code) {
    }

    default void onRetry() {
    }

    default void onLogMessage() {
    }

    default void onSeek() {
    }

    default void onTimeout() {
    }
}
