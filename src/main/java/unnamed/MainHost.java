package unnamed;

/**
 * A screen that holds its dependencies in a HostComponent.
 */
public interface MainHost {
    HostComponent getHostComponent();
}
