package unnamed;

import androidx.fragment.app.FragmentOnAttachListener;

import java.util.ArrayList;

/** A fragment host: its listeners told when a fragment is attached, and the saving of its fragments' state. */
public abstract class FragmentManagerLike {
    public final ArrayList<FragmentOnAttachListener> attachListeners = new ArrayList<>();

    /** The saved state of all the host's fragments. */
    public abstract Object saveAllState();
}
