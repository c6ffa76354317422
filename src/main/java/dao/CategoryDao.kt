package dao

/**
 * The name AppDataBase_Impl returns from AppDataBase.mainDao(); the DAO itself is MainDao.
 */
interface CategoryDao : MainDao
