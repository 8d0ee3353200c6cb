package unnamed;

import android.content.Context;

/** A result that ResourceHelper's callback hands the context it holds. */
public interface Target {
    void o(Context context);
}
