/*
 * Room access to the highlight table, inserting and deleting whole lists at a time. An insert that
 * conflicts replaces the stored row.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalrara.india.data.models.highLight.HighLightModel

/**
 * Cached highlights, served by AppDataBase.highlightDao() (app.data.dao.HighlightDaoImpl).
 */
@Dao
interface HighlightDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHighlights(highlights: List<HighLightModel>)

    @Delete
    fun deleteHighlights(highlights: List<HighLightModel>)

    /**
     * No sort direction is given, so rows come back in ascending updated_at.
     */
    @Query("SELECT * FROM highlight order by updated_at")
    fun getAllHighlights(): List<HighLightModel>
}
