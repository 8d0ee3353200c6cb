package unnamed;

import com.google.common.util.concurrent.AsyncFunction;

/**
 * The step run on a loaded ad response.
 */
public interface AsyncStep extends AsyncFunction {
}
