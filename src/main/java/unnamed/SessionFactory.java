/*
 * ViewModel factory that ignores the requested class and the creation extras and returns a new
 * SavedStateHandlesVM on every call.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class SessionFactory implements ViewModelProvider.Factory {

    @Override
    public final ViewModel create(final KClass holder,
                                              final CreationExtras info) {
        return new SavedStateHandlesVM();
    }
}
