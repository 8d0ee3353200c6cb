package unnamed;

import android.content.Context;

import com.google.firebase.inject.Provider;

/** Opens, when first asked, the private preferences file named here (kind 1). */
public final class PrefsSupplier implements Provider {
    public final int kind;
    public final Context context;
    public final String name;

    public PrefsSupplier(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    @Override
    public Object get() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
