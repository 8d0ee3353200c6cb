/*
 * Runnable that reports a precache progress event. It captures the source, the cached source and
 * the byte counts at construction and, when run, sends them to the reporter as a map of strings.
 */
package unnamed;

import java.util.HashMap;

public final class PrecacheProgressTask implements Runnable {
    public final String src;
    public final String cachedSrc;
    public final int bytesLoaded;
    public final int totalBytes;
    public final VideoEventReporter reporter;

    public PrecacheProgressTask(VideoEventReporter reporter, String src, String cachedSrc, int bytesLoaded, int totalBytes) {
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheProgress");
        hashMap.put("src", this.src);
        hashMap.put("cachedSrc", this.cachedSrc);
        // Counts are sent as decimal strings, e.g. 1048576 becomes "1048576".
        hashMap.put("bytesLoaded", Integer.toString(this.bytesLoaded));
        hashMap.put("totalBytes", Integer.toString(this.totalBytes));
        // A progress event always reports cacheReady as "0".
        hashMap.put("cacheReady", "0");
        this.reporter.reportEvent(hashMap);
    }
}
