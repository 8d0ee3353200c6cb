package unnamed;

import java.util.ArrayList;

/** The parent a ChildNode adds itself to: the list of its children. */
public class NodeParent {
    public final ArrayList children = new ArrayList();
}
