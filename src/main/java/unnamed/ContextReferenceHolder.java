package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/** A weak reference to the application context the measurement activation was given. */
public final class ContextReferenceHolder {
    public static final ContextReferenceHolder instance = new ContextReferenceHolder();

    public WeakReference<Context> contextRef = new WeakReference<>(null);
}
