package unnamed;

import android.content.Context;

public final class FixedValueProvider implements ValueProvider {
    public FixedValueProvider(Context context) {}

    @Override
    public final Object getValue() {
        return Double.valueOf(2.0d);
    }
}
