package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A stored pipeline stage: its name and its arguments (ProtoValues).
 */
public final class StageProto {
    private final String name;
    private final List args;

    public StageProto(String name, List args) {
        this.name = name;
        this.args = Collections.unmodifiableList(args);
    }

    public String getName() {
        return name;
    }

    public List getArgs() {
        return args;
    }
}
