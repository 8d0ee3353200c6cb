package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Background tasks over a context, chosen by kind. Kind 22 reads the WebView's default user
 * agent once, off the main thread, for the measurement code; it stays null when WebView fails.
 */
public final class ContextTask implements Runnable {
    public static volatile String userAgent;

    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                try {
                    userAgent = WebSettings.getDefaultUserAgent(context);
                } catch (RuntimeException e) {
                    AdLog.warn("Could not read the WebView user agent", e);
                }
                return;
            default:
                return;
        }
    }
}
