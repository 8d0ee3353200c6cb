package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiStartup implements LifecycleWatcher {

    public final AppLifecycle callback;

    public EmojiStartup(EmojiCompatInitializer initializer, AppLifecycle callback) {
        this.callback = callback;
    }
}
