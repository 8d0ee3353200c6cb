package unnamed;

/** The result CompletionListener2.onComplete receives. */
public interface CompletionResult {}
