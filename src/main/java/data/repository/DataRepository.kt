package data.repository

import com.jalrara.india.db.AppDataBase

/**
 * The database as the view model's second repository.
 */
class DataRepository(appDb: AppDataBase)
