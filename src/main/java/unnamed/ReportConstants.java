package unnamed;

import java.nio.charset.Charset;

/**
 * Constants of the crash report format: the charset its strings are written in.
 */
public abstract class ReportConstants {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
