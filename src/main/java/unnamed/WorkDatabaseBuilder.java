package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class WorkDatabaseBuilder {
    public final ContextHolder2 databaseClass;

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
    public final DatabaseJournalMode journalMode;
    public final ArrayList autoMigrations;
    public boolean fallbackToDestructiveMigration;
    public boolean allowMigrationFallback;
    public boolean multiInstanceInvalidation;
    public final boolean tracksQueries;

    public WorkDatabaseBuilder(Context context, String databaseName) {
        this.callbacks = new ArrayList();
        this.typeConverters = new ArrayList();
        this.journalMode = DatabaseJournalMode.AUTOMATIC;
        this.idleTimeoutMillis = -1L;
        this.migrationContainer = new TaggedWrapper(20);
        this.autoMigrationSpecs = new LinkedHashSet();
        this.migratedVersions = new LinkedHashSet();
        this.autoMigrations = new ArrayList();
        this.allowMigrationFallback = true;
        this.tracksQueries = true;
        this.databaseClass = ClassNameResolver.resolve(WorkDatabase.class);
        this.context = context;
        this.databaseName = databaseName;
    }

    public final void addMigrations(DatabaseMigration... migrations) {
        for (DatabaseMigration migration : migrations) {
            Set set = this.migratedVersions;
            set.add(migration.startVersion);
            set.add(migration.endVersion);
        }
        DatabaseMigration[] migrationsCopy = Arrays.copyOf(migrations, migrations.length);
        TaggedWrapper taggedWrapper = this.migrationContainer;
        for (DatabaseMigration migration : migrationsCopy) {
            taggedWrapper.addMigration(migration);
        }
    }
}
