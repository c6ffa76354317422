/*
 * Room access to the Channel table. Inserting a channel whose primary key already exists replaces
 * that row.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalrara.india.data.models.DataX

/**
 * Cached channels, served by AppDataBase.channelDao() (app.data.dao.ChannelDaoImpl).
 */
@Dao
interface ChannelDao {

    @Delete
    fun deleteChannels(channels: ArrayList<DataX>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannels(channels: ArrayList<DataX>)

    /**
     * Returns only rows whose category_id equals the argument, sorted by ordering. An unknown id
     * yields an empty list.
     */
    @Query("SELECT * FROM Channel where category_id=:category order by ordering")
    fun getChannelsByCategory(category: String): List<DataX>
}
