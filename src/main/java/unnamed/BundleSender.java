package unnamed;

import android.os.Bundle;

import java.util.function.Consumer;

/** Hands a bundle to its sink on the thread a task runs it on. */
public final class BundleSender {
    public Consumer<Bundle> bundleSink;
}
