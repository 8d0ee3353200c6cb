/*
 * Runnable that passes a string to a web content holder's renderer. Type 0 loads it as HTML in
 * UTF-8; every other type evaluates it as script. The renderer is read when the task runs, and if
 * none is set the task does nothing.
 */
package unnamed;

public final class WebViewTask implements Runnable {
    public final int type;
    public final String data;
    public final WebContentHolder target;

    public WebViewTask(WebContentHolder holder, String str, int i) {
        this.type = i;
        this.target = holder;
        this.data = str;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                String str = this.data;
                WebContentHolder holder = this.target;
                AdRenderer videoRenderer = holder.renderer;
                if (videoRenderer != null) {
                    videoRenderer.loadData(str, "text/html", "UTF-8");
                    return;
                }
                return;
            default:
                String str2 = this.data;
                WebContentHolder holder2 = this.target;
                ScriptTarget scriptTarget = holder2.renderer;
                if (scriptTarget != null) {
                    scriptTarget.evaluate(str2);
                    return;
                }
                return;
        }
    }
}
