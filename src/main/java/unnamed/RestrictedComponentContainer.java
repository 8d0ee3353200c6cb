/*
 * Wraps a component container so a component's factory reaches only the interfaces that component
 * declared: the constructor collects them into a set, and each lookup checks that set before
 * delegating to the wrapped container.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyException;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

/**
 * The container a component's factory is given: it hands out, from the whole container, only
 * what the component declared among its dependencies.
 */
public final class RestrictedComponentContainer implements ComponentContainer {
    public final ComponentContainer container;
    public final Component component;
    /**
     * Filled once in the constructor; duplicate declarations of one interface collapse into one
     * entry.
     */
    private final Set<Qualified<?>> declared = new HashSet<>();

    public RestrictedComponentContainer(ComponentContainer container, Component component) {
        this.container = container;
        this.component = component;
        for (Dependency dependency : (Set<Dependency>) component.getDependencies()) {
            declared.add(dependency.getInterface());
        }
    }

    /**
     * Throws DependencyException for an interface outside the set, before the wrapped container is
     * consulted.
     */
    private void checkDeclared(Qualified<?> qualified) {
        if (!declared.contains(qualified)) {
            throw new DependencyException("Attempting to request an undeclared dependency " + qualified + ".");
        }
    }

    @Override
    public <T> Provider<T> getProvider(Qualified<T> qualified) {
        checkDeclared(qualified);
        return container.getProvider(qualified);
    }

    @Override
    public <T> Deferred<T> getDeferred(Qualified<T> qualified) {
        checkDeclared(qualified);
        return container.getDeferred(qualified);
    }

    /**
     * Only the interface is recorded, not how it was declared, so any declared interface may be
     * fetched as a provider, deferred or set.
     */
    @Override
    public <T> Provider<Set<T>> setOfProvider(Qualified<T> qualified) {
        checkDeclared(qualified);
        return container.setOfProvider(qualified);
    }
}
