/*
 * Defines and checks the SQLite schema behind four tables (Live, Category, Channel and highlight)
 * and hands out their DAOs. createOpenHelper gives RoomOpenHelper a delegate that creates,
 * validates and drops the tables and stores an identity hash. When the database opens, the
 * delegate keeps it and starts the tracker that createInvalidationTracker builds over the same
 * four names. Each DAO accessor creates its implementation once, lazily, and caches it in a
 * volatile field. clearAllTables deletes every row of the four tables in one transaction.
 */
package com.jalrara.india.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import dao.ChannelDao;
import app.data.dao.ChannelDaoImpl;
import dao.HighlightDao;
import app.data.dao.HighlightDaoImpl;
import dao.LiveDao;
import app.data.dao.LiveDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDataBase_Impl extends AppDataBase {

    public static final int ZERO;

    /**
     * Volatile so that a thread seeing a non-null DAO in the unlocked first check also sees a
     * fully constructed object. The accessors' double-checked locking depends on this, as it does
     * for the three fields below.
     */
    public volatile LiveDaoImpl liveDao;

    public volatile CategoryDaoImpl categoryDao;

    public volatile ChannelDaoImpl channelDao;

    public volatile HighlightDaoImpl highlightDao;

    static {
        ZERO = 0;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version. The string that closes this call is
        // the identity hash, which the hash written by createAllTables must equal.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            // Each statement uses IF NOT EXISTS, so running it against a table that already exists
            // skips that table and leaves its rows untouched.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Backticks quote every name, which lets the reserved word order serve as a column
                // name. The Live and highlight statements declare the same 15 columns, each NOT
                // NULL, with id as the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Live` (`category_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `highlight` INTEGER NOT NULL, `id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `published` INTEGER NOT NULL, `team_a_logo` TEXT NOT NULL, `team_a_name` TEXT NOT NULL, `team_b_logo` TEXT NOT NULL, `team_b_name` TEXT NOT NULL, `time` TEXT NOT NULL, `tournament_name` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // logo is the only column in the four tables without NOT NULL, which is why its
                // validation entry passes false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`created_at` TEXT NOT NULL, `id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `published` INTEGER NOT NULL, `title` TEXT NOT NULL, `logo` TEXT, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`category_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `id` INTEGER NOT NULL, `ordering` INTEGER NOT NULL, `published` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `title` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `highlight` (`category_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `highlight` INTEGER NOT NULL, `id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `published` INTEGER NOT NULL, `team_a_logo` TEXT NOT NULL, `team_a_name` TEXT NOT NULL, `team_b_logo` TEXT NOT NULL, `team_b_name` TEXT NOT NULL, `time` TEXT NOT NULL, `tournament_name` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table is left out of the tracker, the drop and the clear; it only
                // holds the identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // With id fixed at 42, INSERT OR REPLACE overwrites a single row on each creation
                // rather than adding rows. The hash literal here and the one passed to
                // RoomOpenHelper must stay identical.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82e1b1416758577376d36c9a5fc620bd')");
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 15 matches Live's column count (8 for Category, 9 for Channel,
                // 15 for highlight) and only sizes the map. A column left out of the map still
                // makes validation fail.
                HashMap _columnsLive = new HashMap(15);
                // The fourth argument is 1 only for id, the primary key, and 0 elsewhere; the third
                // is true for NOT NULL columns. Each entry must agree with its CREATE statement,
                // or validation fails.
                _columnsLive.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("highlight", new TableInfo.Column("highlight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("team_a_logo", new TableInfo.Column("team_a_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("team_a_name", new TableInfo.Column("team_a_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("team_b_logo", new TableInfo.Column("team_b_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("team_b_name", new TableInfo.Column("team_b_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("tournament_name", new TableInfo.Column("tournament_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLive.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // These sets are empty because the CREATE statements declare no foreign keys or
                // indices. Adding one there without listing it here makes the comparison fail.
                HashSet _foreignKeysLive = new HashSet(0);
                HashSet _indicesLive = new HashSet(0);
                // The expected table is this name plus these columns, foreign keys and indices,
                // and it must equal the table read back on the next line.
                TableInfo _infoLive = new TableInfo("Live", _columnsLive, _foreignKeysLive, _indicesLive);
                // Reads the table as it exists in the database file, so the check compares the
                // expected layout with what is actually stored.
                TableInfo _existingLive = TableInfo.read(_db, "Live");
                // Tables are checked in the order Live, Category, Channel, highlight. The first
                // mismatch returns at once, so later tables are not read.
                if (!_infoLive.equals(_existingLive)) {
                    // The failure message names the table and its entity class, then prints the
                    // expected and the found layouts for comparison.
                    return new RoomOpenHelper.ValidationResult(false, "Live(com.jalrara.india.data.models.live.Data).\n Expected:\n" + _infoLive + "\n Found:\n" + _existingLive);
                } else {
                    HashMap _columnsCategory = new HashMap(8);
                    _columnsCategory.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                    _columnsCategory.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    _columnsCategory.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    _columnsCategory.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    _columnsCategory.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    _columnsCategory.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                    HashSet _foreignKeysCategory = new HashSet(0);
                    HashSet _indicesCategory = new HashSet(0);
                    TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                    TableInfo _existingCategory = TableInfo.read(_db, "Category");
                    if (!_infoCategory.equals(_existingCategory)) {
                        return new RoomOpenHelper.ValidationResult(false, "Category(com.jalrara.india.data.models.Data).\n Expected:\n" + _infoCategory + "\n Found:\n" + _existingCategory);
                    } else {
                        // The Channel table's sort column is ordering rather than order.
                        HashMap _columnsChannel = new HashMap(9);
                        _columnsChannel.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChannel.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChannel.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChannel.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChannel.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChannel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChannel.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsChannel.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        HashSet _foreignKeysChannel = new HashSet(0);
                        HashSet _indicesChannel = new HashSet(0);
                        TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                        TableInfo _existingChannel = TableInfo.read(_db, "Channel");
                        if (!_infoChannel.equals(_existingChannel)) {
                            return new RoomOpenHelper.ValidationResult(false, "Channel(com.jalrara.india.data.models.DataX).\n Expected:\n" + _infoChannel + "\n Found:\n" + _existingChannel);
                        } else {
                            // highlight repeats Live's column set under a lowercase table name.
                            // That spelling recurs in the CREATE, DROP, DELETE and tracker calls
                            // and must stay the same in all of them.
                            HashMap _columnsHighlight = new HashMap(15);
                            _columnsHighlight.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("highlight", new TableInfo.Column("highlight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("team_a_logo", new TableInfo.Column("team_a_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("team_a_name", new TableInfo.Column("team_a_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("team_b_logo", new TableInfo.Column("team_b_logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("team_b_name", new TableInfo.Column("team_b_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("tournament_name", new TableInfo.Column("tournament_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            _columnsHighlight.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                            HashSet _foreignKeysHighlight = new HashSet(0);
                            HashSet _indicesHighlight = new HashSet(0);
                            TableInfo _infoHighlight = new TableInfo("highlight", _columnsHighlight, _foreignKeysHighlight, _indicesHighlight);
                            TableInfo _existingHighlight = TableInfo.read(_db, "highlight");
                            if (!_infoHighlight.equals(_existingHighlight)) {
                                return new RoomOpenHelper.ValidationResult(false, "highlight(com.jalrara.india.data.models.highLight.HighLightModel).\n Expected:\n" + _infoHighlight + "\n Found:\n" + _existingHighlight);
                            } else {
                                // Reached only when all four tables matched; no message is given
                                // on success.
                                return new RoomOpenHelper.ValidationResult(true, (String) null);
                            }
                        }
                    }
                }
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the four entity tables. room_master_table survives, and the INSERT OR
                // REPLACE in createAllTables overwrites its row when the tables are rebuilt.
                _db.execSQL("DROP TABLE IF EXISTS `Live`");
                _db.execSQL("DROP TABLE IF EXISTS `Category`");
                _db.execSQL("DROP TABLE IF EXISTS `Channel`");
                _db.execSQL("DROP TABLE IF EXISTS `highlight`");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                // Nothing more to do once the tables exist: no RoomDatabase.Callback is registered.
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // Keeping the open database lets isOpen() and close() see it; the invalidation
                // tracker starts on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }
        }, "82e1b1416758577376d36c9a5fc620bd");
        Context context = configuration.context;
        // The file name comes from the configuration, and a null name gives an in-memory database.
        // The RoomOpenHelper built above is the callback, so creation, opening and validation all
        // pass through the delegate.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so only direct writes to the four named tables are
        // tracked.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // Observers are notified only for the names listed here. A new table needs its name added,
        // or observers of it get no change notices.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Live", "Category", "Channel", "highlight");
    }

    @Override
    public final void clearAllTables() {
        // Empties the four tables in one transaction; the schema stays.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // If any DELETE throws, setTransactionSuccessful is never reached and endTransaction in
        // finally rolls back all four deletes, so either every table is emptied or none is.
        beginTransaction();
        try {
            // No foreign keys link the tables, so the order of the deletes does not matter.
            _db.execSQL("DELETE FROM `Live`");
            _db.execSQL("DELETE FROM `Category`");
            _db.execSQL("DELETE FROM `Channel`");
            _db.execSQL("DELETE FROM `highlight`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, because none of them needs a type converter.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(LiveDao.class, Collections.emptyList());
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
        _typeConvertersMap.put(HighlightDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, which matches the empty list from getAutoMigrations.
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // An empty list: no automatic migrations are defined.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final LiveDao liveDao() {
        // Double-checked locking: the unlocked read returns the cached DAO once it exists, and the
        // second check under the lock stops two racing threads from each building one. The DAO is
        // created with this database and reused from then on.
        if (liveDao != null) {
            return liveDao;
        } else {
            synchronized (this) {
                if (liveDao == null) {
                    liveDao = new LiveDaoImpl(this);
                }

                return liveDao;
            }
        }
    }

    @Override
    public final CategoryDao categoryDao() {
        // Same lazy, once-only creation as liveDao, locking on this database.
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized (this) {
                if (categoryDao == null) {
                    categoryDao = new CategoryDaoImpl(this);
                }

                return categoryDao;
            }
        }
    }

    @Override
    public final ChannelDao channelDao() {
        // Same pattern again. All four accessors share the lock on this, so their first creations
        // run one at a time.
        if (channelDao != null) {
            return channelDao;
        } else {
            synchronized (this) {
                if (channelDao == null) {
                    channelDao = new ChannelDaoImpl(this);
                }

                return channelDao;
            }
        }
    }

    @Override
    public final HighlightDao highlightDao() {
        // Same pattern. Once set, highlightDao is never cleared here, so every later call skips
        // the lock.
        if (highlightDao != null) {
            return highlightDao;
        } else {
            synchronized (this) {
                if (highlightDao == null) {
                    highlightDao = new HighlightDaoImpl(this);
                }

                return highlightDao;
            }
        }
    }
}
