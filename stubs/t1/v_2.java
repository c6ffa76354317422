package t1;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Room's RoomDatabase under its minified name: the calls the DAOs make and the
 * members AppDataBase_Impl overrides, handed on to room-runtime's RoomDatabase.
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public abstract class v_2 extends RoomDatabase {

    public abstract x1.c_2 e(b_2 configuration);

    public abstract i_2 d();

    public abstract Map<Class<?>, List<Class<?>>> i();

    public abstract Set<? extends Class<?>> h();

    public abstract List<Migration> f(LinkedHashMap<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs);

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void l() {
        setTransactionSuccessful();
    }

    public final void j() {
        endTransaction();
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return e(new b_2(configuration)).helper;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return i();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) h();
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return f(new LinkedHashMap<>(autoMigrationSpecs));
    }
}
