package unnamed;

/**
 * A loaded JavaScript engine; once marked destroyable it is released when no longer in use.
 */
public final class JsEngine {
    public volatile boolean destroyable;

    public void markDestroyable() {
        destroyable = true;
    }
}
