/*
 * Single javax.inject Provider class that serves many bindings, chosen by the id given at
 * construction. Each get call reads the wrapped provider once and builds or returns the object for
 * that id. Ids 0, 3, 6, 7 and 8 wrap a Context, ids 1 and 4 wrap SharedPreferences, and ids 2 and
 * 5 open named SharedPreferences files. Ids 9, 10 and any other value wrap a DatabaseHelper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.ui.more_apps.utils.MyAppsAssetLoader;
import com.ralsarex.coachboard.ui.tactics.utils.TacticsAssetLoader;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public final Provider provider;
    public final int id;

    public ProviderFactory(Provider instanceProvider, int id) {
        this.id = id;
        this.provider = instanceProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.id) {
            case 0:
                return new MyAppsAssetLoader((Context) this.provider.get());
            case 1:
                SettingsStore settingsStore = new SettingsStore();
                settingsStore.preferences = (SharedPreferences) this.provider.get();
                return settingsStore;
            case 2:
                // Mode 0 is Context.MODE_PRIVATE; the null check enforces the non-nullable
                // contract spelled out in the message.
                SharedPreferences sharedPreferences = ((Context) this.provider.get()).getSharedPreferences("settings_prefs", 0);
                if (sharedPreferences == null) {
                    ResultFolderHandler.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
                }
                return sharedPreferences;
            case 3:
                return new TacticsAssetLoader((Context) this.provider.get());
            case 4:
                return new AppPreferences2((SharedPreferences) this.provider.get());
            case 5:
                SharedPreferences sharedPreferences2 = ((Context) this.provider.get()).getSharedPreferences("user_session_prefs", 0);
                if (sharedPreferences2 == null) {
                    ResultFolderHandler.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
                }
                return sharedPreferences2;
            case 6:
                return new AppContextHelper((Context) this.provider.get());
            case 7:
                return new AppContextService((Context) this.provider.get());
            case 8:
                return new DatabaseBackupHelper((Context) this.provider.get());
            case 9:
                TaggedWrapper taggedWrapper = new TaggedWrapper(8, false);
                taggedWrapper.value = (DatabaseHelper) this.provider.get();
                return taggedWrapper;
            case 10:
                // Each call creates its own RepositoryExecutor, so two repositories from separate
                // get calls never share one.
                RepositoryExecutor changeTracker = new RepositoryExecutor();
                PositionRepository positionRepository = new PositionRepository((DatabaseHelper) this.provider.get(), changeTracker);
                return positionRepository;
            // Any id above 10 or below 0 lands here and builds a DatabaseRepository with its own
            // new RepositoryExecutor.
            default:
                RepositoryExecutor changeTracker2 = new RepositoryExecutor();
                DatabaseRepository databaseRepository = new DatabaseRepository(changeTracker2);
                databaseRepository.database = (DatabaseHelper) this.provider.get();
                return databaseRepository;
        }
    }

    public ProviderFactory(AppComponent appComponent, Provider instanceProvider, int id) {
        this.id = id;
        this.provider = instanceProvider;
    }
}
