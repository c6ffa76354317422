/*
 * Declares the Room database "app_db" with four entity tables: live entries, two model classes and
 * highlights. It offers one DAO accessor for each table, and the companion builds a database from
 * a context.
 */
package com.jalrara.india.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jalrara.india.data.models.Data
import com.jalrara.india.data.models.DataX
import com.jalrara.india.data.models.highLight.HighLightModel
import dao.LiveDao
import dao.CategoryDao
import dao.ChannelDao
import dao.HighlightDao

/**
 * Two entity classes are named Data, so the live one is written with its full package name to tell
 * it apart from the imported one.
 */
@Database(
    entities = [com.jalrara.india.data.models.live.Data::class, Data::class, DataX::class, HighLightModel::class],
    version = 1,
    exportSchema = true
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun liveDao() : LiveDao

    abstract fun categoryDao() : CategoryDao

    abstract fun channelDao() : ChannelDao

    abstract fun highlightDao() : HighlightDao

    companion object {
        @Volatile
        @JvmField
        var instance : AppDataBase? = null

        @JvmField
        val lock = Any()

        // Builds a new database instance; the cached instance is not consulted here.
        @JvmStatic
        fun getInstanceDatabase(context: Context): AppDataBase {
            // Passing the application context keeps the database from holding on to a
            // shorter-lived context such as an activity.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDataBase::class.java,
                "app_db"
            ).build()
        }
    }

}
