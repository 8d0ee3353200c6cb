package unnamed;

import com.google.firebase.components.ComponentContainer;

/** Builds a component's instance from the container it may draw its dependencies from. */
public interface ResponseHandler {
    Object apply(ComponentContainer componentDescriptor);
}
