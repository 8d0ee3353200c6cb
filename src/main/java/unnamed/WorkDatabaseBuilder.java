/*
 * Collects the settings used to build the WorkDatabase Room database: context and name, callbacks,
 * type converters, executors, journal mode and migrations. The constructor sets the defaults,
 * including automatic journal mode, migration fallback allowed and query tracking on, and fixes
 * the database class to WorkDatabase. addMigrations is the only method that changes state after
 * construction: it records every version that each migration touches and then registers each
 * migration with the container.
 */
package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class WorkDatabaseBuilder {
    public final KClass databaseClass;

    public final Context context;
    public final String databaseName;
    public boolean allowMainThreadQueries;
    public CredentialTask openHelperFactory;
    public final ArrayList callbacks;
    public final ArrayList typeConverters;
    public final LinkedHashSet autoMigrationSpecs;
    public Executor queryExecutor;

    public Executor transactionExecutor;
    public final long idleTimeoutMillis;
    public final TaggedWrapper migrationContainer;
    public final LinkedHashSet migratedVersions;
    public final RoomDatabase.JournalMode journalMode;
    public final ArrayList autoMigrations;
    public boolean fallbackToDestructiveMigration;
    public boolean allowMigrationFallback;
    public boolean multiInstanceInvalidation;
    public final boolean tracksQueries;

    public WorkDatabaseBuilder(Context context, String databaseName) {
        this.callbacks = new ArrayList();
        this.typeConverters = new ArrayList();
        this.journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        this.idleTimeoutMillis = -1L;
        this.migrationContainer = new TaggedWrapper(20);
        this.autoMigrationSpecs = new LinkedHashSet();
        this.migratedVersions = new LinkedHashSet();
        this.autoMigrations = new ArrayList();
        this.allowMigrationFallback = true;
        this.tracksQueries = true;
        this.databaseClass = Reflection.getOrCreateKotlinClass(WorkDatabase.class);
        this.context = context;
        this.databaseName = databaseName;
    }

    public final void addMigrations(Migration... migrations) {
        for (Migration migration : migrations) {
            Set set = this.migratedVersions;
            // Both ends of each migration are recorded, and the set drops duplicates; for example,
            // migrations 1→2 and 2→3 leave the set {1, 2, 3}.
            set.add(migration.startVersion);
            set.add(migration.endVersion);
        }
        // Registration walks a copy of the array, so it does not depend on the caller's varargs
        // array.
        Migration[] migrationsCopy = Arrays.copyOf(migrations, migrations.length);
        TaggedWrapper taggedWrapper = this.migrationContainer;
        for (Migration migration : migrationsCopy) {
            // Migrations are handed to the container in the order they were passed.
            taggedWrapper.addMigration(migration);
        }
    }
}
