/*
 * A single-method task whose run may throw IOException or SQLException to its caller.
 */
package unnamed;

import java.io.IOException;
import java.sql.SQLException;

public interface ThrowingTask {
    void run() throws IOException, SQLException;
}
