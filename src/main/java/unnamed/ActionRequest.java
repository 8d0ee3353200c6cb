package unnamed;

/** The request an ActionTarget is asked to carry out (TaskDispatcher kind 17). */
public final class ActionRequest {
}
