package unnamed;

/**
 * Posted when the purchase state changes, so the screens can show or hide their premium badges.
 */
public final class AppUpgradedEvent {


    public AppUpgradedEvent() {
    }
}
