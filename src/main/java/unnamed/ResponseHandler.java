package unnamed;

/** Builds a component's instance from the container it may draw its dependencies from. */
public interface ResponseHandler {
    Object apply(ComponentDescriptor componentDescriptor);
}
