/*
 * Provider that ignores its Context and always supplies the boxed Double 2.0.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class FixedValueProvider implements Provider {
    public FixedValueProvider(Context context) {}

    @Override
    public final Object get() {
        return Double.valueOf(2.0d);
    }
}
