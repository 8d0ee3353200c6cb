package unnamed;

/**
 * Registers a host with a registry, or removes it; which one is up to the implementer.
 */
public interface HostBinder {
    void writeTo(HostRegistry hostRegistry, BottomSheetHost bottomSheetHost, boolean flag);
}
