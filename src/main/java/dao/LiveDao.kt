/*
 * Room access to the Live table. There is no per-row delete, so deleteAllLives clears the whole
 * table, and an insert that conflicts replaces the row.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalrara.india.data.models.live.Data

/**
 * Cached live rows, served by AppDataBase.liveDao() (app.data.dao.LiveDaoImpl).
 */
@Dao
interface LiveDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLives(lives: List<Data>)

    @Query("SELECT * FROM Live order by `order`  ")
    fun getAllLives(): List<Data>

    @Query("DELETE FROM Live")
    fun deleteAllLives()
}
