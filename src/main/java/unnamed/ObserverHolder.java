package unnamed;

/** Holds the single content observer the measurement activation makes. */
public final class ObserverHolder {
    private static final ObserverHolder instance = new ObserverHolder();

    public HandlerObserver observer;

    public static ObserverHolder getInstance() {
        return instance;
    }
}
