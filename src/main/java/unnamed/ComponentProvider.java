/*
 * Supplies values on request through Firebase's Provider, the work chosen by kind. Kind 0 builds a
 * component by calling its factory with a container restricted to that component. Any other kind
 * builds collection settings for a Firebase app, reading the enabled flag first from
 * device-protected shared preferences named after the app's persistence key. If no preference is
 * stored, it falls back to the manifest metadata entry of the same key. If neither is found, the
 * flag stays true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {
    /**
     * Selects the branch in get(); the meaning of the two arguments depends on it.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public ComponentProvider(int i) {
        this(i, null, null);
    }

    /**
     * For kind 0, obj is the Component and obj2 the ComponentContainer; otherwise obj is the
     * FirebaseApp and obj2 the Context.
     */
    public ComponentProvider(int i, Object obj, Object obj2) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        switch (i) {
            case 0:
                Component componentInfo = (Component) obj2;
                ComponentContainer componentContainer = (ComponentContainer) obj;
                return componentInfo.getFactory().create(new RestrictedComponentContainer(componentContainer, componentInfo));
            default:
                FirebaseApp firebaseApp = (FirebaseApp) obj2;
                Context context = (Context) obj;
                String persistenceKey = firebaseApp.getPersistenceKey();
                firebaseApp.get(Publisher.class);
                CollectionSettings settings = new CollectionSettings();
                // Device-protected storage lets the preference be read before the user unlocks the
                // device.
                Context storageContext = context.createDeviceProtectedStorageContext();
                SharedPreferences prefs = storageContext.getSharedPreferences(
                        "com.google.firebase.common.prefs:".concat(persistenceKey), 0);
                boolean enabled = true;
                // A stored preference takes precedence over the manifest, and its true default
                // applies only if the key is present without a boolean.
                if (prefs.contains("firebase_data_collection_default_enabled")) {
                    enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = storageContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                                    storageContext.getPackageName(), PackageManager.GET_META_DATA);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // Keep the default when the package info is unavailable.
                    }
                }
                // With no preference and no metadata key, or when the package lookup fails,
                // settings.enabled stays true.
                settings.enabled = enabled;
                return settings;
        }
    }
}
