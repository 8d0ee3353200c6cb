/*
 * Builds a fresh si6 on each zzb call from three providers. It asks the application-info and
 * package-info providers for their current values and the context provider for a(), then passes
 * them with the constant 2.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class ContextInfoProvider implements dv7 {
    public final hv7 applicationInfoProvider;
    public final hv7 packageInfoProvider;
    public final hv7 contextProvider;

    public ContextInfoProvider(cv7 applicationInfoProvider, cv7 packageInfoProvider, ot5 contextProvider) {
        this.applicationInfoProvider = applicationInfoProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final si6 zzb() {
        return new si6(2, (ApplicationInfo) this.applicationInfoProvider.zzb(), (PackageInfo) this.packageInfoProvider.zzb(), ((ot5) this.contextProvider).a());
    }
}
