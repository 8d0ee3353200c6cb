/*
 * Single-method contract that maps a component path string to a ComponentHandle.
 */
package unnamed;

public interface ComponentLookup {
    ComponentHandle findComponent(String componentPath);
}
