/*
 * Binder interface; its descriptor replaces each '$' with '.' at class load.
 */
package unnamed;

import android.os.IInterface;

public interface CustomTabsServiceInterface extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');
}
