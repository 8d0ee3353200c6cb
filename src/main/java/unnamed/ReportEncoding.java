/*
 * Turns a Crashlytics report into JSON through the library's transform and writes it as UTF-8
 * bytes; encoder holds a shared instance.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes a Crashlytics report as the UTF-8 JSON that is sent to DataTransport.
 */
public final class ReportEncoding {
    public static final ReportEncoding encoder = new ReportEncoding();

    private final CrashlyticsReportJsonTransform transform = new CrashlyticsReportJsonTransform();

    public void encode(CrashlyticsReport report, OutputStream out) throws IOException {
        // The whole JSON is built in memory first, and the stream is neither flushed nor closed
        // here.
        out.write(transform.reportToJson(report).getBytes(StandardCharsets.UTF_8));
    }
}
