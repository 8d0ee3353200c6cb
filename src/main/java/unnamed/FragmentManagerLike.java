package unnamed;

import androidx.fragment.app.FragmentOnAttachListener;

import java.util.ArrayList;

/** A fragment host's listeners told when a fragment is attached. */
public final class FragmentManagerLike {
    public final ArrayList<FragmentOnAttachListener> attachListeners = new ArrayList<>();
}
