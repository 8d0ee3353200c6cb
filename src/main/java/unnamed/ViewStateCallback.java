/*
 * Base for view callbacks: subclasses must handle state changes and detachment, while attachment
 * defaults to doing nothing.
 */
package unnamed;

import android.view.View;

public abstract class ViewStateCallback {

    public abstract void onViewStateChanged(View view, int s);

    public void onViewAttached(View view) {
    }

    public abstract void onViewDetached(View view);
}
