/*
 * Runnable that pushes a string into the host's AdWebView when it runs. Mode 0 loads the string as
 * HTML data in UTF-8, and any other mode loads it as a URL.
 */
package unnamed;

public final class LoadContentRunnable
implements Runnable {
    public final int mode;
    public final ContentHost host;
    public final String content;

    public LoadContentRunnable(ContentHost host, String content, int mode) {
        this.mode = mode;
        this.host = host;
        this.content = content;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AdWebView webView = this.host.webView;
                // The web view is read at run time, so if the host has none by then, the content
                // is dropped.
                if (webView == null) return;
                webView.loadData(this.content, "text/html", "UTF-8");
                return;
            }

            default: {
                AdWebView webView = this.host.webView;
                if (webView == null) return;
                webView.loadUrl(this.content);
                return;
            }
        }
    }
}
