package unnamed;

/** The options an ActionTarget carries a request out with (TaskDispatcher kind 17). */
public final class ActionOptions {
}
