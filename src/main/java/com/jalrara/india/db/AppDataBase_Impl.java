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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t1.i_2;
import t1.w_2;

import v1.a_2;

import x1.c_2;

/**
 * Schema for four tables, created, checked on open and served by lazily built DAOs; the CREATE
 * statements, the validation descriptors and the table list must all change together.
 */
public final class AppDataBase_Impl extends AppDataBase {

    public static final int ZERO;

    public volatile LiveDaoImpl liveDao;

    public volatile CategoryDaoImpl categoryDao;

    public volatile ChannelDaoImpl channelDao;

    public volatile HighlightDaoImpl highlightDao;

    static {
        ZERO = 0;
    }

    @Override
    public final c_2 e(t1.b_2 configuration) {
        w_2 _openCallback = new w_2(configuration, new w_2.a_2() {

            @Override
            public final void a(y1.c_2 _db) {
                // Runs on a newly created database. `order` is back-quoted because ORDER is an SQL
                // keyword; unquoted, the statement would not parse.
                _db.j("CREATE TABLE IF NOT EXISTS `Live` (`category_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `highlight` INTEGER NOT NULL, `id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `published` INTEGER NOT NULL, `team_a_logo` TEXT NOT NULL, `team_a_name` TEXT NOT NULL, `team_b_logo` TEXT NOT NULL, `team_b_name` TEXT NOT NULL, `time` TEXT NOT NULL, `tournament_name` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.j("CREATE TABLE IF NOT EXISTS `Category` (`created_at` TEXT NOT NULL, `id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `published` INTEGER NOT NULL, `title` TEXT NOT NULL, `logo` TEXT, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.j("CREATE TABLE IF NOT EXISTS `Channel` (`category_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `id` INTEGER NOT NULL, `ordering` INTEGER NOT NULL, `published` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `title` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The highlight table has exactly the same columns as Live but a lowercase name,
                // which every other reference here repeats.
                _db.j("CREATE TABLE IF NOT EXISTS `highlight` (`category_id` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `highlight` INTEGER NOT NULL, `id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `published` INTEGER NOT NULL, `team_a_logo` TEXT NOT NULL, `team_a_name` TEXT NOT NULL, `team_b_logo` TEXT NOT NULL, `team_b_name` TEXT NOT NULL, `time` TEXT NOT NULL, `tournament_name` TEXT NOT NULL, `type` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps a single row, id 42, replaced on every create and
                // holding the identity hash recorded for this schema.
                _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82e1b1416758577376d36c9a5fc620bd')");
            }

            @Override
            public final w_2.b_2 b(y1.c_2 _db) {
                // Capacities 15, 8, 9 and 15 equal each table's column count.
                HashMap _columnsLive = new HashMap(15);
                // The first argument is 1 only for id, the primary key, and 0 elsewhere; the last
                // is true for NOT NULL columns. Each entry must agree with its CREATE statement,
                // or validation fails.
                _columnsLive.put("category_id", new a_2.a_3(0, 1, "category_id", "INTEGER", null, true));
                _columnsLive.put("created_at", new a_2.a_3(0, 1, "created_at", "TEXT", null, true));
                _columnsLive.put("highlight", new a_2.a_3(0, 1, "highlight", "INTEGER", null, true));
                _columnsLive.put("id", new a_2.a_3(1, 1, "id", "INTEGER", null, true));
                _columnsLive.put("order", new a_2.a_3(0, 1, "order", "INTEGER", null, true));
                _columnsLive.put("published", new a_2.a_3(0, 1, "published", "INTEGER", null, true));
                _columnsLive.put("team_a_logo", new a_2.a_3(0, 1, "team_a_logo", "TEXT", null, true));
                _columnsLive.put("team_a_name", new a_2.a_3(0, 1, "team_a_name", "TEXT", null, true));
                _columnsLive.put("team_b_logo", new a_2.a_3(0, 1, "team_b_logo", "TEXT", null, true));
                _columnsLive.put("team_b_name", new a_2.a_3(0, 1, "team_b_name", "TEXT", null, true));
                _columnsLive.put("time", new a_2.a_3(0, 1, "time", "TEXT", null, true));
                _columnsLive.put("tournament_name", new a_2.a_3(0, 1, "tournament_name", "TEXT", null, true));
                _columnsLive.put("type", new a_2.a_3(0, 1, "type", "TEXT", null, true));
                _columnsLive.put("updated_at", new a_2.a_3(0, 1, "updated_at", "TEXT", null, true));
                _columnsLive.put("url", new a_2.a_3(0, 1, "url", "TEXT", null, true));
                // No foreign keys or indices are expected; adding either to a CREATE statement
                // without listing it here makes the tables differ.
                HashSet _foreignKeysLive = new HashSet(0);
                HashSet _indicesLive = new HashSet(0);
                a_2 _infoLive = new a_2("Live", _columnsLive, _foreignKeysLive, _indicesLive);
                a_2 _existingLive = a_2.a(_db, "Live");
                if (!_infoLive.equals(_existingLive)) {
                    return new w_2.b_2(false, "Live(com.jalrara.india.data.models.live.Data).\n Expected:\n" + _infoLive + "\n Found:\n" + _existingLive);
                } else {
                    HashMap _columnsCategory = new HashMap(8);
                    _columnsCategory.put("created_at", new a_2.a_3(0, 1, "created_at", "TEXT", null, true));
                    _columnsCategory.put("id", new a_2.a_3(1, 1, "id", "INTEGER", null, true));
                    _columnsCategory.put("order", new a_2.a_3(0, 1, "order", "INTEGER", null, true));
                    _columnsCategory.put("parent_id", new a_2.a_3(0, 1, "parent_id", "INTEGER", null, true));
                    _columnsCategory.put("published", new a_2.a_3(0, 1, "published", "INTEGER", null, true));
                    _columnsCategory.put("title", new a_2.a_3(0, 1, "title", "TEXT", null, true));
                    // logo is the only column declared without NOT NULL, hence false here.
                    _columnsCategory.put("logo", new a_2.a_3(0, 1, "logo", "TEXT", null, false));
                    _columnsCategory.put("updated_at", new a_2.a_3(0, 1, "updated_at", "TEXT", null, true));
                    HashSet _foreignKeysCategory = new HashSet(0);
                    HashSet _indicesCategory = new HashSet(0);
                    a_2 _infoCategory = new a_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                    a_2 _existingCategory = a_2.a(_db, "Category");
                    if (!_infoCategory.equals(_existingCategory)) {
                        return new w_2.b_2(false, "Category(com.jalrara.india.data.models.Data).\n Expected:\n" + _infoCategory + "\n Found:\n" + _existingCategory);
                    } else {
                        // Despite the Match names, these entries describe the Channel table, whose
                        // sort column is ordering rather than order.
                        HashMap _columnsMatch = new HashMap(9);
                        _columnsMatch.put("category_id", new a_2.a_3(0, 1, "category_id", "INTEGER", null, true));
                        _columnsMatch.put("created_at", new a_2.a_3(0, 1, "created_at", "TEXT", null, true));
                        _columnsMatch.put("id", new a_2.a_3(1, 1, "id", "INTEGER", null, true));
                        _columnsMatch.put("ordering", new a_2.a_3(0, 1, "ordering", "INTEGER", null, true));
                        _columnsMatch.put("published", new a_2.a_3(0, 1, "published", "INTEGER", null, true));
                        _columnsMatch.put("thumbnail", new a_2.a_3(0, 1, "thumbnail", "TEXT", null, true));
                        _columnsMatch.put("title", new a_2.a_3(0, 1, "title", "TEXT", null, true));
                        _columnsMatch.put("updated_at", new a_2.a_3(0, 1, "updated_at", "TEXT", null, true));
                        _columnsMatch.put("url", new a_2.a_3(0, 1, "url", "TEXT", null, true));
                        HashSet _foreignKeysMatch = new HashSet(0);
                        HashSet _indicesMatch = new HashSet(0);
                        a_2 _infoMatch = new a_2("Channel", _columnsMatch, _foreignKeysMatch, _indicesMatch);
                        a_2 _existingMatch = a_2.a(_db, "Channel");
                        if (!_infoMatch.equals(_existingMatch)) {
                            return new w_2.b_2(false, "Channel(com.jalrara.india.data.models.DataX).\n Expected:\n" + _infoMatch + "\n Found:\n" + _existingMatch);
                        } else {
                            HashMap _columnsHighlight = new HashMap(15);
                            _columnsHighlight.put("category_id", new a_2.a_3(0, 1, "category_id", "INTEGER", null, true));
                            _columnsHighlight.put("created_at", new a_2.a_3(0, 1, "created_at", "TEXT", null, true));
                            _columnsHighlight.put("highlight", new a_2.a_3(0, 1, "highlight", "INTEGER", null, true));
                            _columnsHighlight.put("id", new a_2.a_3(1, 1, "id", "INTEGER", null, true));
                            _columnsHighlight.put("order", new a_2.a_3(0, 1, "order", "INTEGER", null, true));
                            _columnsHighlight.put("published", new a_2.a_3(0, 1, "published", "INTEGER", null, true));
                            _columnsHighlight.put("team_a_logo", new a_2.a_3(0, 1, "team_a_logo", "TEXT", null, true));
                            _columnsHighlight.put("team_a_name", new a_2.a_3(0, 1, "team_a_name", "TEXT", null, true));
                            _columnsHighlight.put("team_b_logo", new a_2.a_3(0, 1, "team_b_logo", "TEXT", null, true));
                            _columnsHighlight.put("team_b_name", new a_2.a_3(0, 1, "team_b_name", "TEXT", null, true));
                            _columnsHighlight.put("time", new a_2.a_3(0, 1, "time", "TEXT", null, true));
                            _columnsHighlight.put("tournament_name", new a_2.a_3(0, 1, "tournament_name", "TEXT", null, true));
                            _columnsHighlight.put("type", new a_2.a_3(0, 1, "type", "TEXT", null, true));
                            _columnsHighlight.put("updated_at", new a_2.a_3(0, 1, "updated_at", "TEXT", null, true));
                            _columnsHighlight.put("url", new a_2.a_3(0, 1, "url", "TEXT", null, true));
                            HashSet _foreignKeysHighlight = new HashSet(0);
                            HashSet _indicesHighlight = new HashSet(0);
                            a_2 _infoHighlight = new a_2("highlight", _columnsHighlight, _foreignKeysHighlight, _indicesHighlight);
                            a_2 _existingHighlight = a_2.a(_db, "highlight");
                            if (!_infoHighlight.equals(_existingHighlight)) {
                                return new w_2.b_2(false, "highlight(com.jalrara.india.data.models.highLight.HighLightModel).\n Expected:\n" + _infoHighlight + "\n Found:\n" + _existingHighlight);
                            } else {
                                return new w_2.b_2(true, (String) null);
                            }
                        }
                    }
                }
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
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
        });
        Context context = configuration.a;
        c_2.b_2 _sqliteConfig = new c_2.b_2(context, configuration.b, _openCallback);
        return configuration.c.a(_sqliteConfig);
    }

    @Override
    public final i_2 d() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // These names must match the created tables exactly, including the lowercase highlight.
        return new i_2(this, _shadowTablesMap, _viewTables, "Live", "Category", "Channel", "highlight");
    }

    @Override
    public final void clearAllTables() {
        // Empties the four tables in one transaction; the schema stays.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        c();
        try {
            _db.execSQL("DELETE FROM `Live`");
            _db.execSQL("DELETE FROM `Category`");
            _db.execSQL("DELETE FROM `Channel`");
            _db.execSQL("DELETE FROM `highlight`");
            l();
        } finally {
            j();
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // Every DAO maps to an empty list: none needs a type converter.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(LiveDao.class, Collections.emptyList());
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
        _typeConvertersMap.put(HighlightDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList(new u1.a_2[0]);
    }

    /**
     * Double-checked lazy creation: the volatile field lets the unlocked read see a fully built
     * DAO, and the re-check under the lock keeps it to one instance per database. The same pattern
     * repeats below.
     */
    @Override
    public final LiveDao bookmarkDao() {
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

    /**
     * Method names do not follow the tables: mainDao serves Category, matchDao Channel and teamDao
     * highlight, while bookmarkDao above serves Live.
     */
    @Override
    public final CategoryDao mainDao() {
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
    public final ChannelDao matchDao() {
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
    public final HighlightDao teamDao() {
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
