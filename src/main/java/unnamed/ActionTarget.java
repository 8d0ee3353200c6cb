package unnamed;

/** What a connection task yields: carries out a request with the given options (TaskDispatcher kind 17). */
public interface ActionTarget {
    Object applyAction(ActionRequest request, ActionOptions options);
}
