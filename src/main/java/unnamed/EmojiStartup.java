/*
 * Lifecycle observer that holds a Lifecycle; every observer callback keeps the interface's empty
 * default.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiStartup implements DefaultLifecycleObserver {

    public final Lifecycle callback;

    /**
     * The initializer argument is not stored.
     */
    public EmojiStartup(EmojiCompatInitializer initializer, Lifecycle callback) {
        this.callback = callback;
    }
}
