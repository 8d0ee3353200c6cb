/*
 * Holds a pipeline stage's named options as a map given once at construction.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Named options of a pipeline stage.
 */
public final class StageOptions {
    /**
     * Shared by stages without options; its map is an immutable empty map.
     */
    public static final StageOptions EMPTY = new StageOptions(Collections.emptyMap());
    public final Map options;

    public StageOptions(Map options) {
        this.options = options;
    }
}
