/*
 * Room access to the Category table: an insert replaces any row with the same primary key, and a
 * delete matches rows by primary key.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalrara.india.data.models.Data

/**
 * Cached categories, served by AppDataBase.categoryDao() (app.data.dao.CategoryDaoImpl).
 */
@Dao
interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<Data>)

    @Delete
    fun deleteCategories(categories: List<Data>)

    /**
     * The backticks quote order, which is an SQL keyword.
     */
    @Query("SELECT * FROM Category order by `order` ")
    fun getAllCategories(): List<Data>
}
